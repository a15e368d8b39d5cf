/*
 * Holds an access token with the old and new password and, when getObservable runs, passes all
 * three to HttpPostService.updateOld. Each value is read at that call, so the setters must come
 * first, and any unset value stays null.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class UpdatePwdApi extends BaseMidApi {
    private String access_token;
    private String old_pwd;
    private String new_pwd;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setOld_pwd(String old_pwd) {
        this.old_pwd = old_pwd;
    }

    public void setNew_pwd(String new_pwd) {
        this.new_pwd = new_pwd;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class)
                .updateOld(access_token, old_pwd, new_pwd);
    }
}
