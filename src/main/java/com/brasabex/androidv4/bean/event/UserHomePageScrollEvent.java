/*
 * Stateless marker; the no-argument constructor is its only member.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 用户主页，item数量或者滚动刷新主页状态栏
 */
public class UserHomePageScrollEvent {

    public UserHomePageScrollEvent() {
    }
}
