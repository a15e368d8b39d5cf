/*
 * Response wrapping a TrendsItem list, which stays null unless set.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * 推荐动态 data model
 */
public class RecommendTrendResult extends BaseResultEntity {

    /**
     * Package-private, so classes in this package can read the list without going through the
     * getter.
     */
    List<TrendsItem> list;

    public List<TrendsItem> getList() {
        return list;
    }

    public void setList(List<TrendsItem> list) {
        this.list = list;
    }
}
