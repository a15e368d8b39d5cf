/*
 * Sends a like flag for one invitation, with the token, invite_id and flag provided through
 * setters.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class InviteLikeApi extends BaseMidApi {
    private String access_token;
    private int invite_id;
    /**
     * Defaults to false, so if setIs_like is never called, false is sent.
     */
    private boolean is_like;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setInvite_id(int invite_id) {
        this.invite_id = invite_id;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The order is token, invite_id, is_like.
        return retrofit.create(HttpPostService.class)
                .inviteLike(access_token, invite_id,is_like);
    }
}
