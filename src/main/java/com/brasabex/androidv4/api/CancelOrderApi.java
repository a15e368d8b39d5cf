/*
 * Cancels orders with a reason: the three-argument constructor fills token, order ids and reason,
 * while the no-argument one leaves them to setters.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class CancelOrderApi extends BaseMidApi
{
    private String access_token;
    private String order_ids;
    private String reason;

    /**
     * No setter exists for reason, so with this constructor it is always sent as null.
     */
    public CancelOrderApi()
    {
    }

    public CancelOrderApi(String access_token, String order_ids, String reason)
    {
        this.access_token = access_token;
        this.order_ids = order_ids;
        this.reason = reason;
    }

    public void setAccess_token(String access_token)
    {
        this.access_token = access_token;
    }

    /**
     * Despite the singular name, this sets order_ids.
     */
    public void setOrder_id(String order_ids)
    {
        this.order_ids = order_ids;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        return retrofit.create(HttpPostService.class).cancelOrderInfo(access_token, order_ids, reason);
    }
}
