/*
 * Sets up a follow request aimed at to_account, together with a live id and a live stream id, and
 * passes it to getFollow through the Retrofit-created service.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class FollowApi extends BaseMidApi {
    private String access_token;
    private String to_account;
    /**
     * Defaults to 0, the code listed for cancelling a follow, so skipping setFollow_type sends
     * that value.
     */
    private int follow_type; // -2：取消所有关注,-1:取消好友关注 0:取消关注 1:关注
    private int live_id;
    private String live_stream_id;

    public void setLive_stream_id(String live_stream_id) {
        this.live_stream_id = live_stream_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getTo_account() {
        return to_account;
    }

    public void setTo_account(String to_account) {
        this.to_account = to_account;
    }

    public int getFollow_type() {
        return follow_type;
    }

    public void setFollow_type(int follow_type) {
        this.follow_type = follow_type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The argument order differs from the field order: follow_type sits between the two live
        // identifiers and to_account comes last, so a change to the service signature must keep
        // this mapping.
        return retrofit.create(HttpPostService.class).getFollow(access_token, live_stream_id, follow_type, live_id, to_account);
    }
}
