/*
 * Wraps a ViewPager and lets the first and last pages be pulled past the edge; the pull springs
 * back on release. The pager itself is reached through getOverscrollView().
 */
package com.brasabex.androidv4.widget.enlargeimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * The pull is made by shifting the inner ViewPager sideways with translationX; the pager's own
 * paging is left to it whenever the drag is not at an edge.
 */
public class ReboundViewPager extends FrameLayout {
    private final ViewPager viewPager;
    /**
     * X of the previous touch event, so each move yields only the distance since the last event.
     */
    private float lastX;

    public ReboundViewPager(Context context) {
        this(context, null);
    }

    public ReboundViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getOverscrollView() {
        return viewPager;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                lastX = ev.getX();
                int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
                // Also true while already shifted right and now dragging back left, so the same
                // code shrinks the pull on its way back.
                boolean atStart = viewPager.getCurrentItem() == 0 && (dx > 0 || viewPager.getTranslationX() > 0);
                // With no adapter the count is 0, so count - 1 is -1 and this never matches.
                boolean atEnd = viewPager.getCurrentItem() == count - 1 && (dx < 0 || viewPager.getTranslationX() < 0);
                if (atStart || atEnd) {
                    // The pull follows a third of the finger's motion: a 30 px move shifts the
                    // pager by 10 px.
                    viewPager.setTranslationX(viewPager.getTranslationX() + dx / 3);
                    // Consuming the move keeps the pager from paging while it is being pulled.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (viewPager.getTranslationX() != 0) {
                    // Springs back to 0 over 200 ms on lift or cancel.
                    viewPager.animate().translationX(0).setDuration(200).start();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
