/*
 * Pairs an account string with an int follow status; both are public and neither is validated.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 直播间 悬浮关注
 */
public class LiveRoomFollowEvent {
    public String account;
    public int follow_status;

    public LiveRoomFollowEvent(String account, int follow_status) {
        this.account = account;
        this.follow_status = follow_status;
    }
}
