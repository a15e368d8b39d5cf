/*
 * Extends BaseResultEntity and adds a goods_num count and a goods_commonids string.
 */
package com.brasabex.androidv4.bean.event;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class H5SelectGoodsEvent extends BaseResultEntity {
    public int goods_num;
    public String goods_commonids;
}
