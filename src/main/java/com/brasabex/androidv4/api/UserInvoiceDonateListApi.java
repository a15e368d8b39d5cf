/*
 * Requests the invoice donate list with no caller-set fields; the access token is read from SpUtil
 * under the ACCESS_TOKEN key each time getObservable runs.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class UserInvoiceDonateListApi extends BaseMidApi {

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class)
                .getInvoiceDonateList(SpUtil.getStringValue("ACCESS_TOKEN", ""));
    }
}
