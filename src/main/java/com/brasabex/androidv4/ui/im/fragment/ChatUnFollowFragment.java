/*
 * Chat list fragment whose list type is FriendType.NotFriend; the no-argument constructor passes
 * false for bottomPadding to BaseChatListFragment.
 */
package com.brasabex.androidv4.ui.im.fragment;

import io.vellenor.common.im.entity.enums.FriendType;

public class ChatUnFollowFragment extends BaseChatListFragment {

    public ChatUnFollowFragment() {
        this(false);
    }

    public ChatUnFollowFragment(boolean bottomPadding) {
        super(bottomPadding);
    }

    @Override
    protected FriendType getListType() {
        return FriendType.NotFriend;
    }

}
