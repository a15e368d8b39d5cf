/*
 * Result type carrying a voiceLogId kept as a string and null until set.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class VoiceResult extends BaseResultEntity {

    private String voiceLogId;

    public String getVoiceLogId() {
        return voiceLogId;
    }

    public void setVoiceLogId(String voiceLogId) {
        this.voiceLogId = voiceLogId;
    }
}
