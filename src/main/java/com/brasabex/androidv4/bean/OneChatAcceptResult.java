/*
 * Adds no fields or methods to BaseResultEntity, so it carries only what that base class holds.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class OneChatAcceptResult extends BaseResultEntity{
}
