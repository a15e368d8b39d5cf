/*
 * Requests one page of trend posts.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * All seven values are read by getObservable, so they must be set before the request is built; an
 * unset int goes out as 0.
 */
public class TrendsListApi extends BaseMidApi {

    private String access_token;
    private String account;
    /**
     * index and count select the page; the server interprets them, and nothing here checks their
     * range.
     */
    private int index;
    private int count;
    private int postType;
    private int post_id;
    private int type;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The call order is token, index, count, account, post_id, type, postType; account sits
        // after the paging values and postType comes last, unlike the field order.
        return retrofit.create(HttpPostService.class).getTrendsList(access_token, index, count, account, post_id, type, postType);
    }
}
