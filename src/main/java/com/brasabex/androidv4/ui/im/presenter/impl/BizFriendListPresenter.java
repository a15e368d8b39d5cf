/*
 * Presenter for a conversation list filtered by one FriendType. A push receiver is registered in
 * onCreate and removed in onDestroy. The list comes from local storage or from the server through
 * ChatManager, and the server calls treat result code 400 as success. Pushed chat messages either
 * publish to a shared LiveData friend or update a single unread row, and state broadcasts trigger
 * a full reload from the server.
 */
package com.brasabex.androidv4.ui.im.presenter.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.ui.im.presenter.interfaces.IFriendListPresenter;
import com.brasabex.androidv4.ui.im.presenter.interfaces.IFriendListView;
import com.brasabex.androidv4.util.HttpUtil;
import com.brasabex.androidv4.util.LiveDataManager;

import io.vellenor.common.im.Manager.ChatManager;
import io.vellenor.common.im.entity.ChatMessage;
import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.enums.ChatMsgType;
import io.vellenor.common.im.entity.enums.FriendType;
import io.vellenor.common.util.Action;
import io.vellenor.common.util.Util;

import java.util.List;

public class BizFriendListPresenter implements IFriendListPresenter {
    private String url = HttpUtil.CHAT_FRIEND_LIST_URL;
    private String urlDel = HttpUtil.CHAT_ADD_CANCEL_FOLLOW_URL;
    private IFriendListView mIFriendListView;
    private App mApp;
    private IMPushReceiver mIMPushReceiver;
    private FriendType mFriendType;

    public BizFriendListPresenter(App app, IFriendListView IFriendListView, FriendType friendType) {
        mIFriendListView = IFriendListView;
        mApp = app;
        mFriendType = friendType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerRec();
    }

    @Override
    public void onDestroy() {
        unRegisterReceiver();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    /**
     * 删除好友
     *
     * @param friend 删除的好友
     */
    @Override
    public void delFriend(final Friend friend) {
        // Code 400 makes the view remove this friend; any other code reports error state 12.
        ChatManager.getInstance().deleteFriend(C.BASE_URL + "msg/delChatUser", friend.getAccount(), new Action().new Two<Integer, List<Friend>>() {
            @Override
            public void invoke(Integer code, List<Friend> list) {
                if (code == 400) {
                    mIFriendListView.delFriendSuccess(friend);
                } else {
                    mIFriendListView.respondErrorState(12);
                }
            }
        });
    }

    @Override
    public void getLocalListData() {
        // The local list goes to the view whatever the code is.
        ChatManager.getInstance().getLocalFriendList(mFriendType, new Action().new Two<Integer, List<Friend>>() {
            @Override
            public void invoke(Integer code, List<Friend> chatMessages) {
                mIFriendListView.setFriendListAdapterData(chatMessages);
            }
        });
    }

    /**
     * 获取好友列表数据
     */
    @Override
    public void getListData() {
        // On code 400 the server list for mFriendType is passed to the view; otherwise error state
        // 11 is reported.
        ChatManager.getInstance().getFriendList(C.BASE_URL + "msg/chatList", mFriendType, new Action().new Two<Integer, List<Friend>>() {
            @Override
            public void invoke(Integer code, List<Friend> list) {
                if (code == 400) {
                    mIFriendListView.setFriendListAdapterData(list);
                } else {
                    mIFriendListView.respondErrorState(11);
                }
            }
        });
    }

    /**
     * 注册消息推送，注册成功之后开启监听
     */
    private void registerRec() {
        mIMPushReceiver = new IMPushReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_IM_CHAT");
        filter.addAction("BROADCAST_SYT_MSG");
        filter.addAction("BROADCAST_IM_CHAT_STATE");
        // On API 33 and above the receiver is registered as not exported; older versions have no
        // such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            App.getAppContext().registerReceiver(mIMPushReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            App.getAppContext().registerReceiver(mIMPushReceiver, filter);
        }
    }

    /**
     * 注销广播
     */
    private void unRegisterReceiver() {
        // The null check makes repeated calls harmless, since unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        if (mIMPushReceiver != null) {
            App.getAppContext().unregisterReceiver(mIMPushReceiver);
            mIMPushReceiver = null;
        }
    }


    /**
     * 接受服务器推送消息的广播
     */
    private class IMPushReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("BROADCAST_IM_CHAT".equals(intent.getAction())) {//IM消息
                // Exceptions anywhere in this branch are printed and go no further.
                try {
                    ChatMessage chatMessage = intent.getParcelableExtra("data");
                    Friend friend = new Friend(chatMessage);
                    String account = friend.getAccount();
                    // The system accounts "0" and "1" are posted to the shared LiveData and end
                    // handling here; any other friend goes on to update the list.
                    if (!TextUtils.isEmpty(account)) {
                        if (account.equals("0") || account.equals("1")) {
                            LiveDataManager.Companion.initManager().getFriend().setValue(friend);
                            return;
                        }
                    }

                    // Gift messages show [礼物] in the list preview instead of their content.
                    if (chatMessage.getBusiness_type() == ChatMsgType.Gift) {
                        friend.setMessage("[礼物]");
                    }
                    // Read state 2 is set first. The row reaches the view only when the friend's
                    // auth_state equals this list's FriendType value.
                    friend.setRead_state(2);
                    if (mFriendType.value() == friend.getAuth_state()) {
                        mIFriendListView.updateUnReadListData(friend);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!"BROADCAST_SYT_MSG".equals(intent.getAction())
                    && "BROADCAST_IM_CHAT_STATE".equals(intent.getAction())) {//消息已读或删除状态广播
                String data = intent.getStringExtra("data");
                if(Util.isNullOrEmpty(data)) return;
                getListData();
            }
        }
    }
}
