/*
 * Contract for sending a message from string pairs and reporting a result code plus the updated
 * ChatMessage.
 */
package io.vellenor.common.im.Manager.sender;

import io.vellenor.common.im.entity.ChatMessage;
import io.vellenor.common.util.Action;

import java.util.Map;

/**
 * 消息发送接口
 */

public interface Sender {

    void doSend(Map<String, String> pairs, Action.Two<Integer, ChatMessage> action);

    void sendMsgState(String access_token,  String messageId, String account, Action.Two

            callBack);
}
