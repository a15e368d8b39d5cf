/*
 * Posts a comment on a trend post, as a reply when reply_id is set.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * reply_id stays 0 unless setReply_id is called, and content is null if never set.
 */
public class CommentApi extends BaseMidApi {

    private String access_token;
    private int post_id;
    private String content;
    private int reply_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // content goes before post_id in the call, the reverse of the field order. Keep this order
        // if the fields are reordered.
        return retrofit.create(HttpPostService.class).comment(access_token, content, post_id, reply_id);
    }
}
