/*
 * Requests appointment information for one invite id: setters fill token and invite id, and
 * getObservable hands both to HttpPostService.appointmentInfo, using 0 for an unset id.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class AppointmentInfoApi extends BaseMidApi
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
                .appointmentInfo(access_token, invite_id);
    }
}
