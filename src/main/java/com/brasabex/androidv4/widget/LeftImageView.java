/*
 * The left half of a PK pair: an image clipped to the mirror of RightImageView's slanted shape,
 * taken from the iv_left raw SVG.
 */
package com.brasabex.androidv4.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.svg.ShaderImageView;
import com.brasabex.androidv4.svg.shader.ShaderHelper;
import com.brasabex.androidv4.svg.shader.SvgShader;

public class LeftImageView extends ShaderImageView {
    public LeftImageView(Context context) {
        super(context);
    }

    public LeftImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ShaderHelper createImageViewHelper() {
        return new SvgShader(R.raw.iv_left);
    }
}
