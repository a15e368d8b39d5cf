/*
 * Reply of endLive (live/endLive), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import java.io.Serializable;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * Serializable, so the end-of-live summary can be passed between screens.
 */
public class EndLiveResult extends BaseResultEntity implements Serializable {

    private boolean keep_game;
    /**
     * isAuthor and live_id are public fields; live_id also has a getter, and isAuthor has none.
     */
    public boolean isAuthor;
    public int live_id;
    private String total_time;
    private int audience_num;
    private String tickets;
    private String pic_head_low;
    private String nickname;
    private String account;

    public int getLive_id() {
        return live_id;
    }

    public boolean isKeep_game() {
        return keep_game;
    }

    public String getTotal_time() {
        return total_time;
    }

    public int getAudience_num() {
        return audience_num;
    }

    public String getTickets() {
        return tickets;
    }

    public String getPic_head_low() {
        return pic_head_low;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAccount() {
        return account;
    }
}
