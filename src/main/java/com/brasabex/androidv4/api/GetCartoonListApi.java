/*
 * Holds no state: getObservable fetches the value saved under "ACCESS_TOKEN" through SpUtil each
 * time and sends it alone to getCartoonList.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class GetCartoonListApi extends BaseMidApi {
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getCartoonList(SpUtil.getStringValue("ACCESS_TOKEN", ""));
    }
}
