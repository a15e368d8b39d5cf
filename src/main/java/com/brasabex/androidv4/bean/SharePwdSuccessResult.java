/*
 * Result type carrying one string, live_pwd, behind its getter and setter; it stays null until
 * set.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class SharePwdSuccessResult extends BaseResultEntity {

    private String live_pwd;

    public String getLive_pwd() {
        return live_pwd;
    }

    public void setLive_pwd(String live_pwd) {
        this.live_pwd = live_pwd;
    }
}
