/*
 * Shared chat list screen. Its presenter loads conversations of the type a subclass gives in
 * getListType. The list data flows from the presenter into setFriendListAdapterData, which drops
 * accounts "0" and "1" and adds one placeholder Friend at the end. updateUnReadListData moves an
 * incoming chat to the top and delFriendSuccess removes one. Reloads are started on resume, on
 * pull-to-refresh and on RefreshUnReadEvent, with isMoreLoading letting only one request run at a
 * time. Tapping an entry opens a chat dialog, and a long press offers deletion through the
 * presenter.
 */
package com.brasabex.androidv4.ui.im.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.RefreshUnReadEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.FragmentBaseChatListBinding;
import com.brasabex.androidv4.ui.im.presenter.impl.BizFriendListPresenter;
import com.brasabex.androidv4.ui.im.presenter.interfaces.IFriendListPresenter;
import com.brasabex.androidv4.ui.im.presenter.interfaces.IFriendListView;
import com.brasabex.androidv4.widget.dialog.ChatDialogFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import io.vellenor.common.im.db.ChatDbHelper;
import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.enums.FriendType;
import io.vellenor.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;

/**
 * Chat list.
 */

public abstract class BaseChatListFragment extends MyAbsBaseFragment implements IFriendListView, SwipeRefreshLayout.OnRefreshListener {

    private FragmentBaseChatListBinding    binding;
    private MultiItemTypeAdapter<Friend>   chatListAdapter;
    private LoadMoreWrapper<Friend>        mLoadMoreWrapper;
    private IFriendListPresenter           mPresenter;
    /**
     * True while a list request is running. It is set in getData and cleared when data arrives or
     * on error state 11.
     */
    private boolean                        isMoreLoading;
    private ChatDbHelper                   helper;
    /**
     * Backing list shared with the adapter. When not empty, its last element is always
     * mEmptyFriend, which both view delegates depend on.
     */
    private List<Friend>                   chatList    = new ArrayList<>();
    /**
     * Placeholder row, created once and compared by reference to skip clicks on it.
     */
    private Friend                         mEmptyFriend;
    private boolean                        isInLiveRoom;
    private boolean                        isFirst     = true;
    /**
     * Whether pull-to-refresh is enabled, fixed by the constructor.
     */
    private boolean                        mEnableRefresh;

    public BaseChatListFragment(boolean enableRefresh) {
        this.mEnableRefresh = enableRefresh;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_chat_list;
    }

