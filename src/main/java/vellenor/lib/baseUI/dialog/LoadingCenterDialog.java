/*
 * Builds a small dialog entirely in code: a vertical, centred box with a rounded translucent black
 * background, holding a spinner and a text line that stays hidden until setText gives it non-empty
 * text. The window's own background is made transparent and its dimming removed, so only the
 * rounded box shows over the screen. A tap outside does not close it.
 */
package vellenor.lib.baseUI.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 屏幕中央的加载框：转圈加一行可选文字
 */
public class LoadingCenterDialog extends Dialog {
    private final TextView mText;

    public LoadingCenterDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 16dp converted to pixels and truncated; at density 2.0 this is 32px of padding on each
        // side.
        int padding = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // ARGB value: alpha 0xB3 (179 of 255, about 70%) over black.
        bg.setColor(0xB3000000);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setVisibility(View.GONE);
        root.addView(mText);
        setContentView(root);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0f);
        }
    }

    public void setText(String text) {
        mText.setText(text);
        // Both null and "" hide the line, so the box shrinks back to the spinner alone.
        mText.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
