/*
 * Reports a share of a post through HttpPostService.trendShare, passing the access token, post id,
 * share type and if_like as set.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class TrendShareApi extends BaseMidApi {
    private String access_token;
    private int post_id;
    private String share_type;
    /**
     * if_like is an int, not a boolean, passed on unchanged; it is 0 if never set.
     */
    private int if_like;

    public void setIf_like(int if_like) {
        this.if_like = if_like;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).trendShare(access_token, post_id, share_type, if_like);
    }
}
