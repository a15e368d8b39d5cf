/*
 * Sends a follow-state change, identified by msgId, to getFollwType together with the token and an
 * operation code. getObservable is declared before the accessors but reads the fields they set, so
 * the setters must run first.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class FollowTypeApi extends BaseMidApi {
    private String access_token;
    /**
     * Uses the same -2 to 1 codes as follow_type in FollowApi; 0 by default.
     */
    private int operateType;     //关注状态 -2：全部取消关注 -1：取消好友关注 0：取消关注 1：关注
    private int msgId;            //关注id(直播间关注参数填0)

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(HttpPostService.class).getFollwType(access_token, operateType, msgId);
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
