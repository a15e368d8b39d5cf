/*
 * Builds the trends home screen, a ViewPager of trend pages with a MagicIndicator title bar above
 * it. initTrend fills titleList and the page list in matching order: follow, then recommend when
 * the stored "IS_SHOW_RECOMMEND" flag is true, then newest, paired with TrendDetailFragment, the
 * recommend page and a hot-post TrendsChildFragment. Both lists read the same flag, so title index
 * i always opens page i. The fragment registers with EventBus in initViews and unregisters in
 * onDestroy, and a skin-refresh event redraws the titles.
 */
package com.brasabex.androidv4.ui.trends.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brasabex.androidv4.MyFragmentPagerAdapter;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.TitleItem;
import com.brasabex.androidv4.bean.event.SkinCompatViewRefreshEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.TrendHomeFragmentLayoutBinding;
import com.brasabex.androidv4.ui.trends.activity.EditTrendsActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.navigator.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrendHomeFragment extends MyAbsBaseFragment {
    private TrendHomeFragmentLayoutBinding binding;

    /**
     * Kept so the skin-refresh handler can rebuild the title views.
     */
    private CommonNavigatorAdapter commonNavigatorAdapter;

    /**
     * Filled once in initTrend. Its order must match the page list built in the same method.
     */
    private final List<TitleItem> titleList = new ArrayList<>();

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        binding = TrendHomeFragmentLayoutBinding.bind(view);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initTrend();
        binding.ivAdd.setOnClickListener(v -> addClick());
    }


    private void initTrend() {
        TitleItem middle = new TitleItem();
        middle.setTitle(getResources().getString(R.string.newest));
        TitleItem left = new TitleItem();
        left.setTitle(getResources().getString(R.string.follow));

        TitleItem right = new TitleItem();
        right.setTitle(getResources().getString(R.string.recommend_trend));

        // The add button is shown only to anchors.
        binding.ivAdd.setVisibility(Util.isAnchor() ? View.VISIBLE : View.GONE);

        titleList.add(left);
        // The same flag is read again when the pages are built. If the two reads differed, titles
        // and pages would no longer line up.
        if (SpUtil.getBooleanValue("IS_SHOW_RECOMMEND", false)) {
            titleList.add(right);
        }
        Util.setTopMargin(binding.magicIndicator7);
        titleList.add(middle);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context) {
                    // Holds the pixel size of 3 dp and is the largest vertical shift of a title.
                    // For example, at density 2 this is 6 px, so a tab halfway through entering
                    // sits 3 px lower, and a fully selected tab sits at 0.
                    private final int dp3 = UIUtil.dip2px(getContext(), 3);

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                        setTranslationY(dp3 * (1.0f - enterPercent));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);
                        // A leaving tab sinks by the same amount it rose on entering, reaching the
                        // full offset when fully deselected.
                        setTranslationY(dp3 * leavePercent);
                    }
                };
                titleView.setText(titleList.get(index).getTitle());
                TextPaint textPaint = titleView.getPaint();
                // setTextSize takes scaled pixels by default, so this is 28 sp.
                titleView.setTextSize(28);
                textPaint.setFakeBoldText(true);
                titleView.setNormalColor(Color.WHITE);
                titleView.setSelectedColor(Util.getColor(R.color.color_F26721));
                titleView.setOnClickListener(v -> {
                    // A tap switches the page, and the indicator follows through ViewPagerHelper.
                    binding.viewpageTrend.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn, so only the color change and the scale/offset animation
                // mark the selected tab.
                return null;
            }
        });
        // With adjust mode off, each title keeps its own width instead of splitting the bar
        // evenly.
        commonNavigator.setAdjustMode(false);
        binding.magicIndicator7.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator7, binding.viewpageTrend);

        // The child manager makes this fragment the owner of the pages.
        FragmentManager fm = getChildFragmentManager();
        ArrayList<Fragment> fragments = new ArrayList<>(); // 存放自定义的TabFragment的集合

        TrendsChildFragment trendsHomeLeftFragment = TrendsChildFragment.newInstance("getHotPost",
                0, true, 1);
        TrendDetailFragment trendsDetailFragment = new TrendDetailFragment();
        TrendsChildFragment trendsHomeMiddleFragment = TrendsChildFragment.newInstance("getHotPost"
                , 1, true, 3);
        // The first page matches the first title (follow).
        fragments.add(trendsDetailFragment);
        if (SpUtil.getBooleanValue("IS_SHOW_RECOMMEND", false)) {
            TrendsChildFragment trendsHomeRecommendFragment = TrendsChildFragment.newInstance("getRecommendPost",
                    0, false, 4);
            fragments.add(trendsHomeRecommendFragment);
        }
        fragments.add(trendsHomeLeftFragment);


        binding.viewpageTrend.setAdapter(new MyFragmentPagerAdapter(fm, fragments));
        // Keeping as many offscreen pages as there are pages keeps every tab's fragment alive
        // while switching.
        binding.viewpageTrend.setOffscreenPageLimit(fragments.size());
        binding.viewpageTrend.setCurrentItem(0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.trend_home_fragment_layout;
    }

    @Override
    protected void loadData() {

    }

    void addClick() {
        EditTrendsActivity.startAction(getActivity(), "", 1, "", 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SkinCompatViewRefreshEvent(SkinCompatViewRefreshEvent event) {
        if (commonNavigatorAdapter != null) {
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
