/*
 * Subclass of BaseResultEntity that adds no members.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class UpdateInforResult extends BaseResultEntity {
}
