/*
 * Event with no fields; the empty constructor only creates the signal.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 大圈变小圈
 */
public class BigToSmallEvent {

    public BigToSmallEvent() {

    }
}
