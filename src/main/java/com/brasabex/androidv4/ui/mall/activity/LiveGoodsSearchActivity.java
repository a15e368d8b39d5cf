/*
 * Runs a search screen whose store tab is always present and whose goods tab appears only when the
 * intent carries no "chooseEarningsAnchor" value. With that value present, the tab strip is hidden
 * and only the store fragment is built, receiving the value. Every edit of the search box and
 * every page switch sends the whole current text to the fragment on screen through searchData. The
 * activity subscribes to EventBus while alive: any ChooseEarningsAnchorEvent closes it, and
 * onDestroy unsubscribes.
 */
package com.brasabex.androidv4.ui.mall.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.ChooseEarningsAnchorEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityLiveGoodsSearchBinding;
import com.brasabex.androidv4.ui.mall.fragment.GoodsSearchFragment;
import com.brasabex.androidv4.ui.mall.fragment.SearchStoreFragment;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.navigator.ScaleTransitionPagerTitleView;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveGoodsSearchActivity extends MyAbsBaseActivity {

    /**
     * Set in initViewBind, and read by initViewsAndEvents and searchData, so initViewBind must
     * have run before either.
     */
    private ActivityLiveGoodsSearchBinding binding;


    /**
     * Parallel to fragmentList: index i names page i, so both lists must be built with the same
     * order and size.
     */
    private List<String> titleList;
    private List<Fragment> fragmentList;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // Integer.MIN_VALUE stands for "extra absent". With no extra, isHasGoodsTab is true and
        // two tabs are built; with an extra of 7, only the store tab exists and the strip is
        // hidden. A caller that passes MIN_VALUE itself gets the two-tab mode.
        int chooseEarningsAnchor = getIntent().getIntExtra("chooseEarningsAnchor", Integer.MIN_VALUE);
        boolean isHasGoodsTab = chooseEarningsAnchor == Integer.MIN_VALUE;
        if (!isHasGoodsTab) {
            binding.magicIndicator.setVisibility(View.GONE);
        }
        titleList = new LinkedList<>();
        titleList.add(getString(R.string.store));
        if (isHasGoodsTab) {
            titleList.add(getString(R.string.goods));
        }

        fragmentList = new LinkedList<>();
        // After recreation the pager shows the fragments the manager restored (tagged by the
        // pager id and position), so those instances are taken instead of new ones.
        Fragment restoredStore = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        Fragment restoredGoods = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        // The store fragment is always index 0 and takes the choose-mode flag plus the received
        // value.
        fragmentList.add(restoredStore != null ? restoredStore : new SearchStoreFragment(isHasGoodsTab ? 0 : 1, chooseEarningsAnchor));
        if (isHasGoodsTab) {
            fragmentList.add(restoredGoods != null ? restoredGoods : new GoodsSearchFragment());
        }


        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check only covers a call before fragmentList is assigned; afterwards
                // the count equals the number of built pages.
                return fragmentList != null ? fragmentList.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(16f);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.hint_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorWhite));
                // Switching the page here also fires onPageSelected, which refreshes the query for
                // the newly shown tab.
                simplePagerTitleView.setOnClickListener(view -> binding.pager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 1.5));
                // Half the window width, e.g. 540 px on a 1080 px window, matching one of two
                // titles spread evenly in adjust mode.
                indicator.setLineWidth(Util.getWindowWidth(context) >> 1);
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorWhite));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator so the line tracks
        // swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.pager);

        // A limit equal to the page count keeps every page alive, so switching tabs never tears
        // down a fragment's view.
        binding.pager.setOffscreenPageLimit(fragmentList.size());
        binding.pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Returns the prebuilt instances, the same objects searchData casts and calls
                // setQuery on.
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-applies the text typed while another tab was shown, so the new tab matches
                // the search box.
                searchData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every edit, including the clear button's empty text, so an emptied box
                // sends an empty query.
                searchData(binding.pager.getCurrentItem());
            }
        });
    }

    /**
     * position must be a valid index into fragmentList; a fragment of neither type is left
     * untouched.
     */
    private void searchData(int position) {
        Fragment fragment = fragmentList.get(position);
        if (fragment instanceof SearchStoreFragment) {
            ((SearchStoreFragment) fragment).setQuery(binding.etSearch.getText().toString());
        } else if (fragment instanceof GoodsSearchFragment) {
            ((GoodsSearchFragment) fragment).setQuery(binding.etSearch.getText().toString());
        }
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_goods_search);
        binding.ivBack.setOnClickListener(view -> finish());
        // Setting empty text triggers afterTextChanged, which forwards the empty query to the
        // current page.
        binding.tvClear.setOnClickListener(view -> binding.etSearch.setText(""));
    }

    /**
     * Delivered on the main thread so finish() runs there; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseEarningsAnchorEvent(ChooseEarningsAnchorEvent eventData) {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the bus's reference to this finished activity so no further events reach it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
