/*
 * Sits in the mypackge subpackage yet extends BaseMidApi like the others. getObservable passes
 * access_token, live_id and pk_suit_id to HttpPostService.pkConfirm in field order.
 */
package com.brasabex.androidv4.api.mypackge;

import com.brasabex.androidv4.api.BaseMidApi;
import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class PkConfirmApi extends BaseMidApi {


    private String access_token;
    private int live_id;
    private int pk_suit_id;

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // All three values are read at this call, so the setters must run before it; unset ids go
        // as 0 and an unset token as null.
        return retrofit.create(HttpPostService.class).pkConfirm(access_token, live_id, pk_suit_id);
    }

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

    public int getPk_suit_id() {
        return pk_suit_id;
    }

    public void setPk_suit_id(int pk_suit_id) {
        this.pk_suit_id = pk_suit_id;
    }
}
