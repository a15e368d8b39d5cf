/*
 * Stores a token and a live id behind getters and setters and sends them to getLiveSinInDay on the
 * Retrofit-built service in getObservable.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class GetLiveSignApi extends BaseMidApi {
    private String access_token;
    /**
     * Stays 0 until setLive_id is called; the value goes out unchanged.
     */
    private int live_id;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getLiveSinInDay(access_token, live_id);
    }
}
