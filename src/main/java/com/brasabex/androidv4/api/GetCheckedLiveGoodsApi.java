/*
 * Has no fields; it reads the "ACCESS_TOKEN" value through SpUtil when getObservable runs and
 * passes it as the only argument to getCheckedLiveGoods.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class GetCheckedLiveGoodsApi extends BaseMidApi {

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getCheckedLiveGoods(SpUtil.getStringValue("ACCESS_TOKEN", ""));
    }
}
