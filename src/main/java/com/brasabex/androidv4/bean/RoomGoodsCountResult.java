/*
 * Extends BaseResultEntity with one int count, goods_count, behind a plain getter and setter.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class RoomGoodsCountResult extends BaseResultEntity {
	private int goods_count;

	public int getGoods_count() {
		return goods_count;
	}

	public void setGoods_count(int goods_count) {
		this.goods_count = goods_count;
	}
}
