/*
 * Plain string holder for one past entry (avatar image, nickname, account and a time), each with a
 * getter and setter; GuardInfoResult keeps a list of these.
 */
package com.brasabex.androidv4.bean;

/**
 * @desc: 守护历史列表
 */
public class GuardBeforeBean {

    private String pic_head_low;
    private String nickname;
    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    private String history_time;
    private String account;

    public String getPic_head_low() {
        return pic_head_low;
    }

    public void setPic_head_low(String pic_head_low) {
        this.pic_head_low = pic_head_low;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHistory_time() {
        return history_time;
    }

    public void setHistory_time(String history_time) {
        this.history_time = history_time;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
