/*
 * Callbacks from CardItemTouchHelperCallback: drag progress on each frame, each finished swipe
 * with its removed item, and the emptied stack.
 */
package com.brasabex.androidv4.widget.cardview;

import androidx.recyclerview.widget.RecyclerView;

public interface OnSwipeListener<T> {
    void onSwiping(RecyclerView.ViewHolder viewHolder,float ratio,int direction);
    void onSwiped(RecyclerView.ViewHolder viewHolder, T t , int direction);
    void onSwipedClear();
}
