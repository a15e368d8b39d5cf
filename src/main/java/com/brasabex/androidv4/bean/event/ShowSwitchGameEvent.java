/*
 * A marker with no state; only a no-argument constructor exists.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 显示gameSetting里面的切换游戏
 */
public class ShowSwitchGameEvent {

    public ShowSwitchGameEvent() {
    }
}
