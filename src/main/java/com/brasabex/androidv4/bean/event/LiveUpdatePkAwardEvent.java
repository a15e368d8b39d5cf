/*
 * Carries an int flag in a public field; its values are never checked.
 */
package com.brasabex.androidv4.bean.event;

/**
 * PK奖励状态更新
 */
public class LiveUpdatePkAwardEvent {
    public int isPkAward;

    public LiveUpdatePkAwardEvent(int isPkAward) {
        this.isPkAward = isPkAward;
    }
}
