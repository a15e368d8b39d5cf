/*
 * Reply of getHostUserList (live/getHostUserList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class HotKingResult extends BaseResultEntity {

}
