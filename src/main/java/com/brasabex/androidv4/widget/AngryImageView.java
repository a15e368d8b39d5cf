/*
 * An ImageView that clips its drawing to a rectangle with separately sized rounded corners. The
 * two-argument constructor reads the radii from XML attributes. onLayout captures the view size,
 * and onDraw rebuilds the clip path from those values before the image draws.
 */
package com.brasabex.androidv4.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.brasabex.androidv4.R;

/**
 * 圆角图片裁剪
 */
public class AngryImageView extends AppCompatImageView {
    /**
     * Cached in onLayout and read by onDraw, so both stay 0 until the first layout pass.
     */
    private float width, height;

    private Path path;

    private int leftTopRadius;

    private int leftBottomRadius;

    private int rightTopRadius;

    private int rightBottomRadius;

    public AngryImageView(Context context) {
        super(context);
        path = new Path();
    }

    public AngryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        path = new Path();

        // 获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AngryImageView);

        // 获取通用半径
        int radius = ta.getDimensionPixelOffset(R.styleable.AngryImageView_radius, 0);
        // 获取单个半径
        leftTopRadius = ta.getDimensionPixelOffset(R.styleable.AngryImageView_leftTopRadius, 0);
        leftBottomRadius = ta.getDimensionPixelOffset(R.styleable.AngryImageView_leftBottomRadius, 0);
        rightTopRadius = ta.getDimensionPixelOffset(R.styleable.AngryImageView_rightTopRadius, 0);
        rightBottomRadius = ta.getDimensionPixelOffset(R.styleable.AngryImageView_rightBottomRadius, 0);

        // 设置四角半径
        if (leftTopRadius == 0)
            leftTopRadius = radius;
        // A corner left at 0 falls back to the shared radius, so one corner can't be made square
        // while radius is nonzero; for example radius 16 with only leftTopRadius 8 gives corners
        // 8, 16, 16, 16.
        if (leftBottomRadius == 0)
            leftBottomRadius = radius;
        if (rightTopRadius == 0)
            rightTopRadius = radius;
        if (rightBottomRadius == 0)
            rightBottomRadius = radius;
        ta.recycle();
    }

    public AngryImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        path = new Path();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The reset stops segments from piling up across frames. Each corner is a quadratic curve
        // whose control point is the true corner; for example width 200 with rightTopRadius 20
        // curves from (180,0) to (200,20), bending toward (200,0).
        path.reset();
        // 左上角
        path.moveTo(leftTopRadius, 0);
        // 顶部
        path.lineTo(width - rightTopRadius, 0);
        // 右上角
        path.quadTo(width, 0, width, rightTopRadius);
        // 右边
        path.lineTo(width, height - rightBottomRadius);
        // 右下角
        path.quadTo(width, height, width-rightBottomRadius, height);
        // 底部
        path.lineTo(leftBottomRadius, height);
        // 左下角
        path.quadTo(0, height, 0, height - leftBottomRadius);
        // 左边
        path.lineTo(0, leftTopRadius);
        // 左上角
        path.quadTo(0, 0, leftTopRadius, 0);

        // 裁剪
        canvas.clipPath(path);
        // The image is drawn after clipPath, so only pixels inside the rounded outline are
        // painted.
        super.onDraw(canvas);
    }

}
