/*
 * Hosts the earnings screen for one page type: a month label with a picker, a total display, and a
 * ViewPager of EarningListFragment pages. Every page gets the same listener, which writes the
 * reported total into the header, so the header shows whichever page responded last. Shop pages
 * get two tabs, earning and expenditure, under a title indicator; every other type gets a single
 * page. Picking a month updates year, month and sbTime and pushes the new key to the current page.
 * Switching pages pushes the same key to the page now shown, which refetches only if its own key
 * differs.
 */
package com.brasabex.androidv4.ui.infor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.FragmentEarningParentBinding;
import com.brasabex.androidv4.ui.infor.activity.EarningsActivity;
import com.brasabex.androidv4.util.DisplayUtil;
import com.brasabex.androidv4.util.Util;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 收益 父Fragment
 */
public class EarningParentFragment extends MyAbsBaseFragment {

    /**
     * Display format with two spaces between the year and the zero-padded month, for example "2024
     * 03".
     */
    private static final String TIME_FORMAT = "%d  %02d";
    private final EarningPageType earningPageType;
    /**
     * Holds the last picked month key. It stays empty until a month is chosen; setSearchTime
     * ignores an empty key, so pages keep their own current month until then.
     */
    private StringBuilder sbTime;
    private FragmentEarningParentBinding binding;
    private int year; //当前选择年份
    private int month; //当前选择月份

    private List<Fragment> fragmentList;
    private List<String> titleList;

    public EarningParentFragment(EarningPageType earningPageType) {
        this.earningPageType = earningPageType;
    }

    /**
     * With no argument the page type is Live.
     */
    public EarningParentFragment() { //无参构造器，默认直播类型
        earningPageType = EarningPageType.Live;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earning_parent;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        sbTime = new StringBuilder();
        year = Calendar.getInstance().get(Calendar.YEAR);
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;

        binding = FragmentEarningParentBinding.bind(view);

        binding.tvTime.setText(String.format(TIME_FORMAT, year, month));
        binding.tvTime.setOnClickListener(v -> selectTime());
        binding.ivInvertedTriangle.setOnClickListener(v -> selectTime());

        // A single listener is shared by all pages, so the header shows the most recent total from
        // any of them.
        EarningChangeListener listener = earning -> binding.tvEarning.setText(String.valueOf(earning));
        fragmentList = new LinkedList<>();
        fragmentList.add(new EarningListFragment(earningPageType, EarningListFragment.EarningType.earning, listener));

        // Only the shop type adds the second expenditure page, the tab titles and the indicator.
        if (earningPageType == EarningPageType.Ec) {
            binding.tvEarningTitle.setText(R.string.earning_and_expenditure_this_month);
            binding.ivCurrency.setImageResource(R.drawable.icon_dollar);
            fragmentList.add(new EarningListFragment(earningPageType, EarningListFragment.EarningType.expenditure, listener));

            titleList = new LinkedList<>();
            titleList.add(getString(R.string.earning));
            titleList.add(getString(R.string.expenditure));

            CommonNavigator commonNavigator = getCommonNavigator();
            binding.magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(binding.magicIndicator, binding.pager);

            // The indicator is sized to 30dp by changing its existing layout params object.
            ViewGroup.LayoutParams layoutParams = binding.magicIndicator.getLayoutParams();
            layoutParams.height = DisplayUtil.dip2px(getContext(), 30);
        }

        binding.pager.setAdapter(new EarningsActivity.MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList));
        // Keeps every page alive, so each keeps its loaded list and month key when swiped away.
        binding.pager.setOffscreenPageLimit(fragmentList.size());
        binding.pager.setCurrentItem(0);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pushes the picked month to the newly shown page, which refetches only if its key
                // differs.
                refreshData(position);
            }
        });
    }

    @NonNull
    private CommonNavigator getCommonNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(16);
                // Each title and the indicator line take an equal share of the window width, for
                // example 540px each for two titles on a 1080px window.
                simplePagerTitleView.setWidth(Util.getWindowWidth(context) / titleList.size());

                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorWhite));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorWhite));

                // Tapping a title moves the pager, which fires onPageSelected and refreshes that
                // page.
                simplePagerTitleView.setOnClickListener(view -> binding.pager.setCurrentItem(index));

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(Util.getWindowWidth(context) / titleList.size());
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorWhite));

                return indicator;
            }
        });

        return commonNavigator;
    }


    @Override
    protected void loadData() {

    }

    /**
     * 选择时间
     */
    public void selectTime() {

        SelectTimeDialogFragment.SelectTimeListener listener = time -> {
            // Callbacks that arrive after the view is gone, when binding or sbTime is null, are
            // ignored.
            if (binding == null || sbTime == null) {
                return;
            }

            // The picker's text is read month first, then year, separated by spaces, as in "03
            // 2024". The month is the text before the first space and the year the text after the
            // last space; text with no space is ignored.
            if (time.contains(" ")) {
                month = Integer.parseInt(time.substring(0, time.indexOf(" ")));
                year = Integer.parseInt(time.substring(time.lastIndexOf(" ") + 1));
                binding.tvTime.setText(String.format(TIME_FORMAT, year, month));

                sbTime.setLength(0);
                // Rebuilds the key in the same year-then-month form that EarningListFragment uses,
                // for example 2024 and 3 give "202403".
                sbTime.append(String.format("%d%02d", year, month));

                refreshData(binding.pager.getCurrentItem());
            }
        };

        try {
            // The dialog is seeded with month-first text, the same layout parsed above. Any
            // exception from creating or showing it is only logged.
            SelectTimeDialogFragment selectTimeDialogFragment = new SelectTimeDialogFragment(String.format("%02d  %d", month, year), earningPageType, listener);
            selectTimeDialogFragment.show(getChildFragmentManager(), "SelectTimeDialogFragment");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void refreshData(int index) {

        // index must be within fragmentList: 0 or 1 for the shop type, otherwise only 0.
        Fragment fragment = fragmentList.get(index);
        if (fragment instanceof EarningListFragment) {
            ((EarningListFragment) fragment).setSearchTime(sbTime.toString());
        }
    }

    public enum EarningPageType {
        Live, Live_Voice, Ec,Make_Friends
    }

    interface EarningChangeListener {
        /**
         * Receives the total that the header displays as text.
         */
        void onEarningChange(long currency);
    }

}
