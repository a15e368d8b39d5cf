/*
 * A NumberPicker that draws its values in white on the app's dark dialogs and hides the divider
 * lines.
 */
package com.brasabex.androidv4.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class MyNumberPicker extends NumberPicker {
    public MyNumberPicker(Context context) {
        this(context, null);
    }

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setTextColor(Color.WHITE);
        setSelectionDividerHeight(0);
    }
}
