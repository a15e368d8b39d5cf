/*
 * Reply of getProprietaryGoodsCommonList (mall/goods/getProprietaryGoodsCommonList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

/**
 * Holds a list of Goods from the goods list reply; getList returns null when the reply omits list.
 */
public class ProprietaryGoodsCommonListResult extends BaseResultEntity {

    private List<Goods> list;

    public List<Goods> getList() {
        return list;
    }
}
