/*
 * Sends setMainCommodity for a goods item in a live room with a numeric type. All three ints are
 * fixed in the constructor, and the token is read from SpUtil each time getObservable runs.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class SetMainCommodityApi extends BaseMidApi {
    int live_id;
    int goods_commonId;
    int type;

    public SetMainCommodityApi(int live_id,int goods_commonId,int type){
        // Every instance calls setShowToast(false) on the base class.
        setShowToast(false);
        this.live_id = live_id;
        this.goods_commonId = goods_commonId;
        this.type = type;
    }
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.setMainCommodity(SpUtil.getStringValue("ACCESS_TOKEN", ""), live_id, goods_commonId, type);
    }
}
