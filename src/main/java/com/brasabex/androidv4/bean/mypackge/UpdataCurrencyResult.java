package com.brasabex.androidv4.bean.mypackge;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * 更新微客币
 */

public class UpdataCurrencyResult extends BaseResultEntity {
}
