/*
 * Holds the parameters of a start-link request and hands them to HttpPostService.startLink when
 * getObservable runs. Callers fill the fields through the setters first; any left unset go out as
 * null or 0.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class StartLinkApi extends BaseMidApi {
    protected String access_token;
    protected String live_stream_id;
    protected String link_live_stream_id;
    protected int live_id;


    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLive_stream_id(String live_stream_id) {
        this.live_stream_id = live_stream_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setLink_live_stream_id(String link_live_stream_id) {
        this.link_live_stream_id = link_live_stream_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The argument order differs from field order: live_id is sent before link_live_stream_id.
        return retrofit.create(HttpPostService.class).startLink(access_token, live_stream_id, live_id, link_live_stream_id);
    }
}
