/*
 * Removes goods for a live room through HttpPostService.removeCar, sending the token, the goods
 * ids and the live id.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class RemoveCarApi extends BaseMidApi {

    private String access_token;
    /**
     * All ids travel as one string; the caller must join several ids, since the value is sent
     * unchanged.
     */
    private String goods_ids;
    private int live_id;
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
    public void setGoods_ids(String goods_ids){
        this.goods_ids = goods_ids;
    }
    public void setLive_id(int live_id){
        this.live_id = live_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        return apiService.removeCar(access_token, goods_ids,live_id);
    }
}
