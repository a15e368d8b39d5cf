/*
 * Shows a list of tag strings as tappable hashtag chips. setData copies the given strings into the
 * adapter's own list and rebinds everything. Each bind puts # before the tag and gives the chip
 * one of eight backgrounds at random. A tap passes the raw tag, without the #, to
 * OnItemClickListener.
 */
package com.brasabex.androidv4.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import vellenor.lib.utils.LogUtils;

public class LivesHeadingAdapter extends RecyclerView.Adapter<LivesHeadingAdapter.ViewHolder> {

    private static final String TAG = "LinearLayoutAdapter";
    private final Context mContext;
    private final LayoutInflater mFrom;
    /**
     * The adapter owns this list, and setData fills it by copying, so later changes to the
     * caller's list are not seen.
     */
    private List<String> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public LivesHeadingAdapter(Context mContext) {
        this.mContext = mContext;
        mFrom = LayoutInflater.from(mContext);
        datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Clears the list before adding, so each call replaces the previous tags instead of appending
     * to them.
     */
    public void setData(List<String> data) {
        datas.clear();
        datas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Eight chip backgrounds; mRandom.nextInt(8) yields 0 to 7, so that bound must match this
     * array's length.
     */
    int[] textBgRes = new int[]{
            R.drawable.bg_live_item_head_tv_1,
            R.drawable.bg_live_item_head_tv_2,
            R.drawable.bg_live_item_head_tv_3,
            R.drawable.bg_live_item_head_tv_4,
            R.drawable.bg_live_item_head_tv_5,
            R.drawable.bg_live_item_head_tv_6,
            R.drawable.bg_live_item_head_tv_7,
            R.drawable.bg_live_item_head_tv_8
    };
    Random mRandom = new Random();


    @Override
    public LivesHeadingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mFrom.inflate(R.layout.item_live_head_tv, parent, false));
    }


    @Override
    public void onBindViewHolder(LivesHeadingAdapter.ViewHolder holder, int position) {
        LogUtils.d("position   " + position);

        final String tag = datas.get(position);
        if (TextUtils.isEmpty(tag)) {
            holder.tv_text.setText("");
            holder.tv_text.setBackgroundResource(0);
            holder.tv_text.setOnClickListener(null);
            return;
        }
        // A new random pick is made on every bind, so a chip's background can change when it
        // scrolls back into view or after setData.
        int nextInt = mRandom.nextInt(8);
        holder.tv_text.setText("#" + tag);
        holder.tv_text.setBackgroundResource(textBgRes[nextInt]);

        // The listener is read when the row is bound, so it must be set before binding for taps to
        // work.
        if (null != onItemClickListener) {
            holder.tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(tag);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        if (null == datas || datas.size() == 0) {
            return 0;
        } else {
            return datas.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_text = (TextView) itemView.findViewById(R.id.item_live_head_tv);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(String tag);
    }
}
