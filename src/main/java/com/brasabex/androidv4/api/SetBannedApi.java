/*
 * Sets a ban state for one user in a live room: the user is named by an account string alongside
 * both room ids, and forbid is the boolean sent with the request.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class SetBannedApi extends BaseMidApi {

    private String access_token;
    private String live_stream_id;
    private int live_id;
    private String user_account;
    /**
     * Defaults to false, so a request built without setForbid sends false.
     */
    private boolean forbid;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLive_stream_id(String live_stream_id) {
        this.live_stream_id = live_stream_id;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public void setForbid(boolean forbid) {
        this.forbid = forbid;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        // live_id goes before live_stream_id here, the reverse of the field and setter order.
        return apiService.setBanned(access_token, live_id, live_stream_id,user_account, forbid);
    }
}
