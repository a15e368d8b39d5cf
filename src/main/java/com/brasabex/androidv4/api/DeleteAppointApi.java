/*
 * Collects a token and an invite id through setters and forwards both to deleteAppoint when
 * getObservable receives a Retrofit instance.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class DeleteAppointApi extends BaseMidApi {
    private String access_token;
    /**
     * Left at 0 if setInvite_id is never called.
     */
    private int invite_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setInvite_id(int invite_id) {
        this.invite_id = invite_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).deleteAppoint(access_token, invite_id);
    }
}
