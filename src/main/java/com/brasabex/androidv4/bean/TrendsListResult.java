/*
 * Result type wrapping a list of TrendsItem entries; getList returns null until setList stores
 * one.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class TrendsListResult extends BaseResultEntity {

    private List<TrendsItem> list;

    public List<TrendsItem> getList() {
        return list;
    }

    public void setList(List<TrendsItem> list) {
        this.list = list;
    }





}
