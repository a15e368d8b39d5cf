/*
 * Sends only the token to getLiveTags; the token comes from setAccess_token rather than from
 * SpUtil.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class GetLiveTagsApi extends BaseMidApi {
    /**
     * Null if the setter is never called.
     */
    private String access_token;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getLiveTags(access_token);
    }
}
