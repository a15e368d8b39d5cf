/*
 * Stateless class whose only member is a no-argument constructor.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 投票打开状态
 */
public class LiveVoteOpenEvent {
    public LiveVoteOpenEvent() {
    }
}
