/*
 * Reply of getUserStartGoodsList (mall/goods/getUserGoodsCommonList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

public class UserStartGoodsListResult extends BaseResultEntity {

    private List<Goods> list;

    public List<Goods> getList() {
        return list;
    }
}
