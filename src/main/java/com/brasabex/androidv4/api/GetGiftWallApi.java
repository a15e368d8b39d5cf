/*
 * Fixes the target account, the wall type and the paging window at construction, since there are
 * no setters, and sends them to getGiftWall after the token read through SpUtil.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class GetGiftWallApi extends BaseMidApi {
    private String account; //对象account
    private int type; //礼物类型　１：用户　２：主播　３：直播间
    /**
     * index and count are not range-checked here; for example, index 0 with count 20 goes out as
     * exactly those numbers.
     */
    private int index; //分页index
    private int count; //分页count

    public GetGiftWallApi(String account, int type, int index, int count) {
        this.account = account;
        this.type = type;
        this.index = index;
        this.count = count;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getGiftWall(SpUtil.getStringValue("ACCESS_TOKEN", ""), account, type, index, count);
    }
}
