/*
 * Reads the ACCESS_TOKEN value from SpUtil at the moment getObservable runs and passes it alone to
 * getInvoiceList.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class UserInvoiceListApi extends BaseMidApi {
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class)
                .getInvoiceList(SpUtil.getStringValue("ACCESS_TOKEN", ""));
    }
}
