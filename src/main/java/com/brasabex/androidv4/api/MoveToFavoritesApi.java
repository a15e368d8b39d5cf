/*
 * Moves cart entries into favorites, sending a token and a cart_ids string taken from the
 * constructor or the setters.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class MoveToFavoritesApi extends BaseMidApi {
    private String access_token;
    /**
     * Held as a single String, so any list of ids is combined by the caller before it reaches this
     * class.
     */
    private String cart_ids;

    /**
     * Leaves both values null until the setters are called.
     */
    public MoveToFavoritesApi() {
    }

    public MoveToFavoritesApi(String access_token, String cart_ids) {
        this.access_token = access_token;
        this.cart_ids = cart_ids;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getCart_ids() {
        return cart_ids;
    }

    public void setCart_ids(String cart_ids) {
        this.cart_ids = cart_ids;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The order is token, cart_ids.
        return retrofit.create(HttpPostService.class).moveToFavorites(access_token,cart_ids);
    }
}
