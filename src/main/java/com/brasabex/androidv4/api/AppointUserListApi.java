/*
 * Fetches the user list of an invite in slices: setters fill token, invite id, index and count,
 * and getObservable passes all four to HttpPostService.getAppointUserList.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class AppointUserListApi extends BaseMidApi
{
    private String access_token;
    private int invite_id;
    private int index;
    private int count;

    public void setIndex(int index)
    {
        this.index = index;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public void setAccess_token(String access_token)
    {
        this.access_token = access_token;
    }

    public void setInvite_id(int invite_id)
    {
        this.invite_id = invite_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        // Index and count are sent without any range check; both are 0 if their setters were
        // skipped.
        return retrofit.create(HttpPostService.class)
                .getAppointUserList(access_token, invite_id,index,count);
    }
}
