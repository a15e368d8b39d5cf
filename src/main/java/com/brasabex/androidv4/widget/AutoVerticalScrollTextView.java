/*
 * A one-line text switcher whose next text slides in from below while the old one slides out at
 * the top; AutoVerticalScrollTextViewUtil feeds it on a timer.
 */
package com.brasabex.androidv4.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

public class AutoVerticalScrollTextView extends TextSwitcher {
    /**
     * Both slides share this duration, so the old text leaves while the new one enters.
     */
    private static final long ANIM_DURATION = 500;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher asks the factory for its two child views and swaps between them on each
        // setText, so both get the same single-line style.
        setFactory(() -> {
            TextView textView = new TextView(context);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(12);
            return textView;
        });
        // Offsets are fractions of the view's own height: the new text moves from 1f (one height
        // below) to 0, and the old text from 0 to -1f, so they stay edge to edge.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        // X stays at 0 from start to end, so the motion is purely vertical.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }
}
