/*
 * Reuses the fields inherited from StartLinkApi and overrides only getObservable, so access_token,
 * live_stream_id, live_id and link_live_stream_id go to endLink instead.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class EndLinkApi extends StartLinkApi {
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).endLink(access_token, live_stream_id, live_id, link_live_stream_id);
    }
}
