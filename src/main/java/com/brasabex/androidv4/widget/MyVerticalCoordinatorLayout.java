/*
 * A CoordinatorLayout that leaves mostly horizontal drags to its children (banner, pager, tabs)
 * and only takes part in vertical ones.
 */
package com.brasabex.androidv4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class MyVerticalCoordinatorLayout extends CoordinatorLayout {
    /**
     * The smallest distance the platform treats as a drag, in pixels for this screen.
     */
    private final int touchSlop;
    private float startX;
    private float startY;

    public MyVerticalCoordinatorLayout(Context context) {
        this(context, null);
    }

    public MyVerticalCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is the origin for every later move in the gesture.
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - startX);
                // With a slop of 16, a move of 30 px across and 10 down returns false, so the
                // child keeps the drag. Smaller or mostly vertical moves go on to the
                // CoordinatorLayout.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) return false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
