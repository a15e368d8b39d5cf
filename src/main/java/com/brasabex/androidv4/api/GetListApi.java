/*
 * Requests one page of live rooms of a list type, narrowed by type_value and tagId.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Gathers a list type, token, filter string, tag and paging values through setters, then passes
 * all six to HttpPostService.getLiveList when getObservable builds the request.
 */
public class GetListApi extends BaseMidApi {

    private int type;
    private String access_token;
    private int index;
    private int count;
    /**
     * Filter value kept as a String, next to the int type; it is null unless setType_value is
     * called.
     */
    private String type_value;
    private int tagId;

    public void setType(int type) {
        this.type = type;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setType_value(String type_value) {
        this.type_value = type_value;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The call order differs from the field order: type_value goes before index and count, and
        // tagId goes last. Any field never set goes out as 0 or null.
        return retrofit.create(HttpPostService.class).getLiveList(type, access_token, type_value, index, count, tagId);
    }
}
