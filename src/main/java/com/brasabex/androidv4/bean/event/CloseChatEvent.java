package com.brasabex.androidv4.bean.event;

/**
 * 结束聊天
 */
public class CloseChatEvent {

}
