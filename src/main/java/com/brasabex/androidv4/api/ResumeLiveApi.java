/*
 * Sends a resume-live request: the token, stream id and live id are set separately, and
 * getObservable passes them to HttpPostService.resumeLive.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class ResumeLiveApi extends BaseMidApi {
    private String access_token;
    /**
     * The stream id is a string and the live id an int; both are sent, so set both.
     */
    private String live_stream_id;
    private int live_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLive_stream_id(String live_stream_id) {
        this.live_stream_id = live_stream_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        return apiService.resumeLive(access_token, live_stream_id,live_id);
    }
}
