/*
 * Subclasses supply a layout id and their setup code. Each time onCreate runs, the window is
 * restyled before doBusiness is called.
 */
package io.vellenor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹出、宽度占满的对话框基类：onCreate 设置 getContentView 的布局后调用 doBusiness
 */
public abstract class BaseTipDialog extends Dialog {
    protected Context context;

    public BaseTipDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        Window window = getWindow();
        if (window != null) {
            // The transparent background leaves only the layout's own drawing visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Runs after the content view is set, so subclasses can look up their views here.
        doBusiness();
    }

    protected abstract int getContentView();

    protected abstract void doBusiness();
}
