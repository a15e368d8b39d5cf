/*
 * Reply of sendMsg (msg/sendMsg), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class SendMsgResult extends BaseResultEntity {

}
