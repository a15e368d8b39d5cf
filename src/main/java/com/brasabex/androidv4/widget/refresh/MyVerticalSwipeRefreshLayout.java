/*
 * A SwipeRefreshLayout that leaves mostly horizontal drags to its children (pagers, banners) and
 * only starts a refresh on a vertical pull.
 */
package com.brasabex.androidv4.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MyVerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Set once per gesture when the drag is judged horizontal; it stays set until the next finger
     * down.
     */
    private boolean dragHorizontally;

    public MyVerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MyVerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Each new gesture starts undecided.
                dragHorizontally = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once judged horizontal the rest of the gesture goes to the children, so a
                // refresh cannot begin midway through it.
                if (dragHorizontally) return false;
                float dx = Math.abs(ev.getX() - startX);
                // Horizontal when the sideways distance passes the touch slop and beats the
                // vertical distance: with a slop of 24 px, 30 px across and 10 px down counts.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    dragHorizontally = true;
                    return false;
                }
                break;
        }
        // Every other case, vertical pulls included, is left to SwipeRefreshLayout.
        return super.onInterceptTouchEvent(ev);
    }
}
