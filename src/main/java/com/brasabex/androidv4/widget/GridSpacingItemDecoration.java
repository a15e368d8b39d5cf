/*
 * Spaces grid cells by adapter position. Cells in the first column of each row get spacing on both
 * sides. Every other cell gets spacing only on its left, and every cell gets spacing below.
 */
package com.brasabex.androidv4.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间隙
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;


    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        // Spacing is clamped to at least 4 pixels; for example, 2 becomes 4.
        if (spacing < 4) {
            spacing = 4;
        }
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);


        // With spanCount 3, positions 0, 3, 6 get left and right spacing; positions 4 and 5 get
        // only left spacing.
        if (position % spanCount == 0) {
            outRect.right = spacing;
            outRect.left = spacing;
        } else {
            outRect.right = 0;
            outRect.left = spacing;
        }
        outRect.bottom = spacing;
    }
}
