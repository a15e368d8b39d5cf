package com.brasabex.androidv4.bean.event;

/**
 * 申请私聊成功事件
 */
public class ApplyChatSuccessEvent {
	
}
