/*
 * EventBus event carrying what its subscribers read.
 */
package com.brasabex.androidv4.bean.event;

public class AtEvent {

    public String account;
    public String nick;

    public AtEvent(String account, String nick) {
        this.account = account;
        this.nick = nick;
    }

    public String getAccount() {
        return account;
    }
}
