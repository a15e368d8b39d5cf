/*
 * The circular avatar view of the circleimageview library, which can also draw its picture as a
 * rounded rectangle: with mRoundRadius above 0 the corners get that radius instead of a circle.
 */
package com.brasabex.androidv4.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    protected int mRoundRadius;
    private final Path mClip = new Path();
    private final RectF mRect = new RectF();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundRadius(int roundRadius) {
        mRoundRadius = roundRadius;
        setDisableCircularTransformation(roundRadius > 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRoundRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        setDisableCircularTransformation(true);
        mRect.set(0, 0, getWidth(), getHeight());
        mClip.reset();
        mClip.addRoundRect(mRect, mRoundRadius, mRoundRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
