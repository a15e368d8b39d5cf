/*
 * Asks the service to make one stored address the default: setters fill token and address id, and
 * getObservable passes both to HttpPostService.setAddressDefault, sending 0 if no id was set.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class AddressDefaultApi extends BaseMidApi
{
    private String access_token;
    private int address_id;

    public void setAccess_token(String access_token)
    {
        this.access_token = access_token;
    }

    public void setAddress_id(int address_id)
    {
        this.address_id = address_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        return retrofit.create(HttpPostService.class).setAddressDefault(access_token, address_id);
    }
}
