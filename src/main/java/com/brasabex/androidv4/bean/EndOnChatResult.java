package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * @Desc: 挂断私聊
 */

public class EndOnChatResult extends BaseResultEntity {

}
