/*
 * Declares nothing beyond BaseResultEntity, so it carries only what that base type holds.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class LoginOutResult extends BaseResultEntity {
}
