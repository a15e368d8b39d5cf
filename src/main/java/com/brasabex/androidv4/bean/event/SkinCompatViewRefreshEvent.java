/*
 * Carries no payload; its class identity is the whole message.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 换肤事件
 */
public class SkinCompatViewRefreshEvent {

    public SkinCompatViewRefreshEvent() {
    }
}
