/*
 * Requests goods details; callers fill the token, goods id and common id through setters before
 * the request is built.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class GoodsInfoApi extends BaseMidApi {

    private String access_token;
    private int goods_commonId;
    private int goods_id;

    public void setGoods_commonId(int goods_commonId) {
        this.goods_commonId = goods_commonId;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The argument order is token, goods_id, goods_commonId, which differs from the field
        // order; an unset field is sent as null or 0.
        return retrofit.create(HttpPostService.class)
                .getGoodsInfo(access_token, goods_id, goods_commonId);
    }
}
