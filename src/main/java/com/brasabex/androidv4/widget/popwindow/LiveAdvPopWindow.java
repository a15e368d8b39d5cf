/*
 * A small bubble with the room ad's title, shown just above the ad image. An ad without a title
 * shows no bubble.
 */
package com.brasabex.androidv4.widget.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class LiveAdvPopWindow extends PopupWindow {
    /**
     * Kept so showPopupWindow can skip an ad without a title.
     */
    private final String title;

    public LiveAdvPopWindow(Context context, String title) {
        super(context);
        this.title = title;
        // Sizes below are in dp: at density 2 the text wraps at 320 px and the padding is 16 by 8
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(12);
        textView.setMaxWidth((int) (160 * density));
        textView.setPadding((int) (8 * density), (int) (4 * density), (int) (8 * density), (int) (4 * density));
        GradientDrawable bg = new GradientDrawable();
        // Translucent black behind the white text.
        bg.setColor(0xB3000000);
        bg.setCornerRadius(8 * density);
        textView.setBackground(bg);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets only the rounded bubble show.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
    }

    public void showPopupWindow(View anchor) {
        // Nothing is shown for an empty or null title, or while the anchor is not attached to a
        // window.
        if (TextUtils.isEmpty(title) || anchor.getWindowToken() == null) return;
        View content = getContentView();
        // The bubble is measured by hand because it has no size until shown, and the offsets below
        // need it.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centres the bubble over the anchor and lifts it from below the anchor to above it:
        // anchor 200 by 100 px, bubble 120 by 40 px gives offsets 40 and -140.
        showAsDropDown(anchor, (anchor.getWidth() - content.getMeasuredWidth()) / 2,
                -(anchor.getHeight() + content.getMeasuredHeight()));
    }
}
