/*
 * Loads the detail of one goods item from a token and a goods id, both set before getObservable
 * calls HttpPostService.getGoodsDetail.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class SearchGoodsDetailApi extends BaseMidApi {
    private String access_token;
    /**
     * An unset goods id is sent as 0, since nothing here rejects it.
     */
    private int goods_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getGoodsDetail(access_token, goods_id);
    }
}
