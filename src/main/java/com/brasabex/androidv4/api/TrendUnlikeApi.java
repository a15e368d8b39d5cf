/*
 * Sends a dislike or undo for a post through HttpPostService.trendUnlike, with the poster's
 * account included alongside the post id.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class TrendUnlikeApi extends BaseMidApi {
    private String access_token;
    private int post_id;
    /**
     * Defaults to false, so a request built without setDislike always sends false.
     */
    private boolean dislike;
    private String poster_account;

    public String getPoster_account() {
        return poster_account;
    }

    public void setPoster_account(String poster_account) {
        this.poster_account = poster_account;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public void setDislike(boolean dislike) {
        this.dislike = dislike;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).trendUnlike(access_token, post_id, dislike, poster_account);
    }
}
