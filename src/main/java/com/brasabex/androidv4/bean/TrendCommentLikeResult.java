/*
 * Subclass of BaseResultEntity with no members of its own.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class TrendCommentLikeResult extends BaseResultEntity {
}
