/*
 * Builds the voice-background request from the supplied Retrofit with the access token stored
 * under ACCESS_TOKEN.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class GetVoiceBackgroundApi extends BaseMidApi {
    @Override
    public Observable getObservable(Retrofit retrofit) {
        // No fields are kept, so the only input is the token fetched at call time.
        return retrofit.create(HttpPostService.class)
                .getVoiceBackground(SpUtil.getStringValue("ACCESS_TOKEN", ""));
    }


}
