/*
 * Builds an earnings screen with a title bar and four swipeable pages, each an
 * EarningParentFragment for one EarningPageType, headed by a row of tab titles. initViewsAndEvents
 * sets up the title bar and posts initViewPager to run after the current main-thread work.
 * initViewPager fills titleList and fragmentList in matching order, then wires the navigator and
 * the pager to them. The navigator takes its tab count from fragmentList and its labels from
 * titleList, so both lists must keep the same length and order.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityEarningsBinding;
import com.brasabex.androidv4.ui.infor.fragment.EarningParentFragment;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class EarningsActivity extends MyAbsBaseActivity {

    private ActivityEarningsBinding binding;
    /**
     * Null until initViewPager runs, and both adapters check for null and report zero pages until
     * then.
     */
    private List<Fragment> fragmentList;
    private List<String> titleList;

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_earnings);
    }

    @Override
    protected void initViewsAndEvents(Bundle saveInstanceState) {
        CommonTitleAdapter titleAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        titleAdapter.setTitleText(getString(R.string.info_income));
        titleAdapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        titleAdapter.setLeftIconClickListener(view -> finish());
        titleAdapter.setConfirmTextVisibility(false);

        // Deferred with post, so the pager setup runs after the current main-thread message. The
        // title text is set a second time inside the deferred block.
        binding.pager.post(() -> {
            titleAdapter.setTitleText(getString(R.string.info_income));
            initViewPager();
        });
    }

    private void initViewPager() {
        titleList = new ArrayList<>();
        titleList.add(getString(R.string.live_earnings));
        titleList.add(getString(R.string.voice_live_earnings));
        titleList.add(getString(R.string.publish_repair));
        titleList.add(getString(R.string.ec_earnings));

        // The order here must match titleList: index 0 is Live with live_earnings, 1 is
        // Live_Voice, 2 is Make_Friends with publish_repair, and 3 is Ec.
        fragmentList = new ArrayList<>();
        fragmentList.add(new EarningParentFragment(EarningParentFragment.EarningPageType.Live));
        fragmentList.add(new EarningParentFragment(EarningParentFragment.EarningPageType.Live_Voice));
        fragmentList.add(new EarningParentFragment(EarningParentFragment.EarningPageType.Make_Friends));
        fragmentList.add(new EarningParentFragment(EarningParentFragment.EarningPageType.Ec));

        CommonNavigator commonNavigator = getCommonNavigator();
        binding.magicIndicator.setNavigator(commonNavigator);
        // Keeps the selected tab in step with the pager's scrolling and page changes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.pager);
        binding.pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        // A limit equal to the page count, 4 here, keeps every page alive once created instead of
        // letting the pager destroy off-screen ones.
        binding.pager.setOffscreenPageLimit(fragmentList.size());
        binding.pager.setCurrentItem(0);
    }

    private CommonNavigator getCommonNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentList != null ? fragmentList.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // index runs up to getCount, which follows fragmentList, so titleList needs at
                // least as many entries.
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorWhite));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_F26721));
                // Tapping a tab moves the pager to that page, and the binding made by
                // ViewPagerHelper then moves the highlight.
                simplePagerTitleView.setOnClickListener(v -> binding.pager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator under the tabs, so selection shows only
                // through the normal and selected title colours.
                return null;
            }
        });
        return commonNavigator;
    }

    /**
     * Serves the prebuilt fragment instances by position instead of creating new ones in getItem.
     */
    public static class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }
    }
}
