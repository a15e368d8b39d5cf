/*
 * Sends selected goods to HttpPostService.choiceLiveGoods: setters fill token and the
 * goods_commonids string, which is passed on as one value without splitting or checks.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class ChoiceLiveGoodsApi extends BaseMidApi
{
    private String access_token;
    private String goods_commonids;

    public void setAccess_token(String access_token)
    {
        this.access_token = access_token;
    }

    public void setGoods_commonids(String goods_commonids)
    {
        this.goods_commonids = goods_commonids;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        return retrofit.create(HttpPostService.class).choiceLiveGoods(access_token, goods_commonids);
    }
}
