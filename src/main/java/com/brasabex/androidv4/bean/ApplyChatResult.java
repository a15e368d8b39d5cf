/*
 * Reply of applyChat (live/videoChat/apply), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class ApplyChatResult extends BaseResultEntity {

}
