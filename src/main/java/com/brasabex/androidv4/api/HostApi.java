/*
 * Requests the host list for a given type, using the access token saved in SpUtil.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class HostApi extends BaseMidApi {


    private int type;

    public HostApi(int type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The token is fetched when the request is built, not when the object is created.
        String token = SpUtil.getStringValue("ACCESS_TOKEN", "");
        return retrofit.create(HttpPostService.class)
                .getHostList(token, type);
    }
}
