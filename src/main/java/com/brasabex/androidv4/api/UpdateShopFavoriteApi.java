/*
 * Adds goods to or removes them from the favorites.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * The token, goods id and type are read when getObservable builds the call, so set all three
 * first; unset ints go out as 0.
 */
public class UpdateShopFavoriteApi extends BaseMidApi {

    private String access_token;
    private int goods_commonId;
    /**
     * type chooses between adding and removing; the server reads its value, and nothing here
     * limits it.
     */
    private int type;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setGoods_commonId(int goods_commonId) {
        this.goods_commonId = goods_commonId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).updateShopFavorite(access_token, goods_commonId, type);
    }
}
