package io.vellenor.common.im.entity;

/**
 * 聊天消息内容常量类
 * 
 */
public class ChatConstants {

}
