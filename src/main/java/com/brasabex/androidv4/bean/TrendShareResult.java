/*
 * Adds no members to BaseResultEntity.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class TrendShareResult  extends BaseResultEntity {
}