    public void setInLiveRoom(boolean inLiveRoom) {
        isInLiveRoom = inLiveRoom;
    }


    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // initView must run before the presenter is made, because the presenter may call back into
        // the adapter and views.
        binding = FragmentBaseChatListBinding.bind(rootView);
        initView();
        try {
            helper = new ChatDbHelper(getActivity());
            // The presenter is built for the subclass's list type. If setup throws, the user is
            // told and the host activity closes.
            mPresenter = new BizFriendListPresenter(App.getAppContext(), this, getListType());
            mPresenter.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("data error");
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
        // Registered only once, because initViews can run again on a new view. onDestroyView
        // unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    private void initView() {
        binding.nullView.ivNullData.setVisibility(View.GONE);
        binding.nullView.tvNullData.setText(getResources().getString(R.string.empty_hint1));
        binding.swipeRefreshLayout.setEnabled(mEnableRefresh);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        binding.rvChatList.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));

        // The adapter wraps chatList itself, so changing the list and calling notify on the
        // wrapper is enough to redraw.
        chatListAdapter = new MultiItemTypeAdapter<>(getContext(), chatList);
        // every item except the trailing placeholder is a chat entry
        chatListAdapter.addItemViewDelegate(1, new ItemViewDelegate<Friend>() {
            @Override
            public boolean isForViewType(Friend item, int position) {
                // The type is chosen by position: with three items, positions 0 and 1 are chats
                // and position 2 is the placeholder.
                return position < chatList.size() - 1;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_im_friend_list;
            }

            @Override
            public void convert(ViewHolder holder, Friend friend, int position) {
                holder.setText(R.id.tv_nickname, friend.getNickname());
                holder.setText(R.id.tv_message, friend.getMessage());
                holder.setText(R.id.tv_time, TimeUtil.getChatListFormatTime(friend.getTime() + ""));
                ImageView imageView = holder.getView(R.id.iv_head);
                // Accounts "0" and "1" get a fixed default icon. Any other account loads its
                // low-resolution avatar, with a grey circle if loading fails.
                if (!friend.getAccount().equals("0") && !friend.getAccount().equals("1")) {
                    GlideApp.with(App.getAppContext()).load(friend.getPic_head_low()).error(R.drawable.circle_icon_gray).into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.icon_default_message);
                }

                // A zero or negative count hides the badge and blanks its text, so a recycled row
                // does not keep an old number.
                if (friend.unReadCount <= 0) {
                    holder.setVisible(R.id.tv_chat_un_read, false);
                    holder.setText(R.id.tv_chat_un_read, "");
                } else {
                    holder.setVisible(R.id.tv_chat_un_read, true);
                    holder.setText(R.id.tv_chat_un_read, String.valueOf(friend.unReadCount));
                }
                holder.setVisible(R.id.tv_read_state, false);
                holder.setText(R.id.tv_read_state, "");
            }
        });
        // the last item is the empty placeholder
        chatListAdapter.addItemViewDelegate(2, new ItemViewDelegate<Friend>() {
            @Override
            public boolean isForViewType(Friend item, int position) {
                return position == chatList.size() - 1;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.empty_layout;
            }

            @Override
            public void convert(ViewHolder holder, Friend friend, int position) {
            }
        });
        chatListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Rows are read back from the adapter's data, which is chatList. The placeholder
                // row ignores taps.
                Friend friend = chatListAdapter.getDatas().get(position);
                if (friend == mEmptyFriend) {
                    return;
                }

                ChatDialogFragment.showChatDialog(BaseChatListFragment.this.getContext(), 1, friend, FriendType.Friend, BaseChatListFragment.this.getChildFragmentManager());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                Friend friend = chatListAdapter.getDatas().get(position);
                if (friend == mEmptyFriend) {
                    return false;
                }

                // Account "0" can never be deleted, and neither can the placeholder. Confirming
                // the dialog asks the presenter to delete, which answers with delFriendSuccess or
                // error state 12.
                if (friend.getAccount().equals("0")) {
                    return false;
                }
                final AlertDialog dialog = new AlertDialog.Builder(BaseChatListFragment.this.getContext()).setMessage(getString(R.string.im_delete_friend)).setPositiveButton(getString(R.string.confirm), (di, i) -> mPresenter.delFriend(friend)).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        di.dismiss();
                    }
                }).create();
                dialog.show();

                return false;
            }
        });

        // The RecyclerView is given the wrapper, not the inner adapter, so every change
        // notification goes through mLoadMoreWrapper.
        mLoadMoreWrapper = new LoadMoreWrapper<Friend>(chatListAdapter);
        mLoadMoreWrapper.setOnLoadMoreListener(() -> {
        });
        binding.rvChatList.setAdapter(mLoadMoreWrapper);
    }


    @Override
    protected void loadData() {
    }

    @Override
    public void updateUnReadListData(Friend friend) {
        int i = 0;
        for (i = 0; i < chatList.size(); i++) {
            if (chatList.get(i).getAccount().equals(friend.getAccount())) {
                break;
            }
        }
        // When the loop ran through without a match, i equals the size, meaning the account is
        // new; it starts at 1 unread.
        if (i >= chatList.size()) {
            friend.unReadCount = 1;
            chatList.add(0, friend);
        } else {
            int unRead = chatList.get(i).unReadCount;
            friend.unReadCount = unRead;
            friend.unReadCount += 1;
            chatList.remove(i);
            chatList.add(0, friend);
        }
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(RefreshUnReadEvent event) {
        // Any unread refresh event reloads the whole list from the presenter.
        getData();
    }

    @Override
    public void setFriendListAdapterData(List<Friend> data) {
        // The presenter may answer after the view is destroyed; without a binding there is nothing
        // to update.
        if (binding == null) {
            return;
        }

        // system accounts "0" and "1" are not shown in the list
        List<Friend> systemAccountFriends = new ArrayList<>();

        int size = data.size();
        if (data != null) {
            for (int i = 0; i < size; i++) {

                if (TextUtils.equals("0", data.get(i).getAccount())) {
                    systemAccountFriends.add(data.get(i));
                }

                if (TextUtils.equals("1", data.get(i).getAccount())) {
                    systemAccountFriends.add(data.get(i));
                }
            }
        }
        // Matches are collected first and removed afterwards, so the loop above never changes the
        // list while it walks it.
        for (int i = 0; i < systemAccountFriends.size(); i++) {
            data.remove(systemAccountFriends.get(i));
        }

        // An empty result only shows the empty tip. chatList keeps its old contents in this case.
        if (data == null || data.isEmpty()) {
            binding.nullView.llNullTip.setVisibility(View.VISIBLE);
            binding.rvChatList.setVisibility(View.GONE);
        } else {
            binding.nullView.llNullTip.setVisibility(View.GONE);
            binding.rvChatList.setVisibility(View.VISIBLE);
            chatList.clear();
            chatList.addAll(data);
            if (mEmptyFriend == null) {
                mEmptyFriend = new Friend();
                mEmptyFriend.setAccount("mEmptyFriend");
            }
            // The placeholder is added after the real entries, so it is always the last item, as
            // the view delegates expect.
            chatList.add(mEmptyFriend);
        }

        // Each answer ends the refresh spinner and frees getData to make another request.
        binding.swipeRefreshLayout.setRefreshing(false);
        isMoreLoading = false;
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void respondErrorState(int state) {
        // State 11 only resets loading and the spinner. State 12 shows a delete-failed toast, and
        // other states are ignored.
        switch (state) {
            case 11:
                isMoreLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                break;
            case 12:
                ToastUtil.show(R.string.im_delete_faild);
                break;
            default:
                break;
        }
    }

    @Override
    public void delFriendSuccess(Friend friend) {
        int size = chatList.size();
        // The loop walks backwards, so removing an entry does not shift the indices still to be
        // checked; every row with that account is removed.
        for (int i = size - 1; i >= 0; i--) {
            if (chatList.get(i).getAccount().equals(friend.getAccount())) {
                chatList.remove(i);
            }
        }

        // Only the placeholder being left, or nothing at all when it was never created, counts as
        // empty and shows the tip.
        if (chatList.size() == (mEmptyFriend == null ? 0 : 1)) {
            binding.nullView.llNullTip.setVisibility(View.VISIBLE);
            binding.rvChatList.setVisibility(View.GONE);
        }
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    private void getData() {
        if (mPresenter != null) {
            // A request already running makes this a no-op, so refresh, resume and events cannot
            // stack requests.
            if (!isMoreLoading) {
                isMoreLoading = true;
                mPresenter.getListData();
            }
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unregister matches the register in initViews, so a destroyed view no longer receives
        // events; the presenter is then released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * Chooses which conversations the presenter loads for this list.
     */
    protected abstract FriendType getListType();
}
