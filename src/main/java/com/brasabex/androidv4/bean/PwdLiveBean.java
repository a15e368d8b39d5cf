/*
 * Plain record of an account, a live id and a time value, all three supplied together through the
 * only constructor.
 */
package com.brasabex.androidv4.bean;

/**
 * 带密码直播间以来记录过的用户信息类
 */

public class PwdLiveBean {
    /**
     * 用户名
     */
    private String account;
    /**
     * 直播间id
     */
    private int live_id;
    /**
     * 存储当前时间
     */
    private long time;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * There is no no-arg constructor, so every instance starts with all three values given. The
     * setters can change them afterwards.
     */
    public PwdLiveBean(String account, int live_id, long time) {
        this.account = account;
        this.live_id = live_id;
        this.time = time;
    }
}
