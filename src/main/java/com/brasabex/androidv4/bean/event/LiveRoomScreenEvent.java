/*
 * Has no fields, so only its class carries any meaning.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 直播间上下屏幕切换
 */
public class LiveRoomScreenEvent {

    public LiveRoomScreenEvent() {
    }
}
