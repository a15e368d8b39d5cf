/*
 * EventBus event carrying what its subscribers read.
 */
package com.brasabex.androidv4.bean;

public class GuardUserInfoEvent {

    private String account;

    public GuardUserInfoEvent(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
