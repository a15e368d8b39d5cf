/*
 * Subclass of BaseResultEntity with no fields or methods.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class UpdateAddressResult extends BaseResultEntity {
}
