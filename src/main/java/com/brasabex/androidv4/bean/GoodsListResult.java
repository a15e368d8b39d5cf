/*
 * Reply of getNewGoodsList (goods/getNewGoodsCommonList), getGoodsList (mall/goods/classGoodsCommonList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

public class GoodsListResult extends BaseResultEntity {

    public List<Goods> list;

    public List<Goods> getList() {
        return list;
    }
}
