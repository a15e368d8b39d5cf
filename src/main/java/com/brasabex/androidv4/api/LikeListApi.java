/*
 * Requests one page of the users who liked a trend post.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Gathers a token, a post id and paging values, then hands them to HttpPostService.getLikeList
 * from a Retrofit proxy.
 */
public class LikeListApi extends BaseMidApi {

    /**
     * The field is named accessToken here, unlike the access_token of the other request classes,
     * so its setter is setAccessToken.
     */
    private String accessToken;
    private int post_id;
    private int index;
    private int count;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The post id is followed by start index and page size; unset ints go out as 0.
        return retrofit.create(HttpPostService.class).getLikeList(accessToken, post_id, index, count);
    }
}
