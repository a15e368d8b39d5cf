/*
 * Bundles a code, aura_time, message, live id and exit flag, built through one of four
 * constructors that each set a longer leading run of those fields. Fields a constructor skips keep
 * defaults, so new PkSurrenderEvent(5) has aura_time 0, msg null, liveId 0 and isExit() false.
 */
package com.brasabex.androidv4.bean.event;

/**
 * Game通知关闭投降
 */
public class PkSurrenderEvent {
    private int code;
    private int aura_time;
    private String msg;
    private int liveId;
    /**
     * Stored as an int but exposed only through isExit(), which maps 1 to true and any other
     * value, such as 0 or 2, to false; there is no getter for the raw number.
     */
    private int isExit;
    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getAura_time() {
        return aura_time;
    }

    public void setAura_time(int aura_time) {
        this.aura_time = aura_time;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public PkSurrenderEvent(int code) {
        this.code = code;
    }

    public boolean isExit(){
        return isExit == 1;
    }

    public void setIsExit(int isExit) {
        this.isExit = isExit;
    }

    public PkSurrenderEvent(int code, int aura_time, String msg) {
        this.code = code;
        this.aura_time = aura_time;
        this.msg = msg;
    }

    public PkSurrenderEvent(int code, int aura_time, String msg, int liveId) {
        this.code = code;
        this.aura_time = aura_time;
        this.msg = msg;
        this.liveId = liveId;
    }

    public PkSurrenderEvent(int code, int aura_time, String msg, int liveId, int isExit) {
        this.code = code;
        this.aura_time = aura_time;
        this.msg = msg;
        this.liveId = liveId;
        this.isExit = isExit;
    }
}
