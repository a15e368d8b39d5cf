/*
 * Wraps one SimpleUserInfo, a public-field user summary with account, levels, avatars, diamond
 * count and a nested VipInfoResult.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class SimpleUserInfoResult extends BaseResultEntity {

	public SimpleUserInfo userInfo;

	public static class SimpleUserInfo {

		public String account;
		public String nickname;    //用户昵称
		public int level;    //用户等级
		public int anchor_level;
		public String pic_head_low;
		public String pic_head_high;
		public int    my_diamonds;
		public VipInfoResult vipInfo;

		/**
		 * Both are raw ints with no meaning defined in this class.
		 */
		public int isPkAward;
		public int isShow;
	}
}
