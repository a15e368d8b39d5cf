/*
 * Fetches a single post through HttpPostService.trendInfo with the access token and post id from
 * the setters; an unset post_id goes out as 0.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class TrendInfoApi extends BaseMidApi {
    private String access_token;
    private int post_id;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).trendInfo(access_token, post_id);
    }
}
