/*
 * Sends a collect action on one post: setters fill token, post id and type, and getObservable
 * passes them to HttpPostService.setCollect.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class CollectTrendApi extends BaseMidApi
{
    private String access_token;
    /**
     * Held as a long, unlike the int ids used elsewhere in these requests.
     */
    private long post_id;
    private int type;

    public void setAccess_token(String access_token)
    {
        this.access_token = access_token;
    }

    public void setPost_id(long post_id)
    {
        this.post_id = post_id;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        return retrofit.create(HttpPostService.class).setCollect(access_token, post_id, type);
    }
}
