/*
 * Requests the anchors recommended after login.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Takes a token in its constructor and returns the getLoginRecommendAnchor Observable from a
 * Retrofit proxy of HttpPostService.
 */
public class LoginRecommendAnchorApi extends BaseMidApi {

    private String access_token;

    /**
     * The token is fixed here, and there is no setter, so a different token needs a new object.
     */
    public LoginRecommendAnchorApi(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getLoginRecommendAnchor(access_token);
    }
}
