/*
 * Sends an appointTo request for one invite id: setters fill token and invite id, and
 * getObservable passes both to HttpPostService; an unset id is sent as 0.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class AppointToApi extends BaseMidApi
{
    private String access_token;
    private int invite_id;

    public void setAccess_token(String access_token)
    {
        this.access_token = access_token;
    }

    public void setInvite_id(int invite_id)
    {
        this.invite_id = invite_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        return retrofit.create(HttpPostService.class)
                .appointTo(access_token, invite_id);
    }
}
