/*
 * Sends the log-out request with an access token and a language code set by the caller.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class LoginOutApi extends BaseMidApi {
    private String access_token;
    private String lang_code;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getLang_code() {
        return lang_code;
    }

    public void setLang_code(String lang_code) {
        this.lang_code = lang_code;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // lang_code follows the token, and either one is null if its setter was not called.
        return retrofit.create(HttpPostService.class).loginout(access_token,lang_code);
    }
}
