package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * 删除座驾返回实体
 */
public class RemoveCarResult extends BaseResultEntity {
}
