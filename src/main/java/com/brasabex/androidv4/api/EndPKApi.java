/*
 * Describes how a PK ends: its id, the kind of ending, the live_id of the anchor who left and an
 * exit flag. getObservable forwards these with the token to endPk in that order.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class EndPKApi extends BaseMidApi {
    private String access_token;
    /**
     * Written only by setPk_id; 0 if that call is skipped.
     */
    private int pk_id;
    /**
     * Sent unchecked; the default 0 is not one of the listed values.
     */
    private int type;// 类型1：主动结束PK ; 2：未邀请PK中途退出
    private int surrender_live_id;//退出PK的主播live_id
    /**
     * An int flag rather than a boolean; defaults to 0.
     */
    private int isExit;//心跳停止退出,0:否,1:是

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setPk_id(int pk_id) {
        this.pk_id = pk_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSurrender_live_id(int surrender_live_id) {
        this.surrender_live_id = surrender_live_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public int getPk_id() {
        return pk_id;
    }

    public int getType() {
        return type;
    }

    public int getSurrender_live_id() {
        return surrender_live_id;
    }

    public int getIsExit() {
        return isExit;
    }

    public void setIsExit(int isExit) {
        this.isExit = isExit;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).endPk(access_token, pk_id, type, surrender_live_id, isExit);
    }
}
