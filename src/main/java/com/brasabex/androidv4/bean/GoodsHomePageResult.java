/*
 * Result wrapper that adds one GoodsClass and a list of GoodsType to what BaseResultEntity holds.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class GoodsHomePageResult extends BaseResultEntity {


    private GoodsClass goods_class;
    /**
     * Stays null until set; the getter returns the stored list as is.
     */
    private List<GoodsType> goods_type;

    public GoodsClass getGoods_class() {
        return goods_class;
    }

    public void setGoods_class(GoodsClass goods_class) {
        this.goods_class = goods_class;
    }

    public List<GoodsType> getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(List<GoodsType> goods_type) {
        this.goods_type = goods_type;
    }
}
