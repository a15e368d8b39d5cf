// Stand-in for base-rvadapter (not served here): the members this app calls.
package com.zhy.adapter.recyclerview.wrapper;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_TYPE = 100000;
    private static final int FOOTER_TYPE = 200000;
    private final SparseArray<View> mHeaderViews = new SparseArray<>();
    private final SparseArray<View> mFootViews = new SparseArray<>();
    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter mInnerAdapter;

    @SuppressWarnings("rawtypes")
    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mHeaderViews.get(viewType, mFootViews.get(viewType));
        if (view != null) {
            return ViewHolder.createViewHolder(parent.getContext(), view);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) {
            return mHeaderViews.keyAt(position);
        }
        int inner = position - getHeadersCount();
        if (inner >= mInnerAdapter.getItemCount()) {
            return mFootViews.keyAt(inner - mInnerAdapter.getItemCount());
        }
        return mInnerAdapter.getItemViewType(inner);
    }

    private boolean isHeaderOrFooter(int position) {
        return position < getHeadersCount() || position >= getHeadersCount() + mInnerAdapter.getItemCount();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isHeaderOrFooter(position)) {
            mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + mInnerAdapter.getItemCount();
    }

    /**
     * Only GridLayoutManager is handled here. The library also overrides onViewAttachedToWindow so
     * that header and footer rows take the full span under StaggeredGridLayoutManager. This stub
     * does not, so under a staggered layout they fill a single column.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeaderOrFooter(position) ? grid.getSpanCount() : old.getSpanSize(position - getHeadersCount());
                }
            });
        }
    }

    public void addHeaderView(View view) {
        mHeaderViews.put(mHeaderViews.size() + HEADER_TYPE, view);
    }

    public void addFootView(View view) {
        mFootViews.put(mFootViews.size() + FOOTER_TYPE, view);
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }
}
