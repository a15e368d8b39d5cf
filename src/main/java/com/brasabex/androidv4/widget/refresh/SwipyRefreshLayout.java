/*
 * A SwipeRefreshLayout that can also load more: a pull-down at the top calls onRefresh, and an
 * upward drag once the content cannot scroll further calls onLoad, as the direction allows.
 */
package com.brasabex.androidv4.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipyRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(int directionStart);

        void onLoad(int directionEnd);
    }

    private final int touchSlop;
    /**
     * TOP until setDirection says otherwise: pull-down refresh only, no load.
     */
    private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.TOP;
    private OnRefreshListener listener;
    private float downY;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        this.direction = direction;
        // BOTTOM turns off the base class's pull-down refresh; TOP and BOTH keep it.
        setEnabled(direction != SwipyRefreshLayoutDirection.BOTTOM);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        // The base class's no-argument callback is passed on as onRefresh(0); a null listener
        // clears it.
        super.setOnRefreshListener(listener == null ? null : () -> listener.onRefresh(0));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Start of the gesture, compared on lift to measure the upward drag.
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Load fires only for BOTTOM or BOTH, while no refresh is running, after an upward
                // drag of more than four touch slops (over 96 px with a slop of 24 px), and once
                // the content cannot scroll further down.
                if (listener != null && direction != SwipyRefreshLayoutDirection.TOP && !isRefreshing()
                        && downY - ev.getY() > touchSlop * 4 && !contentCanScrollDown()) {
                    listener.onLoad(1);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Skips every ImageView child and asks the first other child whether it can still scroll down;
     * with no such child it answers false, so load is allowed.
     */
    private boolean contentCanScrollDown() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof ImageView)) return child.canScrollVertically(1);
        }
        return false;
    }
}
