/*
 * Likes or unlikes a post through HttpPostService.trendsLike, sending the access token, post id,
 * is_like flag and poster account set beforehand; the getters only read back those same fields.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class TrendsLikeApi extends BaseMidApi {
    private String access_token;
    private int post_id;
    /**
     * Sent as the like state; it stays false unless setIs_like(true) is called, so an unset
     * request sends false.
     */
    private boolean is_like;
    private String poster_account;

    public String getPoster_account() {
        return poster_account;
    }

    public void setPoster_account(String poster_account) {
        this.poster_account = poster_account;
    }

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

    public boolean is_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).trendsLike(access_token, post_id, is_like, poster_account);
    }
}
