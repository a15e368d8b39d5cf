/*
 * A marker with no fields and only a no-argument constructor.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 提现成功
 */
public class WithDrawSuccessEvent {

    public WithDrawSuccessEvent() {
    }
}
