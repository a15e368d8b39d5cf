/*
 * API result that adds a follow_state int to BaseResultEntity. The value is only stored and
 * returned, and its meanings are not defined here.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * @Desc: 关注主播
 */

public class FollowStateResult extends BaseResultEntity {

    private int follow_state;


    public int getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(int follow_state) {
        this.follow_state = follow_state;
    }
}
