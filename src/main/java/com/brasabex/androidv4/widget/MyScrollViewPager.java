/*
 * A ViewPager whose swiping can be turned off; pages can still be changed from code.
 */
package com.brasabex.androidv4.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyScrollViewPager extends ViewPager {
    /**
     * True by default; false blocks every user drag, while setCurrentItem still changes pages.
     */
    private boolean scrollble = true;

    public MyScrollViewPager(Context context) {
        super(context);
    }

    public MyScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves the whole gesture to the children.
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means touches that reach the pager itself are not handled, so no swipe
        // starts.
        return scrollble && super.onTouchEvent(ev);
    }
}
