/*
 * Requests a list of invitations filtered by class_id and type. All five request values come from
 * setters, so any value left unset is sent as null or 0.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class InvitListApi extends BaseMidApi {
    private String access_token;
    private int class_id;
    private int type;
    private int index;
    private int count;


    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The order is token, class_id, type, index, count; the setters may be called in any order
        // because only this call fixes the sequence.
        return retrofit.create(HttpPostService.class)
                .getInvitList(access_token, class_id,type,index,count);
    }
}
