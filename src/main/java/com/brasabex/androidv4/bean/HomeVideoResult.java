/*
 * Reply of getHomeVideoList (live/getHotVideo), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class HomeVideoResult extends BaseResultEntity {

}
