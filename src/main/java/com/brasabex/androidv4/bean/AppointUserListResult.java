/*
 * Reply of getAppointUserList (live/invite/appointUserList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class AppointUserListResult extends BaseResultEntity {

}
