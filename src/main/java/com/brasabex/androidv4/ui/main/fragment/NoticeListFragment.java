/*
 * Shows one type of notice as a pull-to-refresh, load-more list and hands fetching and follow
 * actions to its presenter. newInstance stores the type in the arguments, and initViews passes it
 * to the presenter before binding the views. loadData, onRefresh and onLoadMore ask the presenter
 * for a page, and the presenter answers through refreshNoticeList, loadMoreNoticeList or
 * getNoticeFail. The list given to the adapter is never replaced, only changed in place, and the
 * adapter is notified after each change. Taps are routed by msgType: 2 opens trend comments, 7
 * opens order info, and head taps on other types open the sender's profile.
 */
package com.brasabex.androidv4.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.NoticeBean;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentNoticeListBinding;
import com.brasabex.androidv4.ui.main.presenter.HomeNoticeFragmentContrat;
import com.brasabex.androidv4.ui.main.presenter.HomeNoticeFragmentPresenter;
import com.brasabex.androidv4.ui.trends.activity.TrendsCommentsActivity;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.adapter.HomeNoticeAdapter;
import com.brasabex.androidv4.widget.dialog.ChatDialogFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.enums.FriendType;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.utils.ToastUtil;

public class NoticeListFragment extends MyAbsBasePFragment<HomeNoticeFragmentPresenter> implements HomeNoticeFragmentContrat.View, OnRefreshLoadMoreListener {
    /**
     * Final, so the adapter built in initView keeps seeing the same list that every callback
     * changes.
     */
    private final ArrayList<NoticeBean> informListItems = new ArrayList<>();
    /**
     * Set in initViews; the callbacks check it for null so that results arriving while no view is
     * bound are dropped.
     */
    private FragmentNoticeListBinding binding;
    private HomeNoticeAdapter homeNoticeAdapter;

    /**
     * The type is stored under "CONTENT_TYPE", the same key initViews reads back.
     */
    public static NoticeListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("CONTENT_TYPE", type);
        NoticeListFragment fragment = new NoticeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // With no arguments the presenter keeps whatever notice type it already had.
        if (getArguments() != null) {
            int tabType = getArguments().getInt("CONTENT_TYPE");
            mPresenter.setNoticeType(tabType);
        }
        binding = FragmentNoticeListBinding.bind(view);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_list;
    }


    private void initView() {
        // The empty-state view shows only its text, with the image hidden.
        binding.mViewNull.ivNullData.setVisibility(View.GONE);
        binding.mViewNull.tvNullData.setText(R.string.empty_hint1);

        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeNoticeAdapter = new HomeNoticeAdapter(informListItems, getActivity());
        binding.rvList.setAdapter(homeNoticeAdapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        homeNoticeAdapter.setOnClickItemListener(new HomeNoticeAdapter.OnClickItemListener() {
            @Override
            public void onClickFollow(int auth_state, String account, int pos, String nickName) {
                // Sends the opposite follow state: auth_state 0 sends 1, and any other value (for
                // example 2) sends 0.
                mPresenter.setFollowState((RxAppCompatActivity) getActivity(), auth_state == 0 ? 1 : 0, account, pos, nickName);
            }

            @Override
            public void onClickConfirm(int type, int pos) {
                // The presenter answers through setFollowType, which finds entries by message id
                // rather than by this position.
                mPresenter.setFollowType((RxAppCompatActivity) getActivity(), type, pos);
            }

            @Override
            public void onClickDelete() {

            }

            @Override
            public void onClickItem(int position) {
                // Ignores positions past the end, which can happen if the list shrank after a
                // refresh.
                if (informListItems.size() <= position) {
                    return;
                }
                if (informListItems.get(position).msgType == 2) {
                    showTrendInfo(informListItems.get(position).extendId);
                } else if (informListItems.get(position).msgType == 7) {
                    WkRouterUtils.go("ORDER_INFO", new ExtraData("ORDER_INFO_ID", informListItems.get(position).extendId).build());

                }
            }

            @Override
            public void onClickItemHead(int position) {
                // Unlike onClickItem, any msgType other than 2 or 7 falls through to the sender's
                // profile, looked up by account.
                if (informListItems.size() <= position) {
                    return;
                }
                if (informListItems.get(position).msgType == 2) {
                    showTrendInfo(informListItems.get(position).extendId);
                } else if (informListItems.get(position).msgType == 7) {
                    WkRouterUtils.go("ORDER_INFO", new ExtraData("ORDER_INFO_ID", informListItems.get(position).extendId).build());
                } else {
                    WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", informListItems.get(position).account).build());
                }
            }

            @Override
            public void onChat(int position) {
                // Builds a Friend from the notice's nickname, account and anchor level, and opens
                // the chat dialog for it as FriendType.Friend.
                NoticeBean noticeBean = informListItems.get(position);
                Friend friend = new Friend();
                friend.setNickname(noticeBean.nickname);
                friend.setAccount(noticeBean.account);
                friend.setAnchor_level(noticeBean.anchor_level);
                ChatDialogFragment.showChatDialog(getContext(), 1, friend, FriendType.Friend, getChildFragmentManager());
            }
        });
    }

    private void showTrendInfo(int id) {
        TrendsCommentsActivity.startAction(getContext(), id);
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        // The first load always asks for a refresh, never for more, so the list starts from the
        // first page.
        mPresenter.refreshNoticeList((RxAppCompatActivity) getActivity());
    }

    @Override
    public void getNoticeFail() {
        // Both spinners are stopped because a failure may come from either a refresh or a
        // load-more request.
        if (null != binding) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void refreshNoticeList(List<NoticeBean> list) {
        if (null != binding) {
            binding.refreshLayout.finishRefresh();
            // A refresh replaces the whole contents, and the empty tip shows only when the new
            // page is empty.
            informListItems.clear();
            informListItems.addAll(list);
            homeNoticeAdapter.notifyDataSetChanged();
            binding.mViewNull.llNullTip.setVisibility(informListItems.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void loadMoreNoticeList(List<NoticeBean> list) {
        if (null != binding) {
            binding.refreshLayout.finishLoadMore();
            // An empty page only stops the spinner, leaving the list and the empty tip as they
            // were.
            if (list.isEmpty()) {
                return;
            }
            // The start index is taken before addAll: with 20 items and 10 new ones, this notifies
            // start 20 with count 10.
            int listSize = informListItems.size();
            informListItems.addAll(list);
            homeNoticeAdapter.notifyItemRangeInserted(listSize, list.size());
            binding.mViewNull.llNullTip.setVisibility(informListItems.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showMsg(String data) {
        ToastUtil.show(data);
    }

    @Override
    public void setFollowSuccess(int auth_state, int pos) {
        // pos is the adapter position sent from onClickFollow, so it indexes the list as it was
        // when tapped.
        informListItems.get(pos).auth_state = auth_state;
        homeNoticeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setFollowType(int messageId, int followType) {
        // Every entry with a matching msgId is updated, so the result stays right even if a
        // refresh moved the entry.
        for (int i = 0; i < informListItems.size(); i++) {
            if (informListItems.get(i).msgId == messageId) {
                informListItems.get(i).applyState = followType;
            }
        }
        homeNoticeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down does the same as the first load: it fetches from the first page again.
        mPresenter.refreshNoticeList((RxAppCompatActivity) getActivity());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.loadMoreNoticeList((RxAppCompatActivity) getActivity());
    }
}
