/*
 * Fills the view with a horizontal fading gradient. A half-circle as tall as the view is cut out
 * of its left edge. The paint and path are rebuilt from the measured size on every measure, and
 * onDraw only paints that path.
 */
package com.brasabex.androidv4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 实现一个内嵌圆角的View
 */
public class InnerCircleView extends View {

    public InnerCircleView(Context context) {
        super(context);
    }

    public InnerCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 画笔
    private Paint mPaint;
    // 路径
    private Path mPath;
    // 控件宽高
    private int mWidth, mHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are taken as the final size whatever the measure mode, and init then
        // rebuilds the shapes for them.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
        init();
    }

    private void init() {
        mPaint = new Paint();
        // 设置画笔构建渐变
        int colors[] = {Color.argb(100, 253, 90, 108), Color.argb(15, 242, 149, 152)};
        // Both points share the same y value, so the gradient runs left to right, from alpha 100
        // down to alpha 15, and is clamped beyond the ends.
        LinearGradient linearGradient = new LinearGradient(0, mHeight, mWidth, mHeight, colors, null, Shader.TileMode.CLAMP);
        mPaint.setShader(linearGradient);

        // Path的设置
        mPath = new Path();
        // An oval centred on the left edge with radius height/2. For a height of 100 it spans x
        // from -50 to 50, so the arc bulges 50 pixels into the view.
        RectF rectF = new RectF(-mHeight * 0.5f, 0, mHeight / 2, mHeight);
        // Sweeping 180 degrees from the top (-90) traces the right half of that circle down to the
        // bottom-left corner. The lines then close the shape through the right-hand corners,
        // leaving a rectangle with a concave notch on its left side.
        mPath.addArc(rectF, -90, 180);
        mPath.lineTo(mWidth, mHeight);
        mPath.lineTo(mWidth, 0);
        mPath.lineTo(0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }
}
