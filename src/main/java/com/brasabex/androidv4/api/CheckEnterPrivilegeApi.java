/*
 * Checks entry into a live session: token, live id, password and type are set through setters and
 * passed to HttpPostService.CheckEnterPrivilege.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class CheckEnterPrivilegeApi extends BaseMidApi
{
    public CheckEnterPrivilegeApi()
    {
        // Clears the show-toast flag after the base constructor sets its defaults; the fields
        // declared below still start as null and 0.
        setShowToast(false);
    }

    private String access_token;
    private int live_id;
    private String live_pwd;
    private int type;

    public void setLive_pwd(String live_pwd)
    {
        this.live_pwd = live_pwd;
    }

    public void setAccess_token(String access_token)
    {
        this.access_token = access_token;
    }

    public void setLive_id(int live_id)
    {
        this.live_id = live_id;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        return retrofit.create(HttpPostService.class).CheckEnterPrivilege(access_token, live_id, live_pwd, type);
    }
}
