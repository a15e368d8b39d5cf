/*
 * Has no fields; its only constructor takes no arguments.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 切换播放流事件
 */
public class SwitchPlaySteamEvent {

    public SwitchPlaySteamEvent() {
    }
}
