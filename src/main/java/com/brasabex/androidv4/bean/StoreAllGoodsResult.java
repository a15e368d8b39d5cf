/*
 * Reply of getStoreAllGoods (mall/goods/getStoreGoodsCommonList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class StoreAllGoodsResult extends BaseResultEntity {

}
