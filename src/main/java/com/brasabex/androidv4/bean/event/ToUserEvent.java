/*
 * Carries one account string in a public field, stored as given.
 */
package com.brasabex.androidv4.bean.event;

public class ToUserEvent {

    public ToUserEvent(String account) {
        this.account = account;
    }

    public String account;
}
