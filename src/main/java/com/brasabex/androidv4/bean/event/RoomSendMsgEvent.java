/*
 * Bundles a message string with three boolean flags and an AtEvent reference, all set together by
 * the only constructor and each replaceable afterwards.
 */
package com.brasabex.androidv4.bean.event;

public class RoomSendMsgEvent {

    private boolean isAuthor;
    /**
     * Stored as given; empty or null text is not rejected here.
     */
    private String msg;
    private boolean isDanwu;
    private boolean isAt;
    /**
     * isAt and atEvent are stored independently, so nothing ties a true isAt to a non-null atEvent
     * or a false one to null.
     */
    private AtEvent atEvent;

    public RoomSendMsgEvent(boolean isAuthor, String msg, boolean isDanwu, boolean isAt, AtEvent atEvent) {
        this.isAuthor = isAuthor;
        this.msg = msg;
        this.isDanwu = isDanwu;
        this.isAt = isAt;
        this.atEvent = atEvent;
    }

    public boolean isAuthor() {
        return isAuthor;
    }

    public void setAuthor(boolean author) {
        isAuthor = author;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isDanwu() {
        return isDanwu;
    }

    public void setDanwu(boolean danwu) {
        isDanwu = danwu;
    }

    public boolean isAt() {
        return isAt;
    }

    public void setAt(boolean at) {
        isAt = at;
    }

    public AtEvent getAtEvent() {
        return atEvent;
    }

    public void setAtEvent(AtEvent atEvent) {
        this.atEvent = atEvent;
    }
}
