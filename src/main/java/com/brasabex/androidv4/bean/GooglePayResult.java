/*
 * Result wrapper that adds one int, total_diamond, to what BaseResultEntity holds; it reads 0
 * until set.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class GooglePayResult extends BaseResultEntity {

    private int total_diamond;

    public int getTotal_diamond() {
        return total_diamond;
    }

    public void setTotal_diamond(int total_diamond) {
        this.total_diamond = total_diamond;
    }
}
