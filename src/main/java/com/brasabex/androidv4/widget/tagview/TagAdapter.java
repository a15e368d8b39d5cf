/*
 * Supplies the tag views of a TagFlowLayout from a list; notifyDataChanged makes the layout build
 * all of them again.
 */
package com.brasabex.androidv4.widget.tagview;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private Runnable mOnDataChanged;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Builds the view of one tag; index is the position the view will take in the layout. */
    public abstract View getView(FlowLayout parent, int position, T t, int index);

    void setOnDataChangedListener(Runnable listener) {
        mOnDataChanged = listener;
    }

    public void notifyDataChanged() {
        if (mOnDataChanged != null) mOnDataChanged.run();
    }
}
