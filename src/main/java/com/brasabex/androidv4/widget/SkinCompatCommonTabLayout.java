/*
 * A tab layout that takes part in skin switching: applySkin forwards to another instance of this
 * class, which each public constructor creates from the same context.
 */
package com.brasabex.androidv4.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;

import skin.support.widget.SkinCompatSupportable;

public class SkinCompatCommonTabLayout extends CommonTabLayout implements SkinCompatSupportable {
    private final SkinCompatCommonTabLayout mImageHelper;

    public SkinCompatCommonTabLayout(Context context) {
        super(context);
        mImageHelper = new SkinCompatCommonTabLayout(context, false);
    }

    private SkinCompatCommonTabLayout(Context context, boolean withHelper) {
        super(context);
        mImageHelper = null;
    }

    public SkinCompatCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageHelper = new SkinCompatCommonTabLayout(context, false);
    }

    public SkinCompatCommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mImageHelper = new SkinCompatCommonTabLayout(context, false);
    }

    /**
     * The null check covers calls that arrive while the superclass constructor is still running,
     * before mImageHelper is assigned.
     */
    @Override
    public void applySkin() {
        if (mImageHelper != null) {
            mImageHelper.applySkin();
        }
    }
}
