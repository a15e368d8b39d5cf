/*
 * Holds a token and live id set through setters and passes whatever values they hold when
 * getObservable runs to HttpPostService.actionLike; fields never set go out as null and 0.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class ActionLikeApi extends BaseMidApi
{
    private String access_token;
    private int live_id;

    public String getAccess_token()
    {
        return access_token;
    }

    public void setAccess_token(String access_token)
    {
        this.access_token = access_token;
    }

    public int getLive_id()
    {
        return live_id;
    }

    public void setLive_id(int live_id)
    {
        this.live_id = live_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        return retrofit.create(HttpPostService.class)
                .actionLike(access_token, live_id);
    }
}
