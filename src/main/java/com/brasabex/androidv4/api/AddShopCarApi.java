/*
 * Adds a goods item to the shopping cart, optionally tagged with the live room and anchor it was bought from.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class AddShopCarApi extends BaseMidApi {

    private String access_token;
    private int goods_id;
    private int goods_num;
    private int live_id;
    private int anchorId;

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

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).addShopCar(access_token, goods_id, goods_num, live_id, anchorId);
    }
}
