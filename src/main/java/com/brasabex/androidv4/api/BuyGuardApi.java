/*
 * Sends a guard purchase for a live session: token, live id, price and account are set through
 * setters and passed to HttpPostService.buyGuard when getObservable runs.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class BuyGuardApi extends BaseMidApi
{
    private String access_token;
    private int live_id;
    /**
     * The price travels as a String, so its format is whatever the caller set.
     */
    private String price;
    private String account;

    public String getAccess_token()
    {
        return access_token;
    }

    public void setAccess_token(String access_token)
    {
        this.access_token = access_token;
    }

    public int getLive_id()
    {
        return live_id;
    }

    public void setLive_id(int live_id)
    {
        this.live_id = live_id;
    }

    public String getPrice()
    {
        return price;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }


    /**
     * Account has a setter but no getter, unlike the other fields.
     */
    public void setAccount(String account)
    {
        this.account = account;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        return retrofit.create(HttpPostService.class)
                .buyGuard(access_token, live_id, price, account);
    }
}
