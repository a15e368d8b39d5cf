/*
 * Requests details of one appointment: setters fill token and appointment id, and getObservable
 * passes them to HttpPostService.appointDetail, sending 0 when the id was never set.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class AppointmentDetailApi extends BaseMidApi
{
    private String access_token;
    private int appoint_id;

    public void setAccess_token(String access_token)
    {
        this.access_token = access_token;
    }

    public void setAppoint_id(int appoint_id)
    {
        this.appoint_id = appoint_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        return retrofit.create(HttpPostService.class)
                .appointDetail(access_token, appoint_id);
    }
}
