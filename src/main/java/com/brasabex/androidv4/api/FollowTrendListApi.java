/*
 * Requests one page of the posts of followed users.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Paging values are ints that start at 0. account is null and post_id is 0 unless set, so a caller
 * that pages without them sends those defaults.
 */
public class FollowTrendListApi extends BaseMidApi {

    private String access_token;
    private int index;
    private int count;
    private String account;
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

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Sends the token, index, count, account and post_id in field order, reading them when the
        // observable is built.
        return retrofit.create(HttpPostService.class).getFollowTrendsList(access_token, index, count, account, post_id);
    }
}
