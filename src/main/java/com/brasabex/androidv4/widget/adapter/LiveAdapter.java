/*
 * RecyclerView adapter over a list of LiveItemBean entries held by reference. The view type
 * depends on the total list size, not the position, so every row shares one type.
 */
package com.brasabex.androidv4.widget.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.bean.LiveItemBean;

import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The types returned by getItemViewType.
     */
    private static final int BIG_TYPE = 1;
    private static final int SMALL_TYPE = 2;

    Context context;
    List<LiveItemBean> list;

    public LiveAdapter(List<LiveItemBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // Example: 5 items give type 1 for all rows, 6 or more give type 2.
        if (list.size() < 6) {
            return BIG_TYPE;
        } else {
            return SMALL_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
