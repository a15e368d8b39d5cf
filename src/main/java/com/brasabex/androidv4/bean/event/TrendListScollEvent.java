/*
 * No state at all; instances are interchangeable type markers.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 动态是否在顶部(用于动态置顶按钮）
 */
public class TrendListScollEvent {

    public TrendListScollEvent() {
    }
}
