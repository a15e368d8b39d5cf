/*
 * Builds a poke response whose inputs are all fixed at construction, including the access token,
 * which is read from SpUtil at that moment.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class ResponsePokeApi extends BaseMidApi {
    private String access_token;
    private int live_id;
    private int poke_id;
    private int gift_id;

    public ResponsePokeApi(int live_id, int poke_id, int gift_id) {
        // Because the token is read here, a token stored after construction is not seen by
        // getObservable.
        access_token = SpUtil.getStringValue("ACCESS_TOKEN", "");
        this.live_id = live_id;
        this.poke_id = poke_id;
        this.gift_id = gift_id;
        setMothed("responsePoke");

    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        return apiService.responsePoke(access_token, live_id, poke_id, gift_id);
    }
}
