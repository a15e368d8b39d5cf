/*
 * A single-line TextView that runs its text as a marquee without needing focus. The scroll mode
 * says how often: SCROLL_ONCE or SCROLL_FOREVER.
 */
package com.brasabex.androidv4.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SimpleMarqueeTextView extends AppCompatTextView {
    public static final int SCROLL_ONCE = 1;
    public static final int SCROLL_FOREVER = 2;

    public SimpleMarqueeTextView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    public void setScrollMode(int mode) {
        setMarqueeRepeatLimit(mode == SCROLL_FOREVER ? -1 : 1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
