/*
 * Model for a chat screen that passes every call, with its arguments unchanged, to the ChatManager
 * singleton. It pages through stored records, clears a conversation's unread state and sends text
 * messages, and results arrive through the supplied Action callbacks.
 */
package com.brasabex.androidv4.ui.im.model;

import com.brasabex.androidv4.ui.im.model.interfaces.IChatRecordModel;

import io.vellenor.common.im.Manager.ChatManager;
import io.vellenor.common.im.entity.ChatMessage;
import io.vellenor.common.im.entity.MessageSend;
import io.vellenor.common.util.Action;

import java.util.List;

public class ChatRecordModelImpl implements IChatRecordModel {
    @Override
    public void getChatRecord(String account, int start, int count, String messageId, Action.One<List<ChatMessage>> callback) {
        // The record list reaches the callback; ChatManager decides how start, count and the
        // anchor messageId select the page.
        ChatManager.getInstance().getChatRecords(account,start,count,messageId,callback);
    }

    @Override
    public void cleanUnRead(String account) {
        ChatManager.getInstance().cleanUnRead(account);
    }

    @Override
    public void sendMessage(MessageSend messageSend, Action.Two callback) {
        ChatManager.getInstance().sendTxtMessage(messageSend,callback);
    }

    @Override
    public void sendMessage(String text, String account, Action.Two callback) {
        ChatManager.getInstance().sendTxtMessage(text,account,callback);
    }
}
