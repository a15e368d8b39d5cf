// Stand-in for list-visibility-utils (not served here): the members this app calls.
package com.volokh.danylo.visibility_utils.calculator;

import android.view.View;

import com.volokh.danylo.visibility_utils.items.ListItem;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;

import java.util.List;

public class SingleListViewItemActiveCalculator implements ListItemsVisibilityCalculator {
    private final Callback<ListItem> mCallback;
    private final List<? extends ListItem> mListItems;
    private View mCurrentView;
    private int mCurrentPosition = -1;

    public SingleListViewItemActiveCalculator(Callback<ListItem> callback, List<? extends ListItem> listItems) {
        mCallback = callback;
        mListItems = listItems;
    }

    @Override
    public void onScroll(ItemsPositionGetter itemsPositionGetter, int firstVisiblePosition, int visibleItemCount, int scrollState) {
        calculateMostVisibleItem(itemsPositionGetter, firstVisiblePosition, firstVisiblePosition + visibleItemCount - 1);
    }

    @Override
    public void onScrollStateIdle(ItemsPositionGetter itemsPositionGetter, int firstVisiblePosition, int lastVisiblePosition) {
        calculateMostVisibleItem(itemsPositionGetter, firstVisiblePosition, lastVisiblePosition);
    }

    /**
     * Every attached child is scanned, and the first one with the highest visibility percentage
     * wins, with no regard to scroll direction, which the library's calculator uses to step to a
     * neighbouring item; when all children read 0, nothing is activated.
     */
    private void calculateMostVisibleItem(ItemsPositionGetter getter, int firstVisiblePosition, int lastVisiblePosition) {
        int last = Math.min(lastVisiblePosition, getter.getLastVisiblePosition());
        View bestView = null;
        int bestPosition = -1;
        int bestPercents = 0;
        for (int i = 0; i < getter.getChildCount(); i++) {
            View view = getter.getChildAt(i);
            int position = firstVisiblePosition + getter.indexOfChild(view);
            if (position < 0 || position > last || position >= mListItems.size()) {
                continue;
            }
            int percents = mListItems.get(position).getVisibilityPercents(view);
            if (percents > bestPercents) {
                bestPercents = percents;
                bestView = view;
                bestPosition = position;
            }
        }
        if (bestView == null || (bestPosition == mCurrentPosition && bestView == mCurrentView)) {
            return;
        }
        if (mCurrentPosition >= 0 && mCurrentPosition < mListItems.size()) {
            mCallback.deactivateCurrentItem(mListItems.get(mCurrentPosition), mCurrentView, mCurrentPosition);
        }
        mCurrentView = bestView;
        mCurrentPosition = bestPosition;
        mCallback.activateNewCurrentItem(mListItems.get(bestPosition), bestView, bestPosition);
    }

    public interface Callback<T extends ListItem> {
        void activateNewCurrentItem(T item, View view, int position);

        void deactivateCurrentItem(T item, View view, int position);
    }
}
