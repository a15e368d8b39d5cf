/*
 * Requests the live area list under a parent id for a given type, with the token, parentId and
 * type supplied through setters.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class LiveAreaListApi extends BaseMidApi {
    private String access_token;
    private int parentId;
    private int type;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // An unset parentId or type goes out as 0, and an unset token goes out as null.
        return retrofit.create(HttpPostService.class).liveAreaList(access_token,parentId,type);
    }
}
