/*
 * Builds the simple-user-info request from the supplied Retrofit, passing the access token stored
 * in SpUtil.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class GetSimpleUserInfoApi extends BaseMidApi {

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The token is read on every call, so a token saved later still applies.
        return retrofit.create(HttpPostService.class)
                .getSimpleUserInfo(SpUtil.getStringValue("ACCESS_TOKEN", ""));
    }
}
