/*
 * The receiver's avatar in a PK list row, cut to the same right-hand shape as the PK dialog.
 */
package com.brasabex.androidv4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PkRightImageView extends RightImageView {
    public PkRightImageView(Context context) {
        super(context);
    }

    public PkRightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PkRightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
