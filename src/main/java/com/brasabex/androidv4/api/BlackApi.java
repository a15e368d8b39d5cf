/*
 * Builds the HttpPostService.black request from a type, live id, stream id and account, each set
 * and read through a getter and setter.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class BlackApi extends BaseMidApi
{
    private String live_id;
    private String stream_id;
    private String account;
    private int type;

    public String getLive_id()
    {
        return live_id;
    }

    public void setLive_id(String live_id)
    {
        this.live_id = live_id;
    }

    public String getStream_id()
    {
        return stream_id;
    }

    public void setStream_id(String stream_id)
    {
        this.stream_id = stream_id;
    }

    public String getAccount()
    {
        return account;
    }

    public void setAccount(String account)
    {
        this.account = account;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        // The token is read from SpUtil under ACCESS_TOKEN at call time, with an empty default;
        // type precedes the ids in the argument order, and live_id is a String here, not an int.
        return retrofit.create(HttpPostService.class)
                .black(SpUtil.getStringValue("ACCESS_TOKEN", ""), type, live_id, stream_id, account);

    }
}
