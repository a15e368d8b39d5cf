/*
 * A RecyclerView that is never wider than limitMaxWidth (when set), so a horizontal strip stops
 * growing and scrolls instead.
 */
package com.brasabex.androidv4.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;

public class MaxLimitRecyclerView extends RecyclerView {
    /**
     * 0, the default, means no limit.
     */
    private final int maxWidth;

    public MaxLimitRecyclerView(Context context) {
        this(context, null);
    }

    public MaxLimitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView);
        maxWidth = a.getDimensionPixelSize(R.styleable.MaxLimitRecyclerView_limitMaxWidth, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxWidth > 0) {
            // An UNSPECIFIED width becomes at most maxWidth; otherwise the mode is kept and the
            // size capped. Exactly 400 px with a 300 px limit becomes exactly 300 px; a smaller
            // size is left as it is.
            widthSpec = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthSpec), maxWidth), MeasureSpec.getMode(widthSpec));
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
