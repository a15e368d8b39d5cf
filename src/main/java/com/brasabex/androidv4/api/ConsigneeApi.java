/*
 * Builds a consignee request from a token, a goods common id and a type, and forwards all three in
 * that order to consignee on the Retrofit-created HttpPostService.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class ConsigneeApi extends BaseMidApi {
    private String access_token;
    private int goods_commonid;
    /**
     * Meant to hold ADD_CONSIGNEE or CANCEL_CONSIGNEE; until setType runs it is 0, which matches
     * neither constant.
     */
    private int type;
    public static final int ADD_CONSIGNEE = 1;
    public static final int CANCEL_CONSIGNEE = 2;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setGoods_commonid(int goods_commonid) {
        this.goods_commonid = goods_commonid;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).consignee(access_token, goods_commonid, type);
    }
}
