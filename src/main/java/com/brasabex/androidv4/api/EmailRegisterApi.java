/*
 * Registers an account by email (HttpPostService.emailRegister).
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Holds an email sign-up. Both password fields are passed exactly as set, and nothing here checks
 * that they match.
 */
public class EmailRegisterApi extends BaseMidApi {
    private String email;
    private String pwd;
    private String confirmPwd;
    private String nickname;
    private String avatar;
    private String inviteCode;
    private String langCode;

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Sends the seven fields in declaration order, then adds the API version that
        // getApi_version, inherited from BaseMidApi, returns. No access token is involved.
        return retrofit.create(HttpPostService.class)
                .emailRegister(email, pwd, confirmPwd, nickname, avatar, inviteCode, langCode, getApi_version());
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }
}
