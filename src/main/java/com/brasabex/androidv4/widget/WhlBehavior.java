/*
 * Makes the AppBarLayout's flings end promptly. A nested fling is cut off once the bar reaches
 * full expansion, and a new touch aborts any fling the behavior's own scroller is still running.
 * That scroller is a private field of an ancestor class, so it is read by reflection; if the
 * lookup fails, touches pass through unchanged.
 */
package com.brasabex.androidv4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class WhlBehavior extends AppBarLayout.Behavior {

    public WhlBehavior() {
        super();
    }

    public WhlBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  AppBarLayout child,
                                  View target,
                                  int dx,
                                  int dy,
                                  int[] consumed,
                                  int type) {
        // stop fling once the AppBarLayout is fully expanded
        if (type == ViewCompat.TYPE_NON_TOUCH &&
            getTopAndBottomOffset() == 0) {
            // Offset 0 is the expanded position; super still receives this dy after the fling is
            // stopped.
            ViewCompat.stopNestedScroll(target, type);
        }

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Object scroller = getSuperSuperField(this);
            if (scroller instanceof OverScroller) {
                ((OverScroller) scroller).abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    // reads the private mScroller field declared two levels up the class hierarchy
    private Object getSuperSuperField(Object obj) {
        Object field = null;
        try {
            // The search starts from the runtime class, so a subclass of WhlBehavior would shift
            // which ancestor is searched.
            Field declaredField = obj.getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
            declaredField.setAccessible(true);
            field = declaredField.get(obj);
        } catch (Exception e) {
            // field not accessible, return null
        }
        return field;
    }

}
