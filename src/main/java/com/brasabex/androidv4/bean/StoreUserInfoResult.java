/*
 * Reply of getStoreUserInfo (mall/store/getStoreUserInfo), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * Holds a single user profile: account, avatar, nickname and follow state, each read-only through
 * a getter.
 */
public class StoreUserInfoResult extends BaseResultEntity {

    private String account;
    private String pic_head_low;
    private String nickname;
    /**
     * Reads 0 when the reply omits it.
     */
    private int follow_state;

    public String getAccount() {
        return account;
    }

    public String getPic_head_low() {
        return pic_head_low;
    }

    public String getNickname() {
        return nickname;
    }

    public int getFollow_state() {
        return follow_state;
    }
}
