/*
 * Spaces grid items: every item gets a left and bottom margin, no top margin, and a right margin
 * that depends on how many children are currently attached.
 */
package com.brasabex.androidv4.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridDecoration extends RecyclerView.ItemDecoration {
    private int margin;
    public GridDecoration(int margin) {
        this.margin = margin;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.left = margin;
        // The right margin is added only when the number of children currently attached to the
        // parent is even; the item's own position plays no part.
        if(parent.getChildCount() % 2 == 0){
            outRect.right = margin;
        }
        outRect.top = 0;
        outRect.bottom = margin;

    }
}
