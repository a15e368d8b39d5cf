/*
 * Holds nothing; an instance conveys meaning purely through its class.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 退出登录事件
 */
public class LogoutEvent {

    public LogoutEvent() {
    }
}
