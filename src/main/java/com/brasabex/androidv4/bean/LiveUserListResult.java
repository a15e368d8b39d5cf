/*
 * Wraps a public list of room audience entries, using the RoomPeopleItem type from
 * EnterRoomResult.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class LiveUserListResult extends BaseResultEntity {

    public List<EnterRoomResult.RoomPeopleItem> list;

}
