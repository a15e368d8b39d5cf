/*
 * Builds a three-tab ranking screen. initViewBind inflates the layout and wires the back button.
 * initViewsAndEvents then creates one RankFragment per title and links the view pager to a
 * MagicIndicator tab strip. The titles array sets both the page count and the tab count, so the
 * two always match. binding is set only in initViewBind, so that method has to run before
 * initViewsAndEvents.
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
import com.brasabex.androidv4.databinding.ActivityRoomRankBinding;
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
 * The points ranking of one live room (route ROOM_RANK_LIST): day, week and month pages of
 * RankFragment (ranking type 6, inside the room) with a tab strip. WkRouterUtils.bind sets account
 * and live_id before initViewsAndEvents runs.
 */
public class RoomRankActivity extends MyAbsSwipeBackActivity {
    public String account;
    public int live_id;
    /**
     * Data binding for activity_room_rank; it stays null until initViewBind runs.
     */
    private ActivityRoomRankBinding binding;

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_room_rank);
        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        int[] titles = {R.string.day_rank, R.string.week_rank, R.string.month_rank};
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The loop index becomes csort. Page 0 under R.string.day_rank gets csort 0, week gets 1
        // and month gets 2, so reordering titles also changes which list sits under each tab.
        for (int sort = 0; sort < titles.length; sort++) {
            RankFragment fragment = new RankFragment();
            fragment.setAccount(account);
            fragment.setLive_id(live_id);
            // Ranking type 6 and both flags are the same on all three pages; only csort differs
            // between them.
            fragment.setRanking_type(6);
            fragment.setInRoomOrOut(true);
            fragment.setInRoomOrAll(false);
            fragment.setCsort(sort);
            fragments.add(fragment);
        }
        binding.viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // With the limit equal to the page count, all three fragments stay alive once created, so
        // switching tabs does not rebuild them.
        binding.viewpager.setOffscreenPageLimit(titles.length);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode splits the strip width evenly among the titles instead of letting it scroll.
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
                // Normal and selected colors are both white, so text color does not mark the
                // current tab.
                titleView.setNormalColor(getResources().getColor(R.color.colorWhite));
                titleView.setSelectedColor(getResources().getColor(R.color.colorWhite));
                // Each title view captures its own index, so tapping a tab moves the pager to the
                // matching page.
                titleView.setOnClickListener((View v) -> binding.viewpager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 10dp width set below rather than the
                // title width; both sizes are converted to pixels using the screen density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setColors(getResources().getColor(R.color.colorWhite));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        // Pager scroll and selection events now move the indicator, while the title click
        // listeners above drive the pager the other way.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
    }
}
