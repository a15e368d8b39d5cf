/*
 * Changes the spec of a cart item through HttpPostService.updateCartGoodsSpec. The access token is
 * read from SpUtil's ACCESS_TOKEN entry when getObservable runs; the other values come from the
 * constructor or setters.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class UpdateCartGoodsSpecApi extends BaseMidApi {
    private int goods_id;
    private int cart_id;
    private int goods_num;
    private int live_id;
    private int oldGoodsId;

    /**
     * This constructor leaves live_id and oldGoodsId at 0, since neither has a setter.
     */
    public UpdateCartGoodsSpecApi() {

    }

    public UpdateCartGoodsSpecApi(int goods_id, int cart_id, int goods_num, int live_id,int oldGoodsId) {
        this.goods_id = goods_id;
        this.cart_id = cart_id;
        this.goods_num = goods_num;
        this.live_id = live_id;
        this.oldGoodsId = oldGoodsId;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // oldGoodsId goes out next to the new goods_id, so both the old and new goods ids are
        // sent.
        return retrofit.create(HttpPostService.class).updateCartGoodsSpec(SpUtil.getStringValue("ACCESS_TOKEN", ""),
                goods_id, cart_id, goods_num, live_id ,oldGoodsId);
    }
}
