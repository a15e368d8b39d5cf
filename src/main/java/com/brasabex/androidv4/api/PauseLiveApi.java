/*
 * Describes a pause-live request that names the room by both a stream id string and a numeric live
 * id; getObservable forwards the token, stream id and live id, in that order, to
 * HttpPostService.pauseLive.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class PauseLiveApi extends BaseMidApi {

    private String access_token;
    /**
     * Null unless set, and sent as is.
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
        return apiService.pauseLive(access_token, live_stream_id,live_id);
    }
}
