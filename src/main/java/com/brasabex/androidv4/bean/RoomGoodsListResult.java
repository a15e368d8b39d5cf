/*
 * Reply of getRoomGoodsList (mall/goods/roomGoodsList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

public class RoomGoodsListResult extends BaseResultEntity {

    public int goods_count;
    private List<Goods> list;

    public List<Goods> getList() {
        return list;
    }
}
