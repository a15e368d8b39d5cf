/*
 * No fields or logic; an instance is a pure type marker.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 动态视图刷新事件
 */
public class SelectDynamicListEvent {

    public SelectDynamicListEvent() {
    }
}
