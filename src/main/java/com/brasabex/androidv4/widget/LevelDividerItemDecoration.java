/*
 * Spaces a horizontal strip of level badges so the first and last badge can scroll to the centre
 * of the screen, and draws a thin line joining the badge centres behind them.
 */
package com.brasabex.androidv4.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LevelDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int edge;
    private final int space;
    private final int lineHeight;
    private final int count;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LevelDividerItemDecoration(int parentWidth, int itemWidth, int space, int lineHeight, int count) {
        // A parent 1080 wide and an item 200 wide give 440, which puts the first or last badge in
        // the middle when the list is scrolled to that end.
        this.edge = (parentWidth - itemWidth) / 2;
        this.space = space;
        this.lineHeight = lineHeight;
        this.count = count;
        paint.setColor(Color.parseColor("#66FFFFFF"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Inner items get space / 2 on each side, so neighbouring badges end up space apart.
        outRect.left = position == 0 ? edge : space / 2;
        // count must match the adapter's item count; otherwise the last badge gets no edge
        // padding.
        outRect.right = position == count - 1 ? edge : space / 2;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Joins each child to the next in child order, from the right edge of one to the left edge
        // of the next. The line sits at the vertical centre of the left child. onDraw runs before
        // the items are drawn, so the line lies behind them.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View from = parent.getChildAt(i);
            View to = parent.getChildAt(i + 1);
            float y = (from.getTop() + from.getBottom()) / 2f;
            c.drawRect(from.getRight(), y - lineHeight / 2f, to.getLeft(), y + lineHeight / 2f, paint);
        }
    }
}
