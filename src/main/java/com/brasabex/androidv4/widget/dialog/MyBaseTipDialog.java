/*
 * A centred tip dialog built in code: an optional title, a message and a cancel / OK button row.
 * The views exist from construction, so the setters may be called before or after show(). Cancel
 * dismisses the dialog unless an OnCancelListener is set; OK only calls its listener.
 */
package com.brasabex.androidv4.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyBaseTipDialog extends Dialog {

    public interface OnOkButtonListener {
        void onClick();
    }

    public interface OnCancelListener {
        void onClick();
    }

    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvCancel;
    private final TextView tvOk;
    /**
     * With no listener, OK does nothing and the dialog stays open; a listener must dismiss the
     * dialog itself if that is wanted.
     */
    private OnOkButtonListener okListener;
    /**
     * When set, it replaces Cancel's default dismiss, so the listener must dismiss the dialog
     * itself if that is wanted.
     */
    private OnCancelListener cancelListener;

    public MyBaseTipDialog(Context context) {
        super(context);
        // Must come before setContentView, which follows at the end of the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The cast truncates, so at a density of 2.75 one dp becomes 2 px, and every size below is
        // a whole multiple of that.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * dp);
        root.setBackground(bg);
        root.setPadding(20 * dp, 20 * dp, 20 * dp, 8 * dp);

        tvTitle = text(context, 17, Color.BLACK);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // The title stays hidden until setTitleTxt makes it visible.
        tvTitle.setVisibility(View.GONE);
        root.addView(tvTitle);
        tvMessage = text(context, 15, 0xFF333333);
        tvMessage.setPadding(0, 12 * dp, 0, 16 * dp);
        root.addView(tvMessage);

        LinearLayout buttons = new LinearLayout(context);
        tvCancel = text(context, 16, 0xFF929292);
        tvCancel.setText(android.R.string.cancel);
        tvOk = text(context, 16, 0xFFF26721);
        tvOk.setText(android.R.string.ok);
        // Zero width with weight 1 splits the row evenly. The second button gets its own copy of
        // the params. When Cancel is gone, OK takes the whole row, because gone children get no
        // share of the weight.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 44 * dp, 1);
        buttons.addView(tvCancel, lp);
        buttons.addView(tvOk, new LinearLayout.LayoutParams(lp));
        root.addView(buttons);

        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick();
            } else {
                dismiss();
            }
        });
        tvOk.setOnClickListener(v -> {
            if (okListener != null) okListener.onClick();
        });
        setContentView(root);
        // A transparent window background lets the rounded white corners of root show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The width is set after setContentView, at 80% of the screen: 1080 px gives 864.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView text(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        return tv;
    }

    public void setTitleTxt(int resId) {
        // Delegates to the String form, so the title is also made visible.
        setTitleTxt(getContext().getString(resId));
    }

    public void setTitleTxt(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Lets a caller hide a title again after setting its text.
     */
    public void setTitleVisibility(boolean visible) {
        tvTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMessage(int resId) {
        tvMessage.setText(resId);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setOkButtonText(int resId) {
        tvOk.setText(resId);
    }

    public void setOkButtonColor(int color) {
        tvOk.setTextColor(color);
    }

    public void setOkTextBold() {
        tvOk.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setCancelButtonText(int resId) {
        tvCancel.setText(resId);
    }

    public void setCancelButtonColor(int color) {
        tvCancel.setTextColor(color);
    }

    /**
     * Hides Cancel, so OK spans the whole row.
     */
    public void setCancelButtonGone() {
        tvCancel.setVisibility(View.GONE);
    }

    public void setOnOkButtonListener(OnOkButtonListener listener) {
        okListener = listener;
    }

    /**
     * Takes this class's own OnCancelListener, a different type from the Dialog listener of the
     * same name, so the two overloads do not clash.
     */
    public void setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
    }
}
