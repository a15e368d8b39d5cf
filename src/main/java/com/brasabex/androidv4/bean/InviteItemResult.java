/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class InviteItemResult extends BaseResultEntity {

    public int anchorLevel;
    public String nickname;
    public String avatar;
    public int liveId;
    public String account;
}
