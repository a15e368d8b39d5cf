/*
 * Requests one page of recommended trend posts.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Gathers a token, paging values and a post id and passes them to
 * HttpPostService.getRecommendTrend.
 */
public class RecommendTrendApi extends BaseMidApi {

    private String access_token;
    private int index;
    private int count;
    /**
     * Post id sent after the paging values; it stays 0 when unset.
     */
    private int post_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Arguments go in field order: token, index, count, post_id.
        return retrofit.create(HttpPostService.class).getRecommendTrend(access_token, index, count, post_id);
    }
}
