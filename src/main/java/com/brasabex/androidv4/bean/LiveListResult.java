/*
 * Holds one page of live rooms plus extras: an official room entry, a log entry, banner insert
 * blocks and two string flags. All fields are private with plain accessors and no checks, so nulls
 * pass through as received.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class LiveListResult extends BaseResultEntity {
    private List<LiveItemBean> live_list;
    private LiveItemBean is_official_live;//官方直播间
    /**
     * Despite its name this is a single LiveItemBean, not a list.
     */
    private LiveItemBean liveLogInfoArray;//直播日志
    private List<LiveListInsertBean> banner_list;//首页banner数据和类型
    /**
     * Typed as a String rather than a boolean. The class does no conversion.
     */
    private String is_popularity_more;//欧冠等直播播放标识

    public String getVvip_msg() {
        return vvip_msg;
    }

    public void setVvip_msg(String vvip_msg) {
        this.vvip_msg = vvip_msg;
    }

    /**
     * Also a String, and the class does not parse it.
     */
    private String vvip_msg;//vviplist是否在线

    public List<LiveItemBean> getLive_list() {
        return live_list;
    }

    public LiveItemBean getIs_official_live() {
        return is_official_live;
    }

    public void setIs_official_live(LiveItemBean is_official_live) {
        this.is_official_live = is_official_live;
    }

    public void setLive_list(List<LiveItemBean> live_list) {
        this.live_list = live_list;
    }

    public LiveItemBean getLiveLogInfoArray() {
        return liveLogInfoArray;
    }

    public void setLiveLogInfoArray(LiveItemBean liveLogInfoArray) {
        this.liveLogInfoArray = liveLogInfoArray;
    }

    public String getIs_popularity_more() {
        return is_popularity_more;
    }

    public void setIs_popularity_more(String is_popularity_more) {
        this.is_popularity_more = is_popularity_more;
    }

    public List<LiveListInsertBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<LiveListInsertBean> banner_list) {
        this.banner_list = banner_list;
    }
}
