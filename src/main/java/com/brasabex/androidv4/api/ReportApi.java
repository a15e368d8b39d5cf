/*
 * Reports an account: the token is held in the field aceess_token and the reported account in
 * account, and getObservable passes both to HttpPostService.reportAccount.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class ReportApi extends BaseMidApi {
    private String aceess_token;
    private String account;

    /**
     * The accessors keep the aceess_token spelling, so callers must use setAceess_token.
     */
    public String getAceess_token() {
        return aceess_token;
    }

    public void setAceess_token(String aceess_token) {
        this.aceess_token = aceess_token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        return apiService.reportAccount(aceess_token, account);
    }
}
