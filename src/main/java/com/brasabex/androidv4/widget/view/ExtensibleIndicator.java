/*
 * Page indicator under the gift pager: a row of dots where the current page's dot is stretched
 * into a bar. Follows a ViewPager bound with setViewPager/initViewPager, or is driven by
 * setPageCount and onPageSelected.
 */
package com.brasabex.androidv4.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ExtensibleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int count;
    private int current;

    public ExtensibleIndicator(Context context) {
        this(context, null);
    }

    public ExtensibleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hidden when there are fewer than two pages.
     */
    public void setViewPager(ViewPager viewPager) {
        initViewPager(viewPager);
        setVisibility(count > 1 ? VISIBLE : GONE);
    }

    /**
     * Leaves visibility as it is. Only page selection is followed afterwards; a later change in
     * the adapter's count needs setPageCount.
     */
    public void initViewPager(ViewPager viewPager) {
        current = viewPager.getCurrentItem();
        setPageCount(viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ExtensibleIndicator.this.onPageSelected(position);
            }
        });
    }

    public void setPageCount(int count) {
        this.count = count;
        invalidate();
    }

    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dots are 5 dp square and the current bar is three dots wide; the gap between items is
        // also one dot.
        float dot = getResources().getDisplayMetrics().density * 5;
        float bar = dot * 3;
        // Total row width: count - 1 dots each with a one-dot gap, plus the bar. At density 2 with
        // 4 pages: 3 × 20 + 30 = 90 px, centred in the view.
        float width = (count - 1) * dot * 2 + bar;
        float x = (getWidth() - width) / 2;
        float top = (getHeight() - dot) / 2;
        for (int i = 0; i < count; i++) {
            float w = i == current ? bar : dot;
            // The current item is opaque white; the others are translucent white.
            paint.setColor(i == current ? 0xFFFFFFFF : 0x66FFFFFF);
            rect.set(x, top, x + w, top + dot);
            // A corner radius of half the dot height rounds the ends of both the dots and the bar.
            canvas.drawRoundRect(rect, dot / 2, dot / 2, paint);
            x += w + dot;
        }
    }
}
