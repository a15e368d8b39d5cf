/*
 * Response type that adds no fields to BaseResultEntity.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class PushBlackResult extends BaseResultEntity {
}
