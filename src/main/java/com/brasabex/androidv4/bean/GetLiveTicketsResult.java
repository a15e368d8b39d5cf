/*
 * Reply of getLiveTickets (live/getLiveTickets), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class GetLiveTicketsResult extends BaseResultEntity {

}
