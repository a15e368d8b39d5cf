/*
 * Holds no state: each getObservable call looks up the "ACCESS_TOKEN" value through SpUtil and
 * sends only that to deleteAccount.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class DeleteAccountApi extends BaseMidApi {
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).deleteAccount(SpUtil.getStringValue("ACCESS_TOKEN", ""));
    }
}
