/*
 * An image view whose shape comes from an SVG shader; it only forwards the three standard
 * constructors and supplies a shader built from the iv_right raw resource.
 */
package com.brasabex.androidv4.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.svg.ShaderImageView;
import com.brasabex.androidv4.svg.shader.ShaderHelper;
import com.brasabex.androidv4.svg.shader.SvgShader;

public class RightImageView extends ShaderImageView {
    public RightImageView(Context context) {
        super(context);
    }


    public RightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public RightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public ShaderHelper createImageViewHelper() {
        // The superclass calls this to get its helper, so every instance is drawn with the same
        // raw SVG.
        return new SvgShader(R.raw.iv_right);
    }
}
