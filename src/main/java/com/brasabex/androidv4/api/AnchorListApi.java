/*
 * Requests one page of the anchor list.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Paging request whose index and count are strings, so callers pass numbers already written as
 * text, for example "0" and "20".
 */
public class AnchorListApi extends BaseMidApi {

    private String access_token;
    private String index;
    private String count;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Sends the token, index and count in that order. Any field not set goes as null.
        return retrofit.create(HttpPostService.class).getAnchorList(access_token, index, count);
    }
}
