/*
 * Carries the fields of a pay-order request and can send its requests to a separate payment host.
 * Getters let code holding the object read back what was set, and getObservable sends the token,
 * recharge id and payment code to HttpPostService.getPayOrder.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.C;
import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.UrlUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class PayOrderApi extends BaseMidApi {

    private String access_token;
    private String recharge_id;

    private String payment_code;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRecharge_id() {
        return recharge_id;
    }

    public void setRecharge_id(String recharge_id) {
        this.recharge_id = recharge_id;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }
    public PayOrderApi(){
        // Only a value accepted by UrlUtil.isValidUrl replaces the inherited base URL; otherwise
        // the base URL stays as BaseMidApi set it.
        if(UrlUtil.isValidUrl(C.PAY_URL)){
            setBaseUrl(C.PAY_URL);
        }
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        return apiService.getPayOrder(access_token, recharge_id,payment_code);
    }
}
