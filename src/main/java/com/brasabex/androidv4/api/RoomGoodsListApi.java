/*
 * Lists goods for a store within a live room; the store and live ids are fixed in the constructor.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class RoomGoodsListApi extends BaseMidApi {
    private String access_token;
    private int store_id;
    private int live_id;

    public RoomGoodsListApi( int store_id,int live_id) {
        this.store_id = store_id;
        this.live_id = live_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        // The token comes from SpUtil on every call, so the latest stored value is used.
        return httpPostService.getRoomGoodsList(SpUtil.getStringValue("ACCESS_TOKEN", ""), store_id, live_id);
    }
}
