/*
 * Carries one black_account string, stored as given by the constructor, with a getter and a setter
 * to read or replace it.
 */
package com.brasabex.androidv4.bean.event;

public class BlackRemoveMsgEvent {
    private String black_account;

    public BlackRemoveMsgEvent(String black_account) {
        this.black_account = black_account;
    }

    public String getBlack_account() {
        return black_account;
    }

    public void setBlack_account(String black_account) {
        this.black_account = black_account;
    }
}
