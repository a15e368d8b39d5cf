/*
 * API result carrying two Friend values. Despite their names, list and singlelist are single
 * objects rather than collections.
 */
package com.brasabex.androidv4.bean;

import io.vellenor.common.im.entity.Friend;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class GetSystemMsgResult extends BaseResultEntity {

    public Friend list;
    public Friend singlelist;
}
