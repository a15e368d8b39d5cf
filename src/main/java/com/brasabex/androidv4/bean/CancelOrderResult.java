package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * 取消订单
 */
public class CancelOrderResult extends BaseResultEntity {
}
