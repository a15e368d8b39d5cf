/*
 * Builds the personal tab: a two-page pager with a management page and a personal-info page under
 * a title strip, plus cart, chat and side-menu buttons. titleList and fragmentList are filled in
 * matching order, so each title index names its page, and the personal page is selected at start.
 */
package com.brasabex.androidv4.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.SlidingMenuEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.FragmentParentPersonBinding;
import com.brasabex.androidv4.ui.mall.activity.ShoppingCartActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.magicindicator.ShaderNavigatorAdapter;

import java.util.LinkedList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的父碎片
 */
public class ParentPersonFragment extends MyAbsBaseFragment {

    private FragmentParentPersonBinding binding;
    private List<String> titleList;
    private List<Fragment> fragmentList;
    /**
     * Kept in a field so that activity results can be forwarded to it.
     */
    private InfoNewFragment infoNewFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parent_person;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        titleList = new LinkedList<>();
        titleList.add(getString(R.string.my_management));
        titleList.add(getString(R.string.personal_page));
        binding = FragmentParentPersonBinding.bind(view);
        fragmentList = new LinkedList<>();
        fragmentList.add(new MyManagementFragment());
        infoNewFragment = new InfoNewFragment();
        // The personal page is given the stored account, which is empty when none has been saved.
        infoNewFragment.setAccount(SpUtil.getStringValue("ACCOUNT", ""));
        fragmentList.add(infoNewFragment);
        CommonNavigator commonNavigator = getCommonNavigator();
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

        });
        // Keeps both pages alive, so neither is rebuilt when the user swipes.
        binding.viewpager.setOffscreenPageLimit(fragmentList.size());
        // Opens on the personal page, at index 1, rather than on management.
        binding.viewpager.setCurrentItem(1);
        initClickListener();
    }

    private CommonNavigator getCommonNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new ShaderNavigatorAdapter() {
            @Override
            public String getTitleText(int index) {
                return titleList.get(index);
            }

            @Override
            public View.OnClickListener getItemClickListener(int index) {
                // Tapping a title moves the pager to that page.
                return view -> binding.viewpager.setCurrentItem(index);
            }

            @Override
            public int getCount() {
                // Returns 0 if titleList has not been built yet.
                return titleList == null ? 0 : titleList.size();
            }
        });
        return commonNavigator;
    }

    @Override
    protected void loadData() {

    }

    private void initClickListener() {
        binding.ivCart.setOnClickListener(view -> startActivity(new Intent(getContext(), ShoppingCartActivity.class)));
        binding.ivChat.setOnClickListener(view -> WkRouterUtils.go("CHAT_LIST"));
        // Posts a SlidingMenuEvent on the default bus for its subscribers.
        binding.ivOther.setOnClickListener(view -> EventBus.getDefault().post(new SlidingMenuEvent()));
    }

    /**
     * Forwards every result, whatever its request code, to the personal page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (infoNewFragment != null) {
            infoNewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
