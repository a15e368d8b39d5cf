/*
 * Subclass of BaseResultEntity that declares nothing further.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class TrendUnlikeResult extends BaseResultEntity {
}
