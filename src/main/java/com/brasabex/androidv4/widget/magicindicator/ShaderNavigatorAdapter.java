/*
 * Navigator adapter for the tab bars of the "mine" pages: white titles that turn orange when
 * selected over a short orange line. A subclass only gives the titles and what a tap does.
 */
package com.brasabex.androidv4.widget.magicindicator;

import android.content.Context;
import android.view.View;

import com.brasabex.androidv4.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public abstract class ShaderNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Subclasses also give getCount, which CommonNavigatorAdapter leaves abstract; this title is
     * read once per index as each view is built.
     */
    public abstract String getTitleText(int index);

    public abstract View.OnClickListener getItemClickListener(int index);

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // SimplePagerTitleView switches between the normal and selected colours set below as its
        // page is selected and left.
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(getTitleText(index));
        titleView.setTextSize(16);
        titleView.setNormalColor(context.getResources().getColor(R.color.colorWhite));
        titleView.setSelectedColor(context.getResources().getColor(R.color.color_F26721));
        // Tapping a title does only what this listener does; this adapter itself never changes the
        // page.
        titleView.setOnClickListener(getItemClickListener(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line the fixed width set next, not the width of the title.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // 16 dp wide and, with the 2 dp radius below, rounded at the ends; at density 3 that is 48
        // px.
        indicator.setLineWidth(UIUtil.dip2px(context, 16));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setColors(context.getResources().getColor(R.color.color_F26721));
        return indicator;
    }
}
