/*
 * Lays out items as a centered stack with position 0 on top and each lower card shrunk and pushed
 * down one level. Every layout pass rebuilds the stack from scratch, so it depends on
 * notifyDataSetChanged after each removal. Only the top card gets a touch listener, which hands it
 * to ItemTouchHelper for swiping. The card callback enables swiping only when this class is the
 * RecyclerView's layout manager.
 */
package com.brasabex.androidv4.widget.cardview;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardLayoutManager extends RecyclerView.LayoutManager {

    private RecyclerView mRecyclerView;
    /**
     * The top card's touch listener starts swipes on this helper.
     */
    private ItemTouchHelper mItemTouchHelper;

    public CardLayoutManager(RecyclerView mRecyclerView, ItemTouchHelper mItemTouchHelper){
        this.mRecyclerView = mRecyclerView;
        this.mItemTouchHelper = mItemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                ;
    }

    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            // v is always the top card, the only view given this listener.
            RecyclerView.ViewHolder childViewHolder = mRecyclerView.getChildViewHolder(v);
            int action = MotionEventCompat.getActionMasked(motionEvent);
            switch (action){
                case MotionEvent.ACTION_DOWN:
                    // Starts the swipe on press because the callback disables swiping from
                    // ordinary touches; returning false lets the view still handle the rest of the
                    // gesture.
                    mItemTouchHelper.startSwipe(childViewHolder);
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // All views are dropped and scrapped so that each pass rebuilds the stack from position 0.
        removeAllViews();
        detachAndScrapAttachedViews(recycler);

        int itemCount = getItemCount();
        if (itemCount > CardConfig.DEFAULT_SHOW_ITEM) {
            // Cards are added from the deepest up, so position 0 is added last and sits on top; at
            // most three cards exist even when there are many items.
            for (int i = CardConfig.DEFAULT_SHOW_ITEM; i >= 0; i--) {
                View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view,0,0);
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
                // Centers the card by putting half the spare width and half the spare height on
                // each side.
                layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2, widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view));

                if (i == 2) {
                    // the bottom card is placed at the same level as the card above it
                    view.setScaleX(1 - CardConfig.DEFAULT_SCALE * (i - 1));
                    view.setScaleY(1 - CardConfig.DEFAULT_SCALE * (i - 1));
                    // Example: a 700 px card gets scale 0.9 and an offset of 700 / 14 = 50 px; the
                    // math is integer, so the offset truncates.
                    view.setTranslationY((i - 1) * view.getMeasuredHeight() / CardConfig.DEFAULT_TRANSLATE_Y);
                } else if (i > 0) {
                    view.setScaleX(1 - CardConfig.DEFAULT_SCALE * i);
                    view.setScaleY(1 - CardConfig.DEFAULT_SCALE * i);
                    view.setTranslationY(i * view.getMeasuredHeight() / CardConfig.DEFAULT_TRANSLATE_Y);
                } else {
                    // Only position 0 can be swiped.
                    view.setOnTouchListener(mOnTouchListener);
                }
            }
        } else {
            // With two or fewer items, every card gets its own level; with two, position 1 is
            // scaled to 0.9 and offset by a fourteenth of its height.
            for (int i = itemCount - 1; i >= 0; i--) {
                View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
                layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2, widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view));
                if (i > 0) {
                    view.setScaleX(1 - CardConfig.DEFAULT_SCALE * (i));
                    view.setScaleY(1 - CardConfig.DEFAULT_SCALE * (i));
                    view.setTranslationY((i) * view.getMeasuredHeight() / CardConfig.DEFAULT_TRANSLATE_Y);
                } else {
                    view.setOnTouchListener(mOnTouchListener);
                }
            }
        }
    }
}
