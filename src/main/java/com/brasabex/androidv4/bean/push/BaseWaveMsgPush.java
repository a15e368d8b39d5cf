/*
 * Adds a text, a head picture, a live stream address and a background value to BasePush.
 */
package com.brasabex.androidv4.bean.push;

/**
 * 推送波消息,基类
 */
public class BaseWaveMsgPush extends BasePush {

    public String getPic_head_high() {
        return pic_head_high;
    }

    public void setPic_head_high(String pic_head_high) {
        this.pic_head_high = pic_head_high;
    }

    public String getLiveFlvUrl() {
        return live_flv_url;
    }

    /**
     * getLiveFlvUrl and setLiveFlvUrl read and write the live_flv_url field despite the different
     * naming.
     */
    public void setLiveFlvUrl(String live_flv_url) {
        this.live_flv_url = live_flv_url;
    }

    /**
     * text has a getter but no setter in this class.
     */
    private String text;//波消息文本
    /**
     * pic_head_high is public and also has accessors, so it can be reached either way.
     */
    public String pic_head_high;
    private String live_flv_url;


    public String getText() {
        return text;
    }

    private int background;

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

}
