/*
 * No fields; an instance carries no information besides its class.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 单聊切换事件
 */
public class OneChatSwitchEvent {

    public OneChatSwitchEvent() {
    }
}
