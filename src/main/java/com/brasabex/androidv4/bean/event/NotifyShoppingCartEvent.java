/*
 * A payload-free marker that only its type distinguishes.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 通知购物车刷新事件
 */
public class NotifyShoppingCartEvent {

    public NotifyShoppingCartEvent() {
    }
}
