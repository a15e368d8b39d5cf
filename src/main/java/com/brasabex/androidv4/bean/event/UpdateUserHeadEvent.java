/*
 * Carries no data; an instance signals purely through its class.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 刷新用户信息头部
 */
public class UpdateUserHeadEvent {

    public UpdateUserHeadEvent() {
    }
}
