/*
 * Stateless marker type; the empty constructor is its only member.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 点击pk结果
 */
public class PkConfirmEvent {

    public PkConfirmEvent() {
    }
}
