/*
 * Carries a token and goods_commonId into getLikenessGoods. Three constructors preset neither
 * field, only the token, or both, and the setters fill in the rest before getObservable runs.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class GetLikenessGoodsApi extends BaseMidApi {
    private String access_token;
    private int goods_commonId;

    /**
     * With no arguments, access_token is null and goods_commonId is 0.
     */
    public GetLikenessGoodsApi() {
    }

    /**
     * With this form goods_commonId stays 0 unless setGoods_commonId follows.
     */
    public GetLikenessGoodsApi(String access_token) {
        this.access_token = access_token;
    }

    public GetLikenessGoodsApi(String access_token, int goods_commonId) {
        this.access_token = access_token;
        this.goods_commonId = goods_commonId;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getGoods_commonId() {
        return goods_commonId;
    }

    public void setGoods_commonId(int goods_commonId) {
        this.goods_commonId = goods_commonId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getLikenessGoods(access_token, goods_commonId);
    }
}
