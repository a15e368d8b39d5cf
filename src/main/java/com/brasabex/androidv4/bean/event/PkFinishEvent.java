/*
 * Carries no data, so any two instances are indistinguishable.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 直播间PK结束事件
 */
public class PkFinishEvent {

    public PkFinishEvent() {
    }
}
