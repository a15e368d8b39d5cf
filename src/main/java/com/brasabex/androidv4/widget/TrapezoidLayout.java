/*
 * Clips its children to a trapezoid. After each measure pass it builds a closed path from the
 * view's size, the slope and the chosen slanted edge. draw then paints that path over the rendered
 * content in an offscreen layer, using a Porter-Duff mode to remove pixels outside the shape.
 * onMeasure must run before draw, because init, called from onMeasure, is what creates the Paint
 * and Path that draw uses.
 */
package com.brasabex.androidv4.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasabex.androidv4.R;

public class TrapezoidLayout extends FrameLayout {

    private int mWidth;
    private int mHeight;

    private final PorterDuffXfermode porterDuffXfermodeIn = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private final PorterDuffXfermode porterDuffXfermodeOut = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    private Paint mPaint;

    private Path mPath;



    private int mHypotenuse;
    private float mSlope;


    public TrapezoidLayout(@NonNull Context context) {
        this(context, null);
    }

    public TrapezoidLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrapezoidLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TrapezoidLayout, defStyleAttr, 0);

        if (typedArray != null) {
            // 斜率，取值范围 -1 ~ 1
            mSlope = typedArray.getFloat(R.styleable.TrapezoidLayout_slope, 0.8f);
            // 倾斜边的位置
            mHypotenuse = typedArray.getInt(R.styleable.TrapezoidLayout_hypotenuse, 0);

            typedArray.recycle();
        }

        // Needed so the framework runs this view's draw instead of skipping straight to the
        // children.
        setWillNotDraw(false);
    }


    /**
     * A slope outside -1..1 or an edge index other than 0–3 leaves the path empty. Example with
     * width 100, slope 0.8 and edge 0: the points are (20,0), (0,h), (100,h), (100,0), so the left
     * edge runs from x=20 at the top to x=0 at the bottom; a slope of -0.8 makes it run from x=0
     * to x=20 instead.
     */
    public void init() {
        Log.d("aaa", "init  ");
        mPaint = new Paint();
        mPath = new Path();
        if (mSlope >= -1.0f && mSlope <= 1.0f) {
            // 斜率非负时 factor 为 true，决定倾斜方向
            boolean factor = mSlope >= 0 && mSlope <= 1.0f;
            float slope = Math.abs(mSlope);
            switch (mHypotenuse) {
                // 左侧为斜边
                case 0:
                    mPath.moveTo(factor ? mWidth * (1 - slope) : 0, 0);
                    mPath.lineTo(factor ? 0 : mWidth * (1 - slope), mHeight);
                    mPath.lineTo(mWidth, mHeight);
                    mPath.lineTo(mWidth, 0);
                    mPath.close();
                    break;
                // 顶部为斜边
                case 1:
                    mPath.moveTo(0, factor ? mHeight * (1 - slope) : 0);
                    mPath.lineTo(0, mHeight);
                    mPath.lineTo(mWidth, mHeight);
                    mPath.lineTo(mWidth, factor ? 0 : mHeight * (1 - slope));
                    mPath.close();
                    break;
                // 右侧为斜边
                case 2:
                    mPath.moveTo(0, 0);
                    mPath.lineTo(0, mHeight);
                    // With width 100 and slope 0.8, the bottom-right corner sits at x=80 and the
                    // top-right at x=100.
                    mPath.lineTo(factor ? mWidth * slope : mWidth, mHeight);
                    mPath.lineTo(factor ? mWidth : mWidth * slope, 0);
                    mPath.close();
                    break;
                // 底部为斜边
                case 3:
                    mPath.moveTo(0, 0);
                    // With slope 0.8, the left side keeps the full height and the right side ends
                    // at 0.8 of it.
                    mPath.lineTo(0, factor ? mHeight : mHeight * slope);
                    mPath.lineTo(mWidth, factor ? mHeight * slope : mHeight);
                    mPath.lineTo(mWidth, 0);
                    mPath.close();
                    break;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keep the size super computed, which honours each spec mode.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

        // 计算 子 View 的宽高
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(mWidth, mHeight);
        // 根据宽高生成裁剪路径
        init();
    }

    @Override
    public void draw(Canvas canvas) {
        // The layer confines the Porter-Duff blend to this view's own pixels; without it the mode
        // would also act on what lies beneath.
        int layerId = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);

        super.draw(canvas);

        // 低版本保留路径内部，高版本用反向填充清除路径外部
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            mPaint.setXfermode(porterDuffXfermodeIn);
        } else {
            // Inverse fill makes the paint cover everything outside the trapezoid, and DST_OUT
            // erases the layer there.
            mPaint.setXfermode(porterDuffXfermodeOut);
            // mPath is recreated on every measure, so the flag must be set again; the check stops
            // repeated draws from toggling it back.
            if (!mPath.isInverseFillType()) {
                mPath.toggleInverseFillType();
            }
        }

        canvas.drawPath(mPath, mPaint);

        canvas.restoreToCount(layerId);
    }


}
