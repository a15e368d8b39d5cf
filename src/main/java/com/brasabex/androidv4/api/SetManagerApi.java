/*
 * Sends a manager change for a live room: the token, live id, stream id, manager account, an
 * authorization flag and a type are set separately, then passed to HttpPostService.setManager.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class SetManagerApi extends BaseMidApi {

    private String access_token;
    private String live_stream_id;
    private String manager_account;
    private int live_id;
    /**
     * authorization defaults to false and type to 0 when their setters are not called.
     */
    private boolean authorization;
    private int type;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLive_stream_id(String live_stream_id) {
        this.live_stream_id = live_stream_id;
    }

    public void setManager_account(String manager_account) {
        this.manager_account = manager_account;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setAuthorization(boolean authorization) {
        this.authorization = authorization;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        // live_id comes before live_stream_id in the call, although the fields list them the other
        // way round.
        return apiService.setManager(access_token,live_id, live_stream_id, manager_account, authorization,type);
    }
}
