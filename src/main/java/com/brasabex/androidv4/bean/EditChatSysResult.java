package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * @Desc: 修改私聊价格接口
 */

public class EditChatSysResult extends BaseResultEntity {

}
