/*
 * API result holding a public list of Gift items and a separate giftNum. Nothing here derives
 * giftNum from the list size.
 */
package com.brasabex.androidv4.bean;

import app.io.vellenor.anim.bean.Gift;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class GetGiftWallResult extends BaseResultEntity {
    public List<Gift> list;
    public int giftNum;
}
