/*
 * Changes the quantity of a cart item through HttpPostService.updateCarGoodsNum, passing the
 * access token, goods id, goods_num and live id as set; unset ints go out as 0.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class UpdateGoodsNumApi extends BaseMidApi {
    private String access_token;
    private int goods_id;
    private int goods_num;
    private int live_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).updateCarGoodsNum(access_token, goods_id, goods_num, live_id);
    }
}
