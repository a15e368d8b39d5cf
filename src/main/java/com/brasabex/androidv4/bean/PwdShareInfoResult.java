/*
 * Reply of getPwdShareInfo (live/pwdLiveShareInfo), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class PwdShareInfoResult extends BaseResultEntity {

}
