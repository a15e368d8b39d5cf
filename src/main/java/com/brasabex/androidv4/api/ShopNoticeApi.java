/*
 * Builds the shop-notice request on a Retrofit proxy of HttpPostService, taking the access token
 * from SpUtil's ACCESS_TOKEN entry, or an empty string if none is stored.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class ShopNoticeApi extends BaseMidApi {
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).shopNotice(SpUtil.getStringValue("ACCESS_TOKEN", ""));
    }
}
