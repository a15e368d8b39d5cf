/*
 * Submits payment of a live order identified by order_id and pay_sn, using the access token stored
 * in SpUtil.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class LiveOrderPayApi extends BaseMidApi {
    private int order_id;
    private String pay_sn;

    /**
     * Leaves order_id at 0 and pay_sn null, and no setters exist to change them later.
     */
    public LiveOrderPayApi() {
    }

    public LiveOrderPayApi(int order_id, String pay_sn) {
        this.order_id = order_id;
        this.pay_sn = pay_sn;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The token is read on each call; the order is token, order_id, pay_sn.
        return retrofit.create(HttpPostService.class)
                .livePaymentOrder(SpUtil.getStringValue("ACCESS_TOKEN", ""), order_id,pay_sn);
    }
}
