/*
 * Fills a grid of product option cells and lets the user pick at most one of them. Each cell's
 * style depends on whether its value's isHave() is true, whether it is selected, and whether the
 * grid was opened from the LIVE_ENTER path (type 0) or elsewhere. A tap changes the selection
 * flags in the shared list and posts a GoodsInfoEvent on the default EventBus. That event carries
 * the tapped key, the two positions and the flag and image view passed to the constructor. The
 * adapter itself does not redraw after a tap.
 */
package com.brasabex.androidv4.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.GoodsInfoValue;
import com.brasabex.androidv4.bean.event.GoodsInfoEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Selection state lives in the GoodsInfoValue objects of the passed list, so it is shared with
 * whoever owns that list.
 */
public class ProductInfoGridViewAdapter extends BaseAdapter {

    public static final int LIVE_ENTER = 0;
    public static final int GOODS_INFO_ENTER = 1;
    private Context context;
    private List<GoodsInfoValue> mList;
    private boolean is_color;
    private int goods_position;
    private int info_position;
    private ImageView imageView;
    /**
     * Compared with 0, the value of LIVE_ENTER, to pick text size and unselected colours; any
     * other value uses the larger 16 size and the white/gray style.
     */
    private int type;

    public ProductInfoGridViewAdapter(Context context, List<GoodsInfoValue> list, int goods_position, int info_position, boolean is_color, ImageView imageView, int type) {
        this.goods_position = goods_position;
        this.info_position = info_position;
        this.context = context;
        this.mList = list;
        this.is_color = is_color;
        this.imageView = imageView;
        this.type = type;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        if (view == null) {
            holder = new ViewHolder();

            view = View.inflate(context, R.layout.product_info_item_layout, null);
            holder.tv_tv_info = (TextView) view.findViewById(R.id.tv_info);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Type 0 gives 12sp text, anything else 16sp.
        if (type == 0) {
            holder.tv_tv_info.setTextSize(12);
        } else {
            holder.tv_tv_info.setTextSize(16);
        }
        // Only cells whose isHave() is false get a click listener; cells where it is true get the
        // product_text_bg style and their listener is cleared.
        if (!mList.get(position).isHave()) {
            holder.tv_tv_info.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.product_info_bg));
            holder.tv_tv_info.setTextColor(App.getAppContext().getResources().getColor(R.color.colorWhite));
            // The view id carries the position for the click handler
            holder.tv_tv_info.setId(position);
            // Single choice with toggle-off. With 3 items and item 1 selected, tapping item 1
            // leaves all three unselected. Tapping item 2 instead selects it and clears 0 and 1.
            holder.tv_tv_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (i == view.getId()) {
                            if (mList.get(i).isHave()) {
                                return;
                            } else if (mList.get(i).isSelect()) {
                                mList.get(i).setSelect(false);
                            } else {
                                mList.get(i).setSelect(true);
                            }
                        } else {
                            mList.get(i).setSelect(false);
                        }
                    }
                    // The event reports the tapped cell's key and its selection state after the
                    // toggle, so false means the choice was cleared.
                    EventBus.getDefault().post(new GoodsInfoEvent(mList.get(view.getId()).getKey(),
                            info_position, goods_position, is_color, imageView, mList.get(view.getId()).isSelect()));
                }
            });
            // A selected cell uses the highlight style whatever the type.
            if (mList.get((position)).isSelect()) {
                holder.tv_tv_info.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.product_text_select_bg));
                holder.tv_tv_info.setTextColor(App.getAppContext().getResources().getColor(R.color.goods_text_color));
            } else {
                if (type == 0) {
                    holder.tv_tv_info.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.product_info_bg));
                    holder.tv_tv_info.setTextColor(App.getAppContext().getResources().getColor(R.color.colorWhite));
                } else {
                    holder.tv_tv_info.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.white_gray_bg));
                    holder.tv_tv_info.setTextColor(App.getAppContext().getResources().getColor(R.color.title_text));
                }
            }
        } else {
            holder.tv_tv_info.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.product_text_bg));
            holder.tv_tv_info.setTextColor(App.getAppContext().getResources().getColor(R.color.hine_text));
            holder.tv_tv_info.setOnClickListener(null);
        }
        holder.tv_tv_info.setText(mList.get(position).getValue());
        return view;
    }

    static class ViewHolder {
        TextView tv_tv_info;
    }
}
