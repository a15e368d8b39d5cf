/*
 * Requests information about one account inside a live room, identified by both live_id and
 * roomId, with all values given through setters.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class LiveRoomUserInfoApi extends BaseMidApi {
    private String access_token;
    private int live_id;
    private String account;
    private String roomId;

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The order is token, live_id, roomId, account; roomId comes before account even though
        // the fields declare them the other way round, and unset values go out as null or 0.
        return retrofit.create(HttpPostService.class).getLiveRoomUserInfo(access_token,live_id,roomId,account);
    }
}
