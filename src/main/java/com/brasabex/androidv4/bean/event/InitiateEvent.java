/*
 * Carries a live_pk_status code, fixed at construction, plus a preset_time that may be changed
 * later.
 */
package com.brasabex.androidv4.bean.event;

public class InitiateEvent {
    private final int live_pk_status;
    private int preset_time;

    public int getPreset_time() {
        return preset_time;
    }

    public void setPreset_time(int preset_time) {
        this.preset_time = preset_time;
    }

    /**
     * Leaves preset_time at its default of 0 until setPreset_time is called.
     */
    public InitiateEvent(int live_pk_status) {
        this.live_pk_status = live_pk_status;

    }

    public InitiateEvent(int live_pk_status, int preset_time) {
        this.live_pk_status = live_pk_status;
        this.preset_time = preset_time;
    }

    public int getLive_pk_status() {
        return live_pk_status;
    }
}
