/*
 * Sets the code of the user's inviter.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Keeps a token and an invite code and sends both to HttpPostService.setInviteCode through a
 * Retrofit proxy.
 */
public class SetInviteCodeApi extends BaseMidApi {

    private String access_token;
    private String invite_code;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Both fields are read when this runs, so set them first; unset, they go out as null.
        return retrofit.create(HttpPostService.class).setInviteCode(access_token, invite_code);
    }
}
