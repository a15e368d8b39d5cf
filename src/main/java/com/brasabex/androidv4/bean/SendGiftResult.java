/*
 * Response to sending a gift, with public fields for the anchor, the sender, the gift and the
 * balances left afterwards; nothing is computed here.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class SendGiftResult extends BaseResultEntity {
	public String anchorAccount;              //  主播account
	public int    anchor_tickets;     //  主播增票数量
	public int    count_num;          //   库存
	public String pic_head_low;
	public String nickname;
	public String anchorName;
	public int    times;               //   送礼暴击次数
	public String gift_name;
	public int    gift_id;
	public int    level;            //  用户等级
	public int    gift_num;           //  赠送数量
	/**
	 * A raw int result code whose values are not defined in this class.
	 */
	public int    type;               //  赠送返回后的结果
	public long   send_time;          //  请求赠送的时间
	public int    after_give_gift_num;     //  赠送后剩余可用库存
	public int    my_diamonds;                 //  送礼后剩余钻石数
	public boolean is_restart_request_data;     //  是否需要再次去拉取房间信息
}
