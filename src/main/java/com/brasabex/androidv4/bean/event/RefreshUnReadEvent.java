/*
 * A marker with no fields; only its class carries meaning.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 刷新未读消息
 */
public class RefreshUnReadEvent {

    public RefreshUnReadEvent() {
    }
}
