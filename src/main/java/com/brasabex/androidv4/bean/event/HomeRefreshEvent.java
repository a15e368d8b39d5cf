/*
 * No fields; an instance only marks that the event occurred.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 首页刷新
 */
public class HomeRefreshEvent {
    public HomeRefreshEvent() {

    }
}
