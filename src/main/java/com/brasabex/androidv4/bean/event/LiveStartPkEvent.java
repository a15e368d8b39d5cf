/*
 * A stateless marker class; every instance is interchangeable with any other.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 直播间PK事件
 */
public class LiveStartPkEvent {
    public LiveStartPkEvent() {
    }
}
