/*
 * The chat presenter works against this contract for loading records, clearing unread state and
 * sending. Results come back later through Action callbacks rather than as return values.
 */
package com.brasabex.androidv4.ui.im.model.interfaces;

import io.vellenor.common.im.entity.ChatMessage;
import io.vellenor.common.im.entity.MessageSend;
import io.vellenor.common.util.Action;

import java.util.List;

public interface IChatRecordModel {

    void getChatRecord(String account, int start, int count, String messageId, Action.One<List<ChatMessage>> callback);

    void cleanUnRead(String account);

    void sendMessage(MessageSend messageSend, Action.Two callback);
    void sendMessage(String text, String account, Action.Two callback);
}
