/*
 * Drives swiping away the top card of a stack laid out by CardLayoutManager. Swipes never start
 * from an ordinary touch; the layout manager's touch listener calls startSwipe on the top card.
 * While the card is dragged, onChildDraw rotates it and moves the cards beneath it toward the next
 * level. When a swipe completes, the item is removed from dataList and the adapter is refreshed so
 * the layout rebuilds the stack. The listener is then told about the swipe, and told again once
 * the stack is empty.
 */
package com.brasabex.androidv4.widget.cardview;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {

    private final RecyclerView.Adapter adapter;
    /**
     * Must be the list the adapter reads, so that removing from it and calling
     * notifyDataSetChanged drops the card and lets getItemCount reach zero.
     */
    private List<T> dataList;
    private OnSwipeListener<T> mListener;

    public CardItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    public CardItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList, OnSwipeListener<T> listener) {
        this.adapter = adapter;
        this.dataList = dataList;
        this.mListener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The swiped view no longer calls startSwipe; the relayout triggered below gives the
        // listener to whichever view ends up on top.
        viewHolder.itemView.setOnTouchListener(null);
        int layoutPosition = viewHolder.getLayoutPosition();
        // The layout position indexes dataList directly, which holds because the stack always lays
        // out positions starting from 0.
        T remove = dataList.remove(layoutPosition);
        adapter.notifyDataSetChanged();
        if (null != mListener) {
            // Only LEFT maps to SWIPED_LEFT; any other direction reports SWIPED_RIGHT, and only
            // left and right are enabled.
            mListener.onSwiped(viewHolder, remove, direction == ItemTouchHelper.LEFT ? CardConfig.SWIPED_LEFT : CardConfig.SWIPED_RIGHT);
        }
        if (adapter.getItemCount() == 0 && mListener != null) {
            mListener.onSwipedClear();
        }
    }

    public void setOnSwipedListener(OnSwipeListener<T> mListener) {
        this.mListener = mListener;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Returns false so that a touch anywhere on a card does not swipe it; swipes begin only
        // through startSwipe from the top card's touch listener.
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlag = 0;
        // Left and right swipes are allowed only under CardLayoutManager; any other layout manager
        // gets no swipe, and dragging is never allowed.
        int swipFlag = recyclerView.getLayoutManager() instanceof CardLayoutManager ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(dragFlag, swipFlag);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        View itemView = viewHolder.itemView;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The ratio is dX as a share of the distance that counts as a swipe. Example: a width
            // of 1000 and the default threshold of 0.5 give 500; dX 250 yields 0.5 and a 7.5
            // degree tilt, and dX 800 is clamped to 1.
            float ratio = dX / getThreshold(recyclerView, viewHolder);
            if (ratio > 1) {
                ratio = 1;
            } else if (ratio < -1) {
                ratio = -1;
            }
            itemView.setRotation(ratio * CardConfig.DEFAULT_ROTATE_DEGREE);
            int childCount = recyclerView.getChildCount();
            // With more than two children, the child at index 0 is skipped: it already sits at
            // level 1 and stays there while the middle card rises. The top card, the last child,
            // is left out in both branches.
            if (childCount > CardConfig.DEFAULT_SHOW_ITEM) {
                for (int i = 1; i < childCount - 1; i++) {
                    View view = recyclerView.getChildAt(i);
                    int level = childCount - i - 1;
                    // Each lower card moves one level up as the absolute ratio goes from 0 to 1.
                    // Example, level 1 at ratio 0.5: scale is 1 - 0.1 + 0.05 = 0.95 and
                    // translationY is 0.5 × height / 14. At ratio 1 the card reaches scale 1 and
                    // offset 0, the top card's pose.
                    view.setScaleX(1 - CardConfig.DEFAULT_SCALE * level + Math.abs(ratio) * CardConfig.DEFAULT_SCALE);
                    view.setScaleY(1 - CardConfig.DEFAULT_SCALE * level + Math.abs(ratio) * CardConfig.DEFAULT_SCALE);
                    view.setTranslationY((level - Math.abs(ratio)) * itemView.getMeasuredHeight() / CardConfig.DEFAULT_TRANSLATE_Y);
                }
            } else {
                for (int i = 0; i < childCount - 1; i++) {
                    View view = recyclerView.getChildAt(i);
                    int level = childCount - i - 1;
                    view.setScaleX(1 - CardConfig.DEFAULT_SCALE * level + Math.abs(ratio) * CardConfig.DEFAULT_SCALE);
                    view.setScaleY(1 - CardConfig.DEFAULT_SCALE * level + Math.abs(ratio) * CardConfig.DEFAULT_SCALE);
                    view.setTranslationY((level - Math.abs(ratio)) * itemView.getMeasuredHeight() / CardConfig.DEFAULT_TRANSLATE_Y);
                }
            }
            // Runs on every draw frame in the swipe state, including while a released card
            // animates away or back, because isCurrentlyActive is not checked.
            if (mListener != null) {
                if (ratio != 0) {
                    mListener.onSwiping(viewHolder, ratio, ratio < 0 ? CardConfig.SWIPING_LEFT : CardConfig.SWIPING_RIGHT);
                } else {
                    mListener.onSwiping(viewHolder, ratio, CardConfig.SWIPING_NONE);
                }
            }
        }
    }

    private float getThreshold(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Gives the pixel distance of a full swipe: the RecyclerView width times the swipe
        // threshold fraction.
        return recyclerView.getWidth() * getSwipeThreshold(viewHolder);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The rotation comes from onChildDraw rather than from ItemTouchHelper, so it is undone
        // here; otherwise a reused view would stay tilted.
        viewHolder.itemView.setRotation(0);
    }
}
