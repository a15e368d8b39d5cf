/*
 * Builds an enter-room request from a token, an anchor account, a live id and a live stream id,
 * each supplied by its own setter, and sends them in that order to enterRoom.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class EnterRoomApi extends BaseMidApi {
    private String access_token;
    private String anchor_account;
    /**
     * live_id is an int (default 0) and live_stream_id a String (default null); both are sent
     * separately, and neither is derived from the other here.
     */
    private int live_id;
    private String live_stream_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAnchor_account(String anchor_account) {
        this.anchor_account = anchor_account;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setLive_stream_id(String live_stream_id) {
        this.live_stream_id = live_stream_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).enterRoom(access_token, anchor_account, live_id, live_stream_id);
    }
}
