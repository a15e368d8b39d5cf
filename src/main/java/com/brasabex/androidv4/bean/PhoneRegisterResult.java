/*
 * No members of its own; it carries only what BaseResultEntity holds.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class PhoneRegisterResult extends BaseResultEntity {
}
