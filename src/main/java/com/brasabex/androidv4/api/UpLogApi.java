/*
 * Reports an uploaded log file's url for the account and device type (HttpPostService.upLog).
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;
import rx.Observable;

/**
 * The four values are sent together to upLog when getObservable runs, so all setters must be
 * called before then; the url is a file already uploaded elsewhere, and deviceType is 0 if never
 * set.
 */
public class UpLogApi extends BaseMidApi {
    private String access_token;
    private String account;
    private String url;
    private int deviceType;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Arguments are passed by position: token, account, url, then deviceType.
        return retrofit.create(HttpPostService.class).upLog(access_token, account, url, deviceType);
    }
}
