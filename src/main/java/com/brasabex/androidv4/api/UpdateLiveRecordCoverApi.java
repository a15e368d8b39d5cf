/*
 * Changes a live record's cover through HttpPostService.updateLiveRecordCover.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class UpdateLiveRecordCoverApi extends BaseMidApi {

    private String access_token;
    private String live_cover;
    private int live_id;

    /**
     * All values are fixed here, with no setters, so each change needs a new instance.
     */
    public UpdateLiveRecordCoverApi(String access_token, String live_cover, int live_id) {
        this.access_token = access_token;
        this.live_cover = live_cover;
        this.live_id = live_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).updateLiveRecordCover(access_token, live_cover, live_id);
    }
}
