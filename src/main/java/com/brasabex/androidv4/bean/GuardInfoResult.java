/*
 * Result wrapper that bundles a GuardBean, two int prices and a list of GuardBeforeBean past
 * entries on top of BaseResultEntity.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * @desc: 守护详情
 */
public class GuardInfoResult extends BaseResultEntity {

    private GuardBean guard_info;
    /**
     * Both prices are plain ints that read 0 until set; nothing here relates interval_price to
     * default_price.
     */
    private int interval_price;
    private int default_price;
    /**
     * Null until set; the getter returns the stored list, not a copy.
     */
    private List<GuardBeforeBean> history_guard;

    public int getInterval_price() {
        return interval_price;
    }

    public void setInterval_price(int interval_price) {
        this.interval_price = interval_price;
    }

    public int getDefault_price() {
        return default_price;
    }

    public void setDefault_price(int default_price) {
        this.default_price = default_price;
    }

    public GuardBean getGuard_info() {
        return guard_info;
    }

    public void setGuard_info(GuardBean guard_info) {
        this.guard_info = guard_info;
    }

    public List<GuardBeforeBean> getHistory_guard() {
        return history_guard;
    }

    public void setHistory_guard(List<GuardBeforeBean> history_guard) {
        this.history_guard = history_guard;
    }
}
