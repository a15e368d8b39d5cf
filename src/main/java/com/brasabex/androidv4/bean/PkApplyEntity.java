/*
 * Carries one int, preset_time, which is 0 until setPreset_time is called.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class PkApplyEntity extends BaseResultEntity {

    private int preset_time;

    public int getPreset_time() {
        return preset_time;
    }

    public void setPreset_time(int preset_time) {
        this.preset_time = preset_time;
    }
}
