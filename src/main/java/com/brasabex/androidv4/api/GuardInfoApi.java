/*
 * Requests guard information for one account in one live room. The token, live_id and account are
 * all given through setters before the request is built.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class GuardInfoApi extends BaseMidApi {
    private String access_token;
    private int live_id;
    private String account;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The three values are sent in field order; account has only a setter, and unset fields
        // are sent as null or 0.
        return retrofit.create(HttpPostService.class).getGuardInfo(access_token,live_id,account);
    }
}
