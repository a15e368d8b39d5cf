/*
 * Wraps a list of LiveRecordBean entries with all-time and monthly totals, plus a type that says
 * whether the list holds hosts or viewers.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class LiveRecordResult extends BaseResultEntity {
    /**
     * The totals are Strings and are returned as stored. Nothing here adds them up or formats
     * them.
     */
    private String all_total;
    private String month_total;
    private int type;//1主播列表    2观众列表

    public String getAll_total() {
        return all_total;
    }

    public void setAll_total(String all_total) {
        this.all_total = all_total;
    }

    public String getMonth_total() {
        return month_total;
    }

    public void setMonth_total(String month_total) {
        this.month_total = month_total;
    }

    public List<LiveRecordBean> getLive_list() {
        return live_list;
    }

    public void setLive_list(List<LiveRecordBean> live_list) {
        this.live_list = live_list;
    }

    private List<LiveRecordBean> live_list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
