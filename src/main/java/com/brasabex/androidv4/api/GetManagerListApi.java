/*
 * Requests the managers (or muted users, by type) of a live room.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Carries a token, a live room id and a list type into HttpPostService.getManagerList, using a
 * Retrofit proxy built on each getObservable call.
 */
public class GetManagerListApi extends BaseMidApi {

    private String access_token;
    private int live_id;
    private int type;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Fields are read at call time, so every setter should run first; an unset live_id or type
        // goes out as 0.
        return retrofit.create(HttpPostService.class).getManagerList(access_token, live_id, type);
    }
}
