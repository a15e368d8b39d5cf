/*
 * Flat record of public fields with no accessors or constructors; it stores both a long time and a
 * String dateTime, and nothing keeps the two in step.
 */
package com.brasabex.androidv4.bean;

public class NoticeBean {
    public String message;
    public String title;
    public String message_id;
    public String nickname;
    public String head_url;
    public String messageLast;
    public String messageFirst;
    public long time;

    public int anchor_level;
    public int extendId;
    public int msgId;
    public int msgType;
    public String account;
    public int applyState;
    public String sex;
    public String goods_image;
    public int auth_state;

    public String postUrl;

    public String dateTime;

}
