package com.brasabex.androidv4.svg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.brasabex.androidv4.svg.shader.ShaderHelper;

/** An image view drawn through the shape its subclass's ShaderHelper gives. */
public abstract class ShaderImageView extends AppCompatImageView {
    private ShaderHelper pathHelper;

    public ShaderImageView(Context context) {
        super(context);
    }

    public ShaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShaderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Created lazily: the super constructor may set a drawable before subclass fields exist
    private ShaderHelper getPathHelper() {
        if (pathHelper == null) {
            pathHelper = createImageViewHelper();
            pathHelper.init(getContext());
        }
        return pathHelper;
    }

    public abstract ShaderHelper createImageViewHelper();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getPathHelper().onSizeChanged(w, h);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        getPathHelper().onImageDrawableReset(getDrawable());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        getPathHelper().onImageDrawableReset(getDrawable());
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        getPathHelper().onImageDrawableReset(getDrawable());
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        getPathHelper().onImageDrawableReset(getDrawable());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!getPathHelper().onDraw(canvas)) {
            super.onDraw(canvas);
        }
    }
}
