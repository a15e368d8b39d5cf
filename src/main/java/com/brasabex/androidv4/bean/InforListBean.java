/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

/**
 * One user row, used as the element type of InforListResult and LiveSeekResult lists: profile
 * fields, follow state, live state and title, and the flags isManager and isBeBlack. follow_state
 * is the only private field with a setter, so it is the only one other code can change in place
 * through an accessor.
 */
public class InforListBean {

    public String pic_head_low;
    public int level;
    public String nickname;
    private String signature;
    private int follow_state;
    private int sex;
    private String account;
    /**
     * isManager and isBeBlack are public with no accessors; they are read and written directly and
     * stay false when the reply omits them.
     */
    public boolean isManager;
    private boolean liveState;
    private String liveTitle;
    private String pic_head_high;
    public boolean isBeBlack;
    private String userId;

    public String getPic_head_low() {
        return pic_head_low;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSignature() {
        return signature;
    }

    public int getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(int follow_state) {
        this.follow_state = follow_state;
    }

    public int getSex() {
        return sex;
    }

    public String getAccount() {
        return account;
    }

    public boolean isLiveState() {
        return liveState;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getPic_head_high() {
        return pic_head_high;
    }

    public String getUserId() {
        return userId;
    }
}
