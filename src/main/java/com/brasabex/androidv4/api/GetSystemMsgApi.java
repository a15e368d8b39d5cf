/*
 * Builds the system-message request from the supplied Retrofit, sending the access token read from
 * SpUtil.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class GetSystemMsgApi extends BaseMidApi {

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Reading the token here instead of in a constructor uses whatever value is stored when
        // the request is built.
        return retrofit.create(HttpPostService.class)
                .getSystemMsg(SpUtil.getStringValue("ACCESS_TOKEN", ""));
    }
}
