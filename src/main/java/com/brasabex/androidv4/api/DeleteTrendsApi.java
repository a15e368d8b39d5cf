/*
 * Wraps a token and a post id, each with a getter and setter, and passes them in that order to
 * deleteTrends on the service Retrofit creates inside getObservable.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class DeleteTrendsApi extends BaseMidApi {
    private String access_token;
    /**
     * Defaults to 0 until setPost_id runs.
     */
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
        return retrofit.create(HttpPostService.class).deleteTrends(access_token, post_id);
    }
}
