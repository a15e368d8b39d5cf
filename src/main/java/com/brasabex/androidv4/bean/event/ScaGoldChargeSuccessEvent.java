/*
 * Stateless signal class whose only member is a no-argument constructor.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 金币操作成功
 */
public class ScaGoldChargeSuccessEvent {

    public ScaGoldChargeSuccessEvent() {
    }
}
