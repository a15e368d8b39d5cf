/*
 * Serves one page of a goods-category grid from a shared list, offsetting each position by
 * pageIndex * pargerSize as the gift grid does. Each cell shows the category name and image, with
 * a gray circle placeholder for the image.
 */
package com.brasabex.androidv4.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.GoodsClass;

import java.util.List;

import wk.common.imageloader.ImageLoaderUtil;

public class GoodsFragmentGridViewAdapter extends BaseAdapter {

    static class ViewHolder {
        private TextView goods_name;
        private ImageView goods_image;

    }


    private Context context;
    private List<GoodsClass.GoodsClassItem> lists;
    private int mIndex;             // 页数下标,表示第几页，从0开始
    private int mPargerSize;        // 每页显示的最大的数量


    public GoodsFragmentGridViewAdapter(Context context,
                                        List<GoodsClass.GoodsClassItem> lists, int pageIndex, int pargerSize) {
        this.context = context;
        this.lists = lists;
        this.mIndex = pageIndex;
        this.mPargerSize = pargerSize;
    }


    /**
     * 先判断数据集的大小是否足够显示满本页？lists.size() > (mIndex + 1)*mPagerSize
     * 够，则直接返回每一页显示的最大条目个数mPagerSize
     * 不够，则有几项返回几项 lists.size() - mIndex * mPagerSize(已显示的条目项)
     */
    @Override
    public int getCount() {
        // For example, with 5 items and a page size of 4, page 0 shows 4 items and page 1 shows 5
        // - 4 = 1.
        return lists.size() > (mIndex + 1) * mPargerSize
                ? mPargerSize
                : (lists.size() - mIndex * mPargerSize);
    }

    @Override
    public GoodsClass.GoodsClassItem getItem(int position) {
        // Maps the page position to a list index: position 0 on page 1 with a page size of 4 is
        // index 4.
        return lists.get(position + mIndex * mPargerSize);
    }

    @Override
    public long getItemId(int position) {
        return position + mIndex * mPargerSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Views are inflated once per cell and their children are cached in the tag, so recycled
        // cells reuse them.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // 根据自定义的Item布局加载布局
            convertView = View.inflate(context, R.layout.item_gridview_item_goods_fragment,
                    null);

            viewHolder.goods_name = convertView.findViewById(R.id.goods_name);
            viewHolder.goods_image = convertView.findViewById(R.id.goods_image);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 计算后的position
        int pos = position + mIndex * mPargerSize;

        // Uses the same offset as getItem; getCount keeps pos below the list size for a page that
        // starts inside the list.
        viewHolder.goods_name.setText(lists.get(pos).getGc_name());

        ImageLoaderUtil.getInstance().setImgView(viewHolder.goods_image,lists.get(pos).getGc_image(),R.drawable.circle_icon_gray);

        return convertView;
    }

}
