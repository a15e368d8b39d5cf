/*
 * Shows a contribution ranking for one account as three swipeable pages, for day, week and month,
 * with a tab bar above them. initView makes the status bar transparent with content drawn under
 * it, fills titleList, builds the pages with getFragments, and links a MagicIndicator
 * CommonNavigator to the ViewPager so tabs and pages move together. The tab count comes from
 * titleList and the pages come from getFragments, so the two lists must keep the same length and
 * order. binding is created in initViewBind, which the base activity must run before
 * initViewsAndEvents.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brasabex.androidv4.MyFragmentPagerAdapter;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityRankBinding;
import com.brasabex.androidv4.ui.web.RankFragment;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ContributionActivity extends MyAbsSwipeBackActivity {
    private ActivityRankBinding binding;

    /**
     * Read by getFragments, so it must hold its value before initViewsAndEvents runs. Every page
     * ranks this same account.
     */
    public String account;

    private final List<String> titleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents(Bundle bundle) {
        binding.title.setText(R.string.infor_contribution_list);
        initView();
    }

    private void initView() {
        Window window = getWindow();
        // Clearing the translucent flag and adding the system-bar-background flag let
        // setStatusBarColor take effect. LAYOUT_STABLE together with LAYOUT_FULLSCREEN lays
        // content out behind the now transparent status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        titleList.add(getResources().getString(R.string.day_rank));
        titleList.add(getResources().getString(R.string.week_rank));
        titleList.add(getResources().getString(R.string.month_rank));

        ArrayList<Fragment> fragments = getFragments();
        FragmentManager mFragmentManager = getSupportFragmentManager();
        binding.viewpager.setAdapter(new MyFragmentPagerAdapter(mFragmentManager, fragments));
        // A limit of 5 is more than the three pages, so every page stays alive once it is created
        // instead of being rebuilt on swipe.
        binding.viewpager.setOffscreenPageLimit(5);

        binding.magicIndicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        CommonNavigator mCommonNavigator = new CommonNavigator(getApplicationContext());
        mCommonNavigator.setScrollPivotX(0.85f);

        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                // Each tab is a fixed quarter of the window width, so three tabs fill three
                // quarters of the strip. Normal and selected colours are both white, so selection
                // shows only through the title view's own transition and the indicator line.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setWidth(Util.getWindowWidth(getApplicationContext()) / 4);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorWhite));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorWhite));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager to the same index, and the bound indicator
                        // follows the pager.
                        binding.viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 10dp width set below rather than at the
                // tab width. The line is 3dp tall with a 3dp corner radius.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorWhite));
                return indicator;

            }
        });
        binding.magicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager); //加载完mCommonNavigator后执行
        // Index 0 opens the day ranking, the first title added.
        binding.viewpager.setCurrentItem(0);

    }

    /**
     * Builds one RankFragment per tab. All share the same account, ranking type 6 and the same two
     * flags, and only setCsort differs: 0, 1 and 2 for the day, week and month pages. Index i of
     * the returned list is the page for titleList entry i.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

        RankFragment dayContributionFragment = new RankFragment();
        dayContributionFragment.setAccount(account);
        dayContributionFragment.setRanking_type(6);
        dayContributionFragment.setInRoomOrAll(true);
        dayContributionFragment.setInRoomOrOut(false);
        dayContributionFragment.setCsort(0);


        RankFragment weekContributionFragment = new RankFragment();
        weekContributionFragment.setAccount(account);
        weekContributionFragment.setRanking_type(6);
        weekContributionFragment.setInRoomOrAll(true);
        weekContributionFragment.setInRoomOrOut(false);
        weekContributionFragment.setCsort(1);

        RankFragment monthContributionFragment = new RankFragment();
        monthContributionFragment.setAccount(account);
        monthContributionFragment.setRanking_type(6);
        monthContributionFragment.setInRoomOrAll(true);
        monthContributionFragment.setInRoomOrOut(false);
        monthContributionFragment.setCsort(2);

        RankFragment allContributionFragment = new RankFragment();
        allContributionFragment.setAccount(account);
        allContributionFragment.setRanking_type(6);
        allContributionFragment.setInRoomOrAll(true);
        allContributionFragment.setInRoomOrOut(false);
        allContributionFragment.setCsort(3);

        fragmentArrayList.add(dayContributionFragment);
        fragmentArrayList.add(weekContributionFragment);
        fragmentArrayList.add(monthContributionFragment);

        return fragmentArrayList;
    }

    @Override
    protected void initViewBind() {
        // Inflates activity_rank, whose title, pager and indicator initView configures, and makes
        // the back arrow close the screen.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rank);
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
    }
}
