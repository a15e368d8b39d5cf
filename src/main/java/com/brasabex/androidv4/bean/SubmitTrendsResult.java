/*
 * Reply of submitTrends (post/submit), updateTrends (post/updatePost), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class SubmitTrendsResult extends BaseResultEntity {

    private int post_id;

    public int getPost_id() {
        return post_id;
    }
}
