/*
 * Builds the confirm-order request for a goods purchase. The goods id, quantity and live id are
 * fixed in the constructor and cannot change afterwards, while the access token comes from stored
 * preferences.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class OrderConfirmApi extends BaseMidApi {
    private int goods_id;
    private int buy_num;
    private int live_id;
    public OrderConfirmApi(int goods_id, int buy_num,int live_id){
        this.goods_id = goods_id;
        this.buy_num = buy_num;
        this.live_id = live_id;
    }
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        // The token is read from SpUtil on every call rather than kept in a field.
        return apiService.confirmOrder(SpUtil.getStringValue("ACCESS_TOKEN",""), goods_id, buy_num,live_id);
    }
}
