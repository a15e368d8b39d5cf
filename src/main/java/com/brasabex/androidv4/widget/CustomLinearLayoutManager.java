/*
 * A grid layout manager whose vertical scrolling can be switched off, for grids that sit inside
 * another scrolling parent or hold a fixed set of entries.
 */
package com.brasabex.androidv4.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class CustomLinearLayoutManager extends GridLayoutManager {
    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScroll(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
