/*
 * Response carrying a reward_emo count and a describe_task text, each behind a plain getter and
 * setter; they are zero or null when unset.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class CheckLiveRoomRewardResult extends BaseResultEntity {
    private int reward_emo;
    private String describe_task;

    public int getReward_emo() {
        return reward_emo;
    }

    public void setReward_emo(int reward_emo) {
        this.reward_emo = reward_emo;
    }

    public String getDescribe_task() {
        return describe_task;
    }

    public void setDescribe_task(String describe_task) {
        this.describe_task = describe_task;
    }
}
