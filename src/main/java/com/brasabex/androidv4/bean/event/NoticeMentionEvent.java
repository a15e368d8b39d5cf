/*
 * Contains no state; its only constructor takes no arguments.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 通告页面刷新事件
 */
public class NoticeMentionEvent {

    public NoticeMentionEvent() {
    }
}
