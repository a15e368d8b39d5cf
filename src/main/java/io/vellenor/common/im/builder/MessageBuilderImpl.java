/*
 * Builds outgoing private-chat payloads: a ChatMessage filled from the sender's ChatMyself
 * profile, wrapped in a MessageSend that carries the access token, the target ID and the personal
 * function code. The text and gift entry points share createChatMessage and createMessageSend.
 * Every built message therefore starts with source type Myself, status Sending and the current
 * local time.
 */
package io.vellenor.common.im.builder;

import android.content.Context;

import io.vellenor.common.app.BaseApplication;
import io.vellenor.common.im.entity.ChatMessage;
import io.vellenor.common.im.entity.ChatMyself;
import io.vellenor.common.im.entity.Gift;
import io.vellenor.common.im.entity.MessageSend;
import io.vellenor.common.im.entity.enums.ChatMsgStatus;
import io.vellenor.common.im.entity.enums.ChatMsgType;
import io.vellenor.common.im.entity.enums.ChatSourceType;
import io.vellenor.common.util.TimeUtil;
import io.vellenor.common.util.Util;

/**
 * 构造聊天信息
 */

public final class MessageBuilderImpl {

    private static final String TAG = "MessageBuilderImpl";
    private static final short FUNCTION_CODE_PERSONAL = 1;
    private static final short FUNCTION_CODE_GROUP = 4;
    private BaseApplication mApp;

    public MessageBuilderImpl(Context context) {

        mApp = (BaseApplication) context.getApplicationContext();
    }

    public String getVersion() {
        return "001";
    }
    /**
     * 私聊
     */
    public MessageSend createTxtMessage(ChatMyself share, String message, String targetID) {
        // Uses createMessageId for a new message ID and delegates to the four-argument overload.
        return createTxtMessage(share, message, createMessageId(), targetID);
    }

    /**
     * 私聊
     */
    public MessageSend createTxtMessage(ChatMyself share, String msgBody, String messageID, String targetID) {
        ChatMessage chatMessage = createChatMessage(share, msgBody, messageID, targetID);

        return createMessageSend(share.getAccessToken(), targetID, chatMessage);
    }

    private ChatMessage createChatMessage(ChatMyself share, String message, String messageID, String targetID) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setAccount(share.getAccount());
        chatMessage.setNickname(share.getNickname());
        chatMessage.setMessage(message);
        chatMessage.setHead_url(share.getHeadUrl());
        chatMessage.setSex(share.getSex());
        chatMessage.setAge(share.getAge());
        chatMessage.setReceive_account(targetID);
        chatMessage.setAuth_state(share.getAuthState());
        try{
            // The time is the current local time as a 14-digit yyyyMMddHHmmss number; if that
            // fails, the exception is swallowed and the time keeps the ChatMessage default.
            chatMessage.setTime(Long.parseLong(TimeUtil.getCurrentTime("yyyyMMddHHmmss")));
        }catch (Exception e){}
        chatMessage.setSource_type(ChatSourceType.Myself);
        chatMessage.setMessage_id(messageID);
        chatMessage.setChatMsgStatus(ChatMsgStatus.Sending);
        return chatMessage;
    }

    private MessageSend createMessageSend(String accessToken, String deviceId, ChatMessage chatMessage) {
        MessageSend messageSend = new MessageSend();
        messageSend.setAccess_token(accessToken);
        // msg_type is always FUNCTION_CODE_PERSONAL here, and the deviceId parameter receives the
        // target ID, which becomes to_id.
        messageSend.setMsg_type(FUNCTION_CODE_PERSONAL);
        messageSend.setTo_id(deviceId);
        messageSend.setIm_data(chatMessage);
        return messageSend;
    }

    public MessageSend createGiftMessage(ChatMyself me, Gift gift, String targetID, String messageId) {

        // Gift messages reuse the text path with an empty body, then set business type Gift and
        // attach the gift object.
        ChatMessage chatMessage = createChatMessage(me, "", messageId, targetID);
        chatMessage.setBusiness_type(ChatMsgType.Gift);
        chatMessage.setGift(gift);
        return createMessageSend(me.getAccessToken(), targetID, chatMessage);
    }

    /**
     * 生成消息ID
     *
     */
    private String createMessageId() {
        return Util.getUUID().toString();
    }
}
