/*
 * Shows the rank lists as three pager pages under a tab strip: consume, income and PK. Titles and
 * ranking types sit in parallel arrays, so index i of titles, types, the fragment list and the
 * tabs all refer to the same list. Each RankFragment gets its type before it is handed to the
 * adapter.
 */
package com.brasabex.androidv4.ui.web;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.brasabex.androidv4.MyFragmentPagerAdapter;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityRankBinding;
import com.brasabex.androidv4.widget.navigator.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;

/**
 * The server-wide rank lists (route RANK_LIST, from the home and shop toolbars): one RankFragment
 * page per list (consume, income, PK) with a tab strip.
 */
public class RankActivity extends MyAbsSwipeBackActivity {
    private ActivityRankBinding binding;

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rank);
        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        binding.title.setText(R.string.infor_rank_list);
        int[] titles = {R.string.rank_consume, R.string.rank_income, R.string.pk_rank};
        // Ranking type per tab by index: 2 goes with consume, 4 with income and 7 with PK.
        // Reordering this array without titles would put the wrong content under a tab.
        int[] types = {2, 4, 7};
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int type : types) {
            RankFragment fragment = new RankFragment();
            fragment.setRanking_type(type);
            fragments.add(fragment);
        }
        // Uses the activity's fragment manager because the pages are direct children of the
        // activity.
        binding.viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 with three pages keeps every page alive, so switching tabs neither rebuilds
        // nor reloads them.
        binding.viewpager.setOffscreenPageLimit(titles.length);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly over the strip width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(16);
                titleView.setNormalColor(getResources().getColor(R.color.colorWhite));
                // Normal and selected colours are both white, so colour does not mark the
                // selection; the line indicator does.
                titleView.setSelectedColor(getResources().getColor(R.color.colorWhite));
                titleView.setOnClickListener((View v) -> binding.viewpager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setColors(getResources().getColor(R.color.colorWhite));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        // Links swipes and page changes to the strip so the indicator follows the current page.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
    }
}
