/*
 * Deletes or hides a live playback record.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * live_id is a String here, not an int. status is an int that starts at 0 when not set.
 */
public class DeletRecordApi extends BaseMidApi {

    private String access_token;
    private String live_id;
    private int status;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Sends the token, live_id and status in field order, reading them at call time.
        return retrofit.create(HttpPostService.class).deleteRecord(access_token, live_id, status);
    }
}
