/*
 * No fields or behavior; an instance carries no payload beyond its type.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 刷新直播间商店列表
 */
public class LiveStoreListRefreshEvent {

    public LiveStoreListRefreshEvent() {
    }
}
