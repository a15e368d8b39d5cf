/*
 * Reply of liveRoomAdv (live/getLiveRoomAward), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * A single reply object, not a list, with an ad unit id, a link, an image, a title and a task id;
 * every field has only a getter.
 */
public class LiveRoomAdvResult extends BaseResultEntity {

    private String ad_unit_id;
    private String url;
    /**
     * Reads 0 when absent, so 0 cannot be told apart from a missing task id.
     */
    private int task_id;
    private String img_url;
    private String title;

    public String getAd_unit_id() {
        return ad_unit_id;
    }

    public String getUrl() {
        return url;
    }

    public int getTask_id() {
        return task_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getTitle() {
        return title;
    }
}
