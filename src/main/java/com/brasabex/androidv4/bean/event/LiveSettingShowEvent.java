/*
 * Empty marker type with no state; only its class distinguishes it.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 直播设置显示事件
 */
public class LiveSettingShowEvent {

    public LiveSettingShowEvent() {
    }
}
