/*
 * Response type adding no fields of its own to BaseResultEntity.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class ChargeScaGoldResult extends BaseResultEntity {
}
