/*
 * Chat list limited to the Friend type. The no-argument constructor leaves pull-to-refresh
 * disabled.
 */
package com.brasabex.androidv4.ui.im.fragment;

import io.vellenor.common.im.entity.enums.FriendType;

public class ChatFriendFragment extends BaseChatListFragment {
    public ChatFriendFragment() {
        this(false);
    }

    public ChatFriendFragment(boolean enableRefresh) {
        super(enableRefresh);
    }

    @Override
    protected FriendType getListType() {
        return FriendType.Friend;
    }
}
