package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * 邀请码点赞
 */

public class InviteLikeResult extends BaseResultEntity {
}
