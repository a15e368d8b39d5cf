/*
 * Base for dialogs built through two hooks. onCreate sets the layout from getContentView, docks
 * the window to the bottom and then runs doBusiness, so subclasses can find their views there.
 * show widens the window to the display width and lets setAttributes adjust the window parameters
 * before they are applied.
 */
package com.brasabex.androidv4.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brasabex.androidv4.R;

public abstract class BaseBottomDialog extends Dialog {

    private Window window;

    protected abstract int getContentView();

    protected abstract void doBusiness();

    public BaseBottomDialog(@NonNull Context context) {
        super(context, R.style.LiveLoadingDialogStyle);
    }

    public BaseBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        // super.show must come first because it runs onCreate on the first show, which is where
        // window is assigned.
        super.show();
        final WindowManager m = window.getWindowManager();
        final Display d = m.getDefaultDisplay();
        final WindowManager.LayoutParams p = getWindow().getAttributes();
        window.setLayout(m.getDefaultDisplay().getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        setAttributes(p, d, m);
        getWindow().setAttributes(p);
    }

    /**
     * Empty hook; any changes a subclass makes to p are applied right after it returns.
     */
    protected void setAttributes(final WindowManager.LayoutParams p, Display d, WindowManager m) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        doBusiness();
    }

}
