/*
 * Carries a single int count, set once at construction and publicly mutable.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 礼物中奖事件
 */
public class LiveGiftWinEvent {

    public int times;

    public LiveGiftWinEvent(int times) {
        this.times = times;
    }
}
