/*
 * Builds the notice tab. A grid of four shortcut items opens NoticeListActivity at the tapped
 * position, two summary rows show the latest official and notice messages, and a pager holds the
 * followed and not-followed chat lists under a title navigator. Message rows are filled from two
 * sources: the system-message request made by loadData and by pull-to-refresh, and a LiveData
 * stream of Friend updates observed for the fragment's lifecycle. Both paths go through
 * setSystemMsg, which also decides whether the notice row is shown. A pull-to-refresh reloads the
 * system messages and passes the refresh on to the visible chat page.
 */
package com.brasabex.androidv4.ui.main.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brasabex.androidv4.MyFragmentPagerAdapter;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.GetSystemMsgApi;
import com.brasabex.androidv4.api.SimpleHttpOnNextListener;
import com.brasabex.androidv4.bean.GetSystemMsgResult;
import com.brasabex.androidv4.bean.NoticeTopBean;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.FragmentHomeNoticeNewBinding;
import com.brasabex.androidv4.ui.im.fragment.ChatFriendFragment;
import com.brasabex.androidv4.ui.im.fragment.ChatUnFollowFragment;
import com.brasabex.androidv4.ui.main.activity.NoticeListActivity;
import com.brasabex.androidv4.util.LiveDataManager;
import com.brasabex.androidv4.widget.CustomLinearLayoutManager;
import com.brasabex.androidv4.widget.dialog.ChatDialogFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.enums.FriendType;
import io.vellenor.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;

public class NewHomeNoticeFragment extends MyAbsBaseFragment {

