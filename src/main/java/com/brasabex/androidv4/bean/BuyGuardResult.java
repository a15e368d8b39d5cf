package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * 直播 - 购买守护
 */
public class BuyGuardResult extends BaseResultEntity {
}
