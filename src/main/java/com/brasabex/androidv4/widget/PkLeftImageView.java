/*
 * The applicant's avatar in a PK list row, cut to the same left-hand shape as the PK dialog.
 */
package com.brasabex.androidv4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PkLeftImageView extends LeftImageView {
    public PkLeftImageView(Context context) {
        super(context);
    }

    public PkLeftImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PkLeftImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