    private final List<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList;
    private FragmentHomeNoticeNewBinding binding;
    /**
     * Shortcut entries shown in the top grid, in display order; an entry's index is the position
     * passed to NoticeListActivity.
     */
    private List<NoticeTopBean> topList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_notice_new;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        binding = FragmentHomeNoticeNewBinding.bind(contentView);
        // Called with null at first, so the notice row starts hidden while the official row stays
        // visible and empty until data arrives.
        setSystemMsg(null, binding.layoutOfficial.getRoot());
        setSystemMsg(null, binding.layoutNotice.getRoot());
        initTopItem();
        binding.refreshLayout.setOnRefreshListener(() -> {
            getSystemMsg();
            int pos = binding.viewpager.getCurrentItem();
            // The bounds check covers an out-of-range pager position; fragmentList itself is
            // created further down, before any refresh can fire.
            if (pos >= 0 && pos < fragmentList.size()) {
                Fragment fragment = fragmentList.get(pos);
                // Only a page that implements OnRefreshListener is refreshed; other pages ignore
                // the pull.
                if (fragment instanceof SwipeRefreshLayout.OnRefreshListener) {
                    ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
                }
            }
        });
        titleList.add(getResources().getString(R.string.follow));
        titleList.add(getResources().getString(R.string.not_follow));
        fragmentList = new ArrayList<>();
        fragmentList.add(new ChatFriendFragment(false));
        fragmentList.add(new ChatUnFollowFragment(false));
        binding.viewpager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList));
        binding.viewpager.setCurrentItem(0);
        CommonNavigator commonNavigator = getCommonNavigator();
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        // Posted so it runs after layout, when nsv has a measured height; read earlier, that
        // height would be 0.
        binding.llChatList.post(() -> binding.llChatList.getLayoutParams().height = binding.nsv.getHeight());

        // A Friend whose account is "0" fills the official row and any other fills the notice row;
        // the observer is tied to this fragment's lifecycle.
        LiveDataManager.Companion.initManager().getFriend().observe(this, friend -> setSystemMsg(friend, friend.getAccount().equals("0")
                ? binding.layoutOfficial.getRoot() : binding.layoutNotice.getRoot()));
    }

    private CommonNavigator getCommonNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports no tabs while fragmentList is still null, so titleList is never read
                // before it is filled.
                return fragmentList == null ? 0 : fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorWhite));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_F26721));
                simplePagerTitleView.setOnClickListener(v -> binding.viewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles.
                return null;
            }
        });
        return commonNavigator;
    }

    @Override
    protected void loadData() {
        getSystemMsg();
    }

    private void initTopItem() {
        // The last argument of each entry is kept as given; the adapter below reads only the
        // title, icon and text colour.
        topList = new ArrayList<>();
        topList.add(new NoticeTopBean(getString(R.string.notice_top_item0), R.drawable.notice_top_icon0, getResources().getColor(R.color.color_FFF2B2), 1));
        topList.add(new NoticeTopBean(getString(R.string.notice_top_item1), R.drawable.notice_top_icon1, getResources().getColor(R.color.color_FFC0B2), 9));
        topList.add(new NoticeTopBean(getString(R.string.notice_top_item2), R.drawable.notice_top_icon2, getResources().getColor(R.color.color_B2E3FF), 6));
        topList.add(new NoticeTopBean(getString(R.string.notice_top_item3), R.drawable.notice_top_icon3, getResources().getColor(R.color.color_B2FFE3), 0));
        CommonAdapter<NoticeTopBean> noticeTopBeanCommonAdapter = getNoticeTopBeanCommonAdapter();
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(getActivity(), 4);
        // The four fixed entries are placed with scrolling turned off through setScroll(false).
        customLinearLayoutManager.setScroll(false);
        binding.rvTop.setLayoutManager(customLinearLayoutManager);
        binding.rvTop.setAdapter(noticeTopBeanCommonAdapter);
    }

    private CommonAdapter<NoticeTopBean> getNoticeTopBeanCommonAdapter() {
        CommonAdapter<NoticeTopBean> noticeTopBeanCommonAdapter = new CommonAdapter<NoticeTopBean>(getActivity(), R.layout.list_notice_top_item, topList) {
            @Override
            protected void convert(ViewHolder viewHolder, NoticeTopBean noticeListBean, int position) {

                viewHolder.setImageResource(R.id.iv_icon, noticeListBean.imageRes);
                viewHolder.setText(R.id.tv_title, noticeListBean.title);
                viewHolder.setTextColor(R.id.tv_title, noticeListBean.textColor);
            }
        };
        noticeTopBeanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                NoticeListActivity.startAction(getContext(), position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return noticeTopBeanCommonAdapter;
    }

    private void getSystemMsg() {
        GetSystemMsgApi getSystemMsgApi = new GetSystemMsgApi();
        HttpManager httpManager = new HttpManager(new SimpleHttpOnNextListener<GetSystemMsgResult>() {

            // The refresh indicator stops on success and on error alike, before any check, so it
            // never stays spinning.
            @Override
            public void onNext(GetSystemMsgResult resultData, String msgId) {
                binding.refreshLayout.setRefreshing(false);
                // A null result or a nonzero code leaves both rows as they were.
                if (resultData == null || resultData.getCode() != 0) {
                    return;
                }
                // The list field fills the official row and singlelist fills the notice row.
                setSystemMsg(resultData.list, binding.layoutOfficial.getRoot());
                setSystemMsg(resultData.singlelist, binding.layoutNotice.getRoot());
            }

            @Override
            public void onError(ApiException e) {
                binding.refreshLayout.setRefreshing(false);
                // After stopping the indicator, error handling is left to the listener interface's
                // default.
                SimpleHttpOnNextListener.super.onError(e);
            }
        }, (RxAppCompatActivity) getActivity());
        httpManager.doHttpDeal(getSystemMsgApi);

    }

    /**
     * With a null friend the row's texts and click handler stay as they were; only the notice
     * row's visibility changes.
     */
    private void setSystemMsg(Friend friend, View view) {
        if (friend != null) {
            ((TextView) view.findViewById(R.id.tv_nickname)).setText(friend.getNickname());
            ((TextView) view.findViewById(R.id.tv_message)).setText(friend.getMessage());
            ((TextView) view.findViewById(R.id.tv_time)).
                    setText(TimeUtil.getChatListFormatTime(String.valueOf(friend.getTime())));
            // The unread badge is shown only for a count above zero and hidden otherwise.
            final TextView tv_chat_un_read = ((TextView) view.findViewById(R.id.tv_chat_un_read));
            tv_chat_un_read.setText(String.valueOf(friend.unReadCount));
            tv_chat_un_read.setVisibility(friend.unReadCount > 0 ? View.VISIBLE : View.GONE);
            ((ImageView) view.findViewById(R.id.iv_head)).setImageResource(R.drawable.icon_default_message);
            // The click handler captures this friend, so a later update replaces it with a handler
            // bound to the newer one.
            view.setOnClickListener(v -> ChatDialogFragment.showChatDialog(getContext(), 1, friend, FriendType.Friend, getChildFragmentManager()));
        }
        // Only the notice row is hidden when there is no friend; the official row is never hidden
        // here.
        if (view == binding.layoutNotice.getRoot()) {
            binding.layoutNotice.getRoot().setVisibility(friend == null ? View.GONE : View.VISIBLE);
        }
    }
}
