/*
 * Deletes a comment of a trend post.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * post_id and comment_id both start at 0. Set both to name the comment.
 */
public class DeleteCommentApi extends BaseMidApi {

    private String access_token;
    private int post_id;
    private int comment_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Passes the token, post_id and comment_id in that order, through a new proxy on each
        // call.
        return retrofit.create(HttpPostService.class).deleteComment(access_token, post_id, comment_id);
    }
}
