/*
 * Declares nothing beyond BaseResultEntity; it holds only what that base class holds.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class OperateResult extends BaseResultEntity {
}
