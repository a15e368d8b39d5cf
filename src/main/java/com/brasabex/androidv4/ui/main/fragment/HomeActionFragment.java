/*
 * Builds a home tab that pairs a scrollable title indicator with a ViewPager of child fragments,
 * and wires top-bar buttons to the ranking, cart and goods-search screens. initViews fills
 * titleList and fragmentList in the same order so that tab i and page i match. The indicator's
 * click listener moves the pager, and ViewPagerHelper moves the indicator as the pager scrolls.
 * Both lists currently hold one entry: the fair title and a LiveGoodsHomeFragment.
 */
package com.brasabex.androidv4.ui.main.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.FragmentHomeActionPageBinding;
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsSearchActivity;
import com.brasabex.androidv4.ui.mall.activity.ShoppingCartActivity;
import com.brasabex.androidv4.ui.mall.fragment.LiveGoodsHomeFragment;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.magicindicator.ShaderNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeActionFragment extends MyAbsBaseFragment {

    private Typeface typeface;
    private List<String> titleList;
    private ArrayList<Fragment> fragmentList;
    private FragmentHomeActionPageBinding binding;
    CommonNavigator commonNavigator;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        binding = FragmentHomeActionPageBinding.bind(view);
        typeface = Typeface.DEFAULT;
        // Called after binding is assigned, since bindClick reads views from it.
        bindClick();
        titleList = new ArrayList<>();
        titleList.add(getResources().getString(R.string.fair));
        binding.magicIndicator7.setBackgroundColor(getResources().getColor(R.color.transparent));
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.85f);
        commonNavigator.setAdapter(new ShaderNavigatorAdapter() {

            @Override
            public String getTitleText(int i) {
                return titleList.get(i);
            }

            @Override
            public int getCount() {
                // Returns 0 instead of failing if the list has not been built yet.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public View.OnClickListener getItemClickListener(int index) {
                // Each tab captures its own index, so tapping tab 0 selects pager page 0.
                return v -> binding.homeViewpager.setCurrentItem(index);
            }
        });
        // Makes the navigator build its tab views from the adapter now that the titles exist.
        commonNavigator.notifyDataSetChanged();
        binding.magicIndicator7.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator7, binding.homeViewpager);

        fragmentList = new ArrayList<>();
        fragmentList.add(new LiveGoodsHomeFragment());
        // Uses the child fragment manager so the pages follow this fragment's lifecycle.
        binding.homeViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // A limit equal to the page count keeps every page alive instead of recreating it when it
        // is swiped away.
        binding.homeViewpager.setOffscreenPageLimit(fragmentList.size());
        binding.homeViewpager.setCurrentItem(0);
    }

    @Override
    protected void loadData() {

    }

    /**
     * The rank icon opens its screen through the router by key; the search text view and the
     * search icon both open the same search activity.
     */
    private void bindClick() {
        binding.ivRank.setOnClickListener(v -> {
            WkRouterUtils.go("RANK_LIST");
        });

        binding.ivShopCar.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ShoppingCartActivity.class));
        });

        binding.stvSearch.setOnClickListener(v -> startActivity(new Intent(getContext(), LiveGoodsSearchActivity.class)));
        binding.ivSearch.setOnClickListener(v -> startActivity(new Intent(getContext(), LiveGoodsSearchActivity.class)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_action_page;
    }
}
