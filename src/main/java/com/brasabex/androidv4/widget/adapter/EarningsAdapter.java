/*
 * Lists earnings month by month. Each EarningsResult is one row, shown through a nested
 * EarningsItemAdapter when it has entries or as a placeholder row when its list is empty, and one
 * footer cell always follows the last month. getItemViewType picks the row kind from the same list
 * that onBindViewHolder reads. The first row also shows a drag view when its month is earlier than
 * the current month.
 */
package com.brasabex.androidv4.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.EarningsResult;

import java.util.Calendar;
import java.util.List;

public class EarningsAdapter extends RecyclerView.Adapter {
    List<EarningsResult> list;
    Context context;
    private static final int HEADER = 0;
    private static final int ITEM = 1;
    private static final int FOOTER = 2;
    private static final int NULL = 3;

    public EarningsAdapter(List<EarningsResult> list,Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than ITEM and FOOTER, NULL included, gets the placeholder layout.
        if (viewType == ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_earning_parent, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_more, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.view_earnings_null, parent, false);
            return new NullViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final EarningsResult result = list.get(position);
            ItemViewHolder h = ((ItemViewHolder) holder);
            // Each bind builds a fresh vertical LinearLayoutManager and adapter for the inner
            // list; nested scrolling is off so the outer list does the scrolling.
            h.recyclerView.setNestedScrollingEnabled(false);
            h.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            h.recyclerView.setAdapter(new EarningsItemAdapter(result.getList(), context));
            if(result.getList() != null && result.getList().size() !=0){
                // The month label takes characters 4 and 5 of the first entry's date, the month
                // digits of its yyyyMMdd prefix, followed by 月.
                h.month.setText(result.getList().get(0).getDate().substring(4,6) + "月");
            }
            // year * 100 + month keeps months of different years in order
            int now = Calendar.getInstance().get(Calendar.YEAR) * 100 + (Calendar.getInstance().get(Calendar.MONTH)+1);
            int cur = Integer.valueOf(result.getYear() + "") * 100 + result.getMonth();
            // Only the first row can show the drag view, and only when its month comes before the
            // current one. For example, December of last year is (Y - 1) * 100 + 12, which is
            // below January of this year at Y * 100 + 1.
            if(position == 0 && cur < now){
                h.drag.setVisibility(View.VISIBLE);
            }else{
                h.drag.setVisibility(View.GONE);
            }
        } else if (!(holder instanceof FooterViewHolder)) {
            final EarningsResult result = list.get(position);
            NullViewHolder h = ((NullViewHolder) holder);
            h.month.setText(result.getMonth() + "月");
            // The placeholder row orders months by year * 100 + month, like the item row, so a
            // month of an earlier year counts as before the current month.
            int now = Calendar.getInstance().get(Calendar.YEAR) * 100 + (Calendar.getInstance().get(Calendar.MONTH)+1);
            int cur = Integer.valueOf(result.getYear() + "") * 100 + result.getMonth();
            if(position == 0 && cur < now){
                h.drag.setVisibility(View.VISIBLE);
            }else{
                h.drag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One cell per month plus the footer, so an empty list still shows the footer.
        return list.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to list.size() is the footer. Below it, rows with a non-empty inner
        // list are ITEM and the rest are NULL.
        if (position + 1 == list.size()+1) {
            return FOOTER;
        } else if(position<list.size() && list.get(position).getList() != null && list.get(position).getList().size() > 0){
            return ITEM;
        }else if(position<list.size() &&(list.get(position).getList() == null || list.get(position).getList().size() == 0)){
            return NULL;
        }

        return ITEM;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView month;
        RecyclerView recyclerView;
        LinearLayout drag;
        public ItemViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            month = itemView.findViewById(R.id.tag_month);
            drag = (LinearLayout) itemView.findViewById(R.id.lv_drag);
        }
    }
    static class NullViewHolder extends RecyclerView.ViewHolder {
        TextView month;
        LinearLayout drag;
        public NullViewHolder(View itemView) {
            super(itemView);
            month = itemView.findViewById(R.id.tag_month);
            drag = (LinearLayout) itemView.findViewById(R.id.drag);
        }
    }
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView more;
        public FooterViewHolder(View itemView) {
            super(itemView);
            more = itemView.findViewById(R.id.tv_more);
        }
    }
}
