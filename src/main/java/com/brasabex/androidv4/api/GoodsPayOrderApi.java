/*
 * Submits payment of a goods order identified by pay_sn with a chosen payment_id and a
 * caller-supplied token. All three values come from setters, so they must be set before
 * getObservable runs.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class GoodsPayOrderApi extends BaseMidApi {

    private String access_token;
    private String pay_sn;
    /**
     * Stays 0 if setPayment_id is never called.
     */
    private int payment_id;

    public void setPayment_id(int payment_id) {
        this.payment_id = payment_id;
    }

    public GoodsPayOrderApi() {
    }


    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }
    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The values are read when the Observable is built, so later setter calls do not change a
        // request that was already built.
        return retrofit.create(HttpPostService.class).payGoodsOrder(access_token, pay_sn, payment_id);
    }
}
