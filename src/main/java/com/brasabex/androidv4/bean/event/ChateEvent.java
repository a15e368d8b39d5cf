/*
 * Pairs a Friend with a FriendType from the IM entity package. Both references are stored as given
 * and can be replaced through setters, so every holder of the same instance sees the change.
 */
package com.brasabex.androidv4.bean.event;

import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.enums.FriendType;

public class ChateEvent {
    private Friend friend;
    private FriendType friendType;

    public ChateEvent(Friend friend, FriendType friendType) {
        this.friend = friend;
        this.friendType = friendType;
    }

    public FriendType getFriendType() {
        return friendType;
    }

    public void setFriendType(FriendType friendType) {
        this.friendType = friendType;
    }

    public Friend getFriend() {
        return friend;
    }

    public void setFriend(Friend friend) {
        this.friend = friend;
    }
}
