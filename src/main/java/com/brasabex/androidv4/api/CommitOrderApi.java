/*
 * Submits an order: setters fill token, goods info, store message, address id, payment id and
 * type, and getObservable sends all six to HttpPostService.commitOrder.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class CommitOrderApi extends BaseMidApi
{
    private String access_token;
    private String goods_info;
    private String store_msg;
    private int address_id;
    private int payment_id;
    private int type;

    public void setAccess_token(String access_token)
    {
        this.access_token = access_token;
    }

    public void setGoods_info(String goods_info)
    {
        this.goods_info = goods_info;
    }

    public void setStore_msg(String store_msg)
    {
        this.store_msg = store_msg;
    }

    public void setAddress_id(int address_id)
    {
        this.address_id = address_id;
    }

    public void setPayment_id(int payment_id)
    {
        this.payment_id = payment_id;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        // The three ints default to 0 and the strings to null when their setters are skipped, and
        // nothing here stops a commit with them unset, so callers must set every field first.
        return retrofit.create(HttpPostService.class).commitOrder(access_token, goods_info, store_msg, address_id, payment_id, type);
    }
}
