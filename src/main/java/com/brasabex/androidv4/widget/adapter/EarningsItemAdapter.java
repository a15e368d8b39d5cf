/*
 * Binds one month's earnings entries to rows that show the date, a duration or a label, and the
 * price text. The date string is cut at fixed offsets, so it needs at least 14 characters: eight
 * for the day as yyyyMMdd, then six more.
 */
package com.brasabex.androidv4.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.EarningsResult;
import com.brasabex.androidv4.util.Util;

import java.util.List;

public class EarningsItemAdapter extends RecyclerView.Adapter<EarningsItemAdapter.ItemViewHolder> {
    List<EarningsResult.EarningsBean> list;
    Context context;

    public EarningsItemAdapter(List<EarningsResult.EarningsBean> list,Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_earning, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        final EarningsResult.EarningsBean earningsBean = list.get(position);
        final String temp = earningsBean.getDate();
        String date = temp.substring(0,8);
        String time = temp.substring(8,14);
        // The eight-digit day is reformatted with dashes as yyyy-MM-dd.
        holder.tv_date.setText(date.substring(0,4)+"-"+date.substring(4,6)+"-"+date.substring(6,8));
        if(earningsBean.getDiff() != null) {
            // Type 1 shows a fixed string resource instead of a duration; any other type reads
            // diff as milliseconds.
            if(earningsBean.getType() == 1) {
                holder.tv_time.setText(context.getString(R.string.rob_guard));
            } else {
                // For example, diff "3725000" is 3725 s: hour 1, minute (3725 - 3600) / 60 = 2,
                // second 3725 % 60 = 5, each passed to Util.handleTime and joined with colons. A
                // non-numeric diff throws NumberFormatException.
                long allSecond = Long.parseLong(earningsBean.getDiff()) / 1000;
                long hour = allSecond / 3600;
                long minute = (allSecond - 3600 * hour) / 60;
                long second = allSecond % 60;
                String t = Util.handleTime(hour) + ":" + Util.handleTime(minute) + ":" + Util.handleTime(second);
                holder.tv_time.setText(t);
            }
        } else {
            // Without a diff the time text is still overwritten, so a recycled row does not keep
            // the previous entry's time.
            holder.tv_time.setText("");
        }
        holder.tv_count.setText(earningsBean.getPrice());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView tv_date,tv_time,tv_count;
        public ItemViewHolder(View view){
            super(view);
            tv_date = (TextView) view.findViewById(R.id.date);
            tv_time = (TextView) view.findViewById(R.id.time);
            tv_count = (TextView) view.findViewById(R.id.count);
        }
    }
}
