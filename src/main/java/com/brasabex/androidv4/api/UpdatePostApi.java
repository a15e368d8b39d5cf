/*
 * Updates a post through HttpPostService.upDatePost, sending the access token, post id and comment
 * ids set beforehand; the getters only read those fields back.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class UpdatePostApi extends BaseMidApi {
    private String access_token;
    private int post_id;
    /**
     * A single String passed on unchanged; nothing here splits or validates it.
     */
    private String comment_ids;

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

    public String getComment_ids() {
        return comment_ids;
    }

    public void setComment_ids(String comment_ids) {
        this.comment_ids = comment_ids;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).upDatePost(access_token, post_id, comment_ids);
    }
}
