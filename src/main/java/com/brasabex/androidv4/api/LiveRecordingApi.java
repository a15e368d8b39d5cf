/*
 * Requests one page of an account's live playback records.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Collects a token, an account and string paging values and passes them to
 * HttpPostService.getLiveRecordList from a Retrofit proxy.
 */
public class LiveRecordingApi extends BaseMidApi {

    private String access_token;
    private String account;
    /**
     * Index and count are Strings here, not ints as in the other paging requests; they pass
     * through unchanged and go out as null when unset.
     */
    private String index;
    private String count;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Arguments follow the field order: token, account, index, count.
        return retrofit.create(HttpPostService.class).getLiveRecordList(access_token, account, index, count);
    }
}
