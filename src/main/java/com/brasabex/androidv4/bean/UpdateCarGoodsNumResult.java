/*
 * Declares no members beyond those of BaseResultEntity.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class UpdateCarGoodsNumResult extends BaseResultEntity {
}
