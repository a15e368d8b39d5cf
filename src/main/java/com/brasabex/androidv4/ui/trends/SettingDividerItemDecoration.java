/*
 * Draws the list divider after every row of a RecyclerView except the one at the adapter's last
 * position. That row gets no drawn line and no reserved space. isLast is shared by the offsets and
 * the drawing, so the gap and the line stay in step.
 */
package com.brasabex.androidv4.ui.trends;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/** The list divider between setting rows, with none after the last row. */
public class SettingDividerItemDecoration extends DividerItemDecoration {
    private final Rect bounds = new Rect();
    /**
     * Kept here because onDraw branches on it and the parent class does not expose it.
     */
    private final int orientation;

    public SettingDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            outRect.setEmpty();
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The parent has no drawable when the theme supplies no divider, and nothing is drawn
        // then.
        if (getDrawable() == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == VERTICAL) {
                // The line follows the child's translation, so it moves with animated rows. For
                // example, a bounds bottom of 200, translationY 10.4 and a 2 px drawable draw from
                // 208 to 210.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                getDrawable().setBounds(parent.getPaddingLeft(), bottom - getDrawable().getIntrinsicHeight(), parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                getDrawable().setBounds(right - getDrawable().getIntrinsicWidth(), parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            }
            getDrawable().draw(c);
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // Compares against the state's item count, not the visible children, so only the true last
        // item loses its divider.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}
