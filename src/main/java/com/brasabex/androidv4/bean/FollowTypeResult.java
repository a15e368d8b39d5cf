package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * @Desc: 关注接口状态
 */

public class FollowTypeResult extends BaseResultEntity<FollowTypeResult> {

}
