/*
 * Serves one page of a gift grid. The whole gift list is shared, and each adapter instance shows
 * the slice that starts at pageIndex * pargerSize. getCount, getItem, getItemId and getView all
 * add that offset to the grid position. Each cell is sized from the screen dimension that
 * C.isLandSpace selects. A cell shows price, name, image and an optional tag, uses a different
 * background for the selected gift, and shows upgrade progress for upgradeable gifts.
 */
package com.brasabex.androidv4.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.io.vellenor.anim.bean.Gift;
import app.io.vellenor.anim.view.MarqueeTextView;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;

import java.util.List;

import wk.common.imageloader.ImageLoaderUtil;

public class GiftFragmentGridViewAdapter extends BaseAdapter {

    /**
     * Holds a cell's child views and is stored as the inflated view's tag, so recycled cells skip
     * the findViewById calls.
     */
    static class ViewHolder {
        private TextView tv_price;
        private MarqueeTextView tv_name;
        private ImageView iv_nul;
        private RelativeLayout rl_bg;
        private TextView tv_tag;
        private SuperTextView stv_progress_num;
    }

    private Context context;
    /**
     * The full gift list shared by all pages, not only this page's slice; this adapter reads it at
     * an offset.
     */
    private List<Gift> lists;
    private int mIndex;             // 页数下标,表示第几页，从0开始
    private int mPargerSize;        // 每页显示的最大的数量
    private int screenHeight;
    private int screenWith;
    private View mContinueView;

    public GiftFragmentGridViewAdapter(Context context,
                                       List<Gift> lists, int pageIndex, int pargerSize, int screenWith, int screenHeight, View continueView) {
        this.context = context;
        this.lists = lists;
        this.mIndex = pageIndex;
        this.mPargerSize = pargerSize;
        this.screenWith = screenWith;
        this.screenHeight = screenHeight;
        this.mContinueView = continueView;
    }

    /**
     * 先判断数据集的大小是否足够显示满本页？lists.size() > (mIndex + 1)*mPagerSize
     * 够，则直接返回每一页显示的最大条目个数mPagerSize
     * 不够，则有几项返回几项 lists.size() - mIndex * mPagerSize(已显示的条目项)
     */
    @Override
    public int getCount() {
        // For example, with 10 gifts and a page size of 8, page 0 gets 8 because 10 > 8, and page
        // 1 gets 10 - 8 = 2 because 10 > 16 is false.
        return lists.size() > (mIndex + 1) * mPargerSize
                ? mPargerSize
                : (lists.size() - mIndex * mPargerSize);
    }

    @Override
    public Gift getItem(int position) {
        // Adds the page offset to the position: position 1 on page 1 with a page size of 8 reads
        // list index 9.
        return lists.get(position + mIndex * mPargerSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index in the whole list, so it is unique across pages.
        return position + mIndex * mPargerSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            // 根据自定义的Item布局加载布局
            convertView = View.inflate(context, R.layout.item_gridview_item_gift_fragment, null);

            viewHolder.tv_price = convertView.findViewById(R.id.tv_price);
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.iv_nul = convertView.findViewById(R.id.imageView_pic);
            viewHolder.tv_tag = convertView.findViewById(R.id.tv_tag);
            viewHolder.rl_bg = convertView.findViewById(R.id.rl_bg);
            viewHolder.stv_progress_num = convertView.findViewById(R.id.stv_progress_num);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RelativeLayout.LayoutParams param;
        // The background size is rebuilt on every bind. In landscape it is 20% of the screen width
        // wide and 1.3 times that tall; otherwise it is 20% of the screen height wide and 1.5
        // times that tall, so a height of 1920 gives 384 by 576.
        if (C.isLandSpace) {
            param = new RelativeLayout.LayoutParams((int) (screenWith * 0.2), (int) ((screenWith * 0.2) * 1.3));
        } else {
            param = new RelativeLayout.LayoutParams((int) (screenHeight * 0.2), (int) ((screenHeight * 0.2) * 1.5));
        }
        param.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewHolder.rl_bg.setLayoutParams(param);
        // 计算后的position
        int pos = position + mIndex * mPargerSize;

        Gift gift = lists.get(pos);
        viewHolder.tv_price.setText(String.valueOf(gift.getPrice()));
        viewHolder.tv_name.setText(gift.getName());
        ImageLoaderUtil.getInstance().setImgView(viewHolder.iv_nul,lists.get(pos).getPic_url());

        // The selected flag is read straight from the Gift, so changing it and rebinding switches
        // the background.
        viewHolder.rl_bg.setBackgroundResource(gift.selected ? R.drawable.gift_item_bg_select : R.drawable.gift_item_bg_normal);
        // INVISIBLE rather than GONE keeps the tag's space in the layout when the gift has no tag.
        viewHolder.tv_tag.setVisibility(TextUtils.isEmpty(gift.getTag()) ? View.INVISIBLE : View.VISIBLE);
        viewHolder.tv_tag.setText(gift.getTag());

        // Progress shows only when is_upgrade is 1 and the level is above 0. At max level the text
        // is MAX; otherwise upgrade_gift_format is filled with the level, the upgrade count and
        // the next upgrade count, in that order.
        if (gift.getIs_upgrade() == 1 && gift.getGift_level() > 0) {
            if (gift.getGift_level() == gift.getMax_gift_level()) {
                viewHolder.stv_progress_num.setText("MAX");
            } else {
                viewHolder.stv_progress_num.setText(String.format(context.getString(R.string.upgrade_gift_format), gift.getGift_level(), gift.getUpgrade_gift_num(), gift.getNext_upgrade_gift_num()));
            }
            viewHolder.stv_progress_num.setVisibility(View.VISIBLE);
        } else {
            // Hiding it here stops a recycled cell from showing a previous gift's progress.
            viewHolder.stv_progress_num.setVisibility(View.GONE);
        }
        return convertView;
    }
}
