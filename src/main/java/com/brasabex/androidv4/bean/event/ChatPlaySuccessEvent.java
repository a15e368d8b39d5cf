package com.brasabex.androidv4.bean.event;

/**
 * 支付成功
 */
public class ChatPlaySuccessEvent {
	
}
