/*
 * Reply of setTagList (live/getLiveTags), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class LiveTagResult extends BaseResultEntity {

}
