/*
 * Reply of getGoodsDetail (mall/goods/goodsDetail), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class SearchGoodsDetailResult extends BaseResultEntity {

}
