/*
 * Response holding a single remain_time integer behind a plain getter and setter, zero when unset.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class CheckEnterPrivilegeResult extends BaseResultEntity {
    private int remain_time;

    public int getRemain_time() {
        return remain_time;
    }

    public void setRemain_time(int remain_time) {
        this.remain_time = remain_time;
    }
}
