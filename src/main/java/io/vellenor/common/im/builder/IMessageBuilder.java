/*
 * Contract for building text ChatMessage objects from sender profile fields, plus a version
 * string.
 */
package io.vellenor.common.im.builder;

import io.vellenor.common.im.entity.ChatMessage;

/**
 * 聊天消息生成工具 定义
 */

public interface IMessageBuilder {
    public String getVersion();
     /**
      * These two take messageID before nickname and include authState; the later pair orders
      * nickname, account, messageID and has no authState.
      */
     ChatMessage createTxtMessage(String message, String messageID, String nickname, String account, int sex, int age, int authState, String headUrl);
     ChatMessage createTxtMessage(String message, String messageID, String nickname, String account, int sex, int age, int authState, String headUrl, String nbAccount);
     ChatMessage createTxtMessage(String message, String nickname, String account, String messageID, int sex, int age, String headUrl);
     ChatMessage createTxtMessage(String message, String nickname, String account, String messageID, int sex, int age, String headUrl, String nbAccount);
}
