/*
 * Adds an account to or removes it from the black list (of a live room when live_id is set).
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class PushBlackApi extends BaseMidApi {

    private String access_token;
    private String account;
    private String type;
    private int live_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).pushBlack(access_token, account, type, live_id);
    }
}
