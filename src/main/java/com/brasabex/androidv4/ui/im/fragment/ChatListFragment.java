/*
 * Builds a two-page conversation screen: a pager with the followed and not-followed chat lists
 * under a tab strip whose titles come from titleList. The back icon dismisses the hosting dialog
 * when setDialogFragment has supplied one, and otherwise finishes the activity, so the same
 * fragment works inside a dialog or as a full screen.
 */
package com.brasabex.androidv4.ui.im.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brasabex.androidv4.MyFragmentPagerAdapter;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.FragmentChatListBinding;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Conversations in two tabs, followed and not followed. Back closes the chat dialog it sits in,
 * or else its activity.
 */
public class ChatListFragment extends MyAbsBaseFragment {
    private FragmentChatListBinding binding;
    /**
     * Optional host dialog; it stays null unless setDialogFragment is called before back is
     * tapped.
     */
    private DialogFragment dialogFragment;
    private final List<String> titleList = new ArrayList<>();

    public static ChatListFragment newInstance() {
        return new ChatListFragment();
    }

    public void setDialogFragment(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        binding = FragmentChatListBinding.bind(rootView);
        binding.ivBack.setOnClickListener(v -> {
            if (dialogFragment != null) {
                // Unlike a plain dismiss, this does not throw if the host's state has already been
                // saved.
                dialogFragment.dismissAllowingStateLoss();
            } else {
                requireActivity().finish();
            }
        });
        // The list is a field that outlives the view, so it is cleared first; without this a
        // recreated view would show four tabs.
        titleList.clear();
        titleList.add(getString(R.string.follow));
        titleList.add(getString(R.string.not_follow));
        // Page order must match titleList: index 0 is the followed list and index 1 the
        // not-followed list.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ChatFriendFragment(true));
        fragmentList.add(new ChatUnFollowFragment(true));
        // Uses the child fragment manager because the pages are nested inside this fragment.
        binding.viewpager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the two titles evenly across the strip instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setText(titleList.get(index));
                titleView.setTextSize(14);
                titleView.setNormalColor(getResources().getColor(R.color.colorWhite));
                titleView.setSelectedColor(getResources().getColor(R.color.color_F26721));
                titleView.setOnClickListener(v -> binding.viewpager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // There is no indicator, so the selected tab is marked only by its selected text
                // colour.
                return null;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Links pager swipes and page changes to the tab strip so the highlighted title follows
        // the page.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
    }

    @Override
    protected void loadData() {
    }
}
