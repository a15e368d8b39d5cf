/*
 * Empty subclass of BaseResultEntity.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class UpdatePwdResult extends BaseResultEntity {
}
