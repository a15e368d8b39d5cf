/*
 * Two-state relation code used to pick which stored list is read or replaced.
 */
package io.vellenor.common.im.entity.enums;

/**
 * 好友类型
 */
public enum FriendType {

    /**
     * 未关注人
     */
    NotFriend(0),

    /**
     * 好友
     */
    Friend(1);

    private int mVale;

    FriendType(int value) {
        mVale = value;
    }

    public int value() {
        return mVale;
    }

    /**
     * Unknown codes such as 2 or -1 fall back to NotFriend.
     */
    public static FriendType valueOf(int value) {
        switch (value) {
            case 0:
                return NotFriend;
            case 1:
                return Friend;
            default:
                return NotFriend;
        }
    }
}
