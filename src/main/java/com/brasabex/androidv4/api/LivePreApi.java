/*
 * Requests the live advance notice list.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Sends a stored token to HttpPostService.getLivePreList through a Retrofit proxy; a getter
 * exposes the index field.
 */
public class LivePreApi extends BaseMidApi {

    private String access_token;
    private int index;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The third argument is fixed at 0, and index is read at call time.
        return retrofit.create(HttpPostService.class).getLivePreList(access_token, index, 0);
    }
}
