/*
 * Reply of enterVoiceCheck (live/isPasswordVoice), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class CheckVoiceResult extends BaseResultEntity {

    public String password;
}
