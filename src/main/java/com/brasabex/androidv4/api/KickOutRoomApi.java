/*
 * Asks the server to remove an account from a live room, reading the access token from SpUtil when
 * the request is built.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class KickOutRoomApi extends BaseMidApi {
    private int live_id;
    private String account;

    public KickOutRoomApi(String account, int live_id) {
        // Passes the class name to the inherited setMothed before the fields are assigned.
        setMothed("KickOutRoomApi");
        this.account = account;
        this.live_id = live_id;
    }

    /**
     * These setters let an instance be reused with another account or room after construction.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The order is token, account, live_id, matching the constructor's account-then-live_id
        // order.
        return retrofit.create(HttpPostService.class)
                .kickOutRoom(SpUtil.getStringValue("ACCESS_TOKEN", ""), account, live_id);
    }
}
