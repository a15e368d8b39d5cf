/*
 * Empty subclass of BaseResultEntity, so its type alone identifies this response.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class EmailRegisterResult extends BaseResultEntity {

}
