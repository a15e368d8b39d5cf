/*
 * Holds four strings, each behind a plain getter and setter that store and return the value
 * unchanged. All four start null and nothing checks their format, so any caller using an address
 * must handle a null or malformed value itself.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class ObsLiveInfoResult extends BaseResultEntity {

    private String live_rtmp_url;//拉流 RTMP地址
    private String live_flv_url;//拉流 HTTP—FLV地址
    private String push_url;//推流地址
    private String live_stream_id;//直播流ID

    public String getLive_rtmp_url() {
        return live_rtmp_url;
    }

    public void setLive_rtmp_url(String live_rtmp_url) {
        this.live_rtmp_url = live_rtmp_url;
    }

    public String getLive_flv_url() {
        return live_flv_url;
    }

    public void setLive_flv_url(String live_flv_url) {
        this.live_flv_url = live_flv_url;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public String getLive_stream_id() {
        return live_stream_id;
    }

    public void setLive_stream_id(String live_stream_id) {
        this.live_stream_id = live_stream_id;
    }
}
