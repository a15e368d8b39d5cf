/*
 * Carries an int type that is 0 when the no-argument constructor is used.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 好友动态列表刷新
 */
public class TrendListUpdateEvent {

    public int type;
    public TrendListUpdateEvent() {
    }
    public TrendListUpdateEvent(int type) {
        this.type = type;
    }
}
