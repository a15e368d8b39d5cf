/*
 * Requests which accounts are bound to the user.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Needs only the token; build one instance per request.
 */
public class BindInforApi extends BaseMidApi {

    private String access_token;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Reads the token when the observable is built, so setAccess_token must be called first.
        return retrofit.create(HttpPostService.class).getBindInfor(access_token);
    }
}
