/*
 * Response for starting a live broadcast. It bundles stream URLs, live and pk identifiers, banner
 * data, gift display info and guard info as public fields, with no logic.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class StartLiveResult extends BaseResultEntity {
	public String push_rtc_url;  //推流url
	public String push_url;
	public String live_stream_id;     //直播流id

	public int live_id;        //直播id

	//是否开启 pk
	public boolean is_open_pk;
	/**
	 * pkCount and pk_id sit beside is_open_pk and live_pk_switch, but nothing here keeps them
	 * consistent.
	 */
	public int    pkCount;
	public int    pk_id;
	/**
	 * Capitalized field name, used as it stands.
	 */
	public String GroupId;

	public String announcement;
	public String reminder;

	public String  live_title;
	public int     total_ticket;
	public int     store_id;
	public String  banner_url;
	public String  banner_title;
	public int     rank_level;
	public String  banner_image_url;
	public boolean is_game_switch; //当前主播是否开启游戏

	public boolean             live_pk_switch;  //true 开启pk
	public List<LiveAcitionBean> banner_list;

	//虚拟礼物提交类
	public ShowGiftInfoEntity showGiftInfo;

	/**
	 * A plain int, while ScaGoldInfoResult keeps its sca_gold values as strings.
	 */
	public int sca_gold_anchor;
	public int isPkAward;

	public GuardBean guard_info; // 守护

	public String vipAvatar;
	public String vipAccount;
}
