/*
 * A FlowLayout filled from a TagAdapter. An optional callback hears, for every tag as it is laid
 * out, its index within its row (0 for the first tag of each row).
 */
package com.brasabex.androidv4.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    public interface ViewRowIndexCallback {
        void onRowIndex(View child, int index);
    }

    private TagAdapter<?> mTagAdapter;
    private ViewRowIndexCallback mRowIndexCallback;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        adapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    public void setViewRowIndexCallback(ViewRowIndexCallback callback) {
        mRowIndexCallback = callback;
    }

    private void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            addView(view(mTagAdapter, i));
        }
    }

    private <T> View view(TagAdapter<T> adapter, int i) {
        return adapter.getView(this, i, adapter.getItem(i), i);
    }

    @Override
    protected void onChildPlaced(View child, int indexInRow) {
        if (mRowIndexCallback != null) mRowIndexCallback.onRowIndex(child, indexInRow);
    }
}
