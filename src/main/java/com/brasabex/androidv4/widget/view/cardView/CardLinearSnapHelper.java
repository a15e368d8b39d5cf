/*
 * Switches off snapping through a public flag: while mNoNeedToScroll is true, every snap request
 * gets a zero offset. Otherwise the parent's usual distance is used.
 */
package com.brasabex.androidv4.widget.view.cardView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardLinearSnapHelper extends LinearSnapHelper {

    // When set, snapping is suppressed by reporting a zero distance
    public boolean mNoNeedToScroll = false;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View view) {
        if (this.mNoNeedToScroll) {
            int[] out = new int[2];
            out[0] = 0;
            out[1] = 0;
            return out;
        }

        // This is the standard linear snap distance that brings the chosen view to the center.
        return super.calculateDistanceToFinalSnap(layoutManager, view);
    }
}
