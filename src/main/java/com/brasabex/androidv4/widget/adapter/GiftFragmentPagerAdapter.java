/*
 * Shows a list of pre-built views as ViewPager pages, adding each view to the container when its
 * page is created and removing it when the page is destroyed. After a data change,
 * notifyDataSetChanged records the page count. getItemPosition then answers POSITION_NONE that
 * many times, so every existing page is rebuilt.
 */
package com.brasabex.androidv4.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GiftFragmentPagerAdapter extends PagerAdapter {

    private List<View> viewList;

    public GiftFragmentPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    /**
     * Clears and refills the list instance passed to the constructor, so the caller's list changes
     * too; null is ignored.
     */
    public void setViewList(List<View> viewList) {
        if (viewList != null) {
            this.viewList.clear();
            this.viewList.addAll(viewList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return viewList != null ? viewList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page object is the view itself, so comparing identities is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // 设置被创建的孩子的数量
    private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        // 重写这个方法，每次刷新时，让孩子的数量等于适配器的数量
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    /**
     * For example, with 3 pages, the first 3 calls after a notify return POSITION_NONE, so the
     * pager destroys and re-creates those pages; later calls fall back to the default answer.
     */
    @Override
    public int getItemPosition(Object object) {
        // 重写这个方法，数据变化后让已创建的页面重新创建
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
