/*
 * Fetches share info for a live room: the token and live id are set, can be read back through
 * getters, and getObservable passes both to HttpPostService.getPwdShareInfo.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class PwdShareInfoApi extends BaseMidApi {

    private String access_token;
    /**
     * Defaults to 0 when no live id is set.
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
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        return apiService.getPwdShareInfo(access_token, live_id);
    }
}
