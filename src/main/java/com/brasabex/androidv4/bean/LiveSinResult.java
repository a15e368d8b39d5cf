/*
 * Holds a check-in result: the number of check-in days and whether check-in is done, with plain
 * accessors.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class LiveSinResult extends BaseResultEntity {
    private int sinIn_day;//签到天数
    private boolean is_SinIn;//是否签到

    public int getSinIn_day() {
        return sinIn_day;
    }

    public void setSinIn_day(int sinIn_day) {
        this.sinIn_day = sinIn_day;
    }

    public boolean isIs_SinIn() {
        return is_SinIn;
    }

    public void setIs_SinIn(boolean is_SinIn) {
        this.is_SinIn = is_SinIn;
    }
}
