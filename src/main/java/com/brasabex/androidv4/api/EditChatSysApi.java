/*
 * Carries a token, a chat price and the is_disturb flag, all set through setters, and forwards
 * them in that order to editChatSys.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class EditChatSysApi extends BaseMidApi {
    private String access_token;
    /**
     * An int sent unchanged; 0 if setChat_price is skipped.
     */
    private int chat_price;
    /**
     * A primitive boolean, so it stays false unless setIs_disturb(true) is called.
     */
    private boolean is_disturb;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setChat_price(int chat_price) {
        this.chat_price = chat_price;
    }

    public void setIs_disturb(boolean is_disturb) {
        this.is_disturb = is_disturb;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).editChatSys(access_token, chat_price, is_disturb);
    }
}
