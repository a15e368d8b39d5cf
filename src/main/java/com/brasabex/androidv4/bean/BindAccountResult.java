/*
 * Empty subtype of BaseResultEntity that adds no fields or methods.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class BindAccountResult extends BaseResultEntity{
}
