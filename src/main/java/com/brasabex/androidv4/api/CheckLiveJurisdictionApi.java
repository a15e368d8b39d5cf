/*
 * Passes a token, set through the only setter, to HttpPostService.checkLivePrivilege when
 * getObservable runs.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class CheckLiveJurisdictionApi extends BaseMidApi
{
    private String access_token;

    public void setAccess_token(String access_token)
    {
        this.access_token = access_token;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        return retrofit.create(HttpPostService.class).checkLivePrivilege(access_token);
    }
}
