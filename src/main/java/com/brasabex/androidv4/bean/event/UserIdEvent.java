/*
 * EventBus event carrying what its subscribers read.
 */
package com.brasabex.androidv4.bean.event;

public class UserIdEvent {

    private String userId;
    private int count;

    public UserIdEvent(String userId, int count) {
        this.userId = userId;
        this.count = count;
    }

    public String getUserId() {
        return userId;
    }
}
