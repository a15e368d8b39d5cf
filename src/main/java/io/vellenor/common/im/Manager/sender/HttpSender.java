/*
 * Sends one chat message over HTTP and turns the server reply into a final status on that message.
 * doSend decodes the JSON under the "im_data" key into a ChatMessage. It posts the whole pairs map
 * through the inherited JsonRequest to the URL fixed at construction. Its handler then sets the
 * message's time and ChatMsgStatus and passes the message to the caller's callback with a result
 * code.
 */
package io.vellenor.common.im.Manager.sender;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.vellenor.common.app.BaseApplication;
import io.vellenor.common.enums.EnumBusinessTypeSerializer;
import io.vellenor.common.enums.EnumChatMsgStatusSerializer;
import io.vellenor.common.enums.EnumChatSourceTypeSerializer;
import io.vellenor.common.http.IHttpResponseHandler;
import io.vellenor.common.im.entity.ChatMessage;
import io.vellenor.common.im.entity.MessageResult;
import io.vellenor.common.im.entity.enums.ChatMsgStatus;
import io.vellenor.common.im.entity.enums.ChatMsgType;
import io.vellenor.common.im.entity.enums.ChatSourceType;
import io.vellenor.common.im.model.Http.HttpFilter;
import io.vellenor.common.util.Action;
import io.vellenor.common.util.TimeUtil;
import io.vellenor.common.util.Util;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vellenor.lib.utils.ToastUtil;

/**
 * http 消息发送
 */

public class HttpSender extends HttpFilter implements Sender {

    private static final String TAG = "HttpSender";
    private String url;

    public HttpSender(String url) {
        this.url = url;
    }

    @Override
    protected String getUrl(Context context) {
        return url;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public void doSend(Map<String,String> pairs, final Action.Two<Integer, ChatMessage> callBack) {
        // A Gson with the three enum serializers is built on every call so the enum-typed fields
        // inside im_data decode through them.
        GsonBuilder gsonb = new GsonBuilder();
        gsonb.registerTypeAdapter(ChatMsgType.class, new EnumBusinessTypeSerializer());
        gsonb.registerTypeAdapter(ChatSourceType.class, new EnumChatSourceTypeSerializer());
        gsonb.registerTypeAdapter(ChatMsgStatus.class, new EnumChatMsgStatusSerializer());
        Gson gson = gsonb.create();
        // Decoded before the request is issued; every handler branch mutates and returns this same
        // instance, so the caller gets back the message it sent, now with a time and a final
        // status.
        final ChatMessage chatMessage = gson.fromJson(pairs.get("im_data") , ChatMessage.class);
        JsonRequest(BaseApplication.sApplicationContext, pairs, MessageResult.class, new IHttpResponseHandler<MessageResult>() {
            @Override
            public void onResponse(MessageResult messageResult) {
                // Any non-empty server message is toasted first, whatever the result code is.
                if (messageResult != null && !Util.isNullOrEmpty(messageResult.getMsg())) {
                    ToastUtil.show(messageResult.getMsg());
                }
                // Code 0 means the server accepted the message and its time is kept; the
                // is_blacker flag still marks it FailedByBlack, but the callback code is 200 in
                // both cases.
                if (messageResult != null && messageResult.getCode() == 0 ) {
                    chatMessage.setTime(messageResult.getTime());
                    if(messageResult.is_blacker()) {
                        chatMessage.setChatMsgStatus(ChatMsgStatus.FailedByBlack);
                    } else {
                        chatMessage.setChatMsgStatus(ChatMsgStatus.SendSucceeded);
                    }
                    callBack.invoke(200, chatMessage);
                } else if(messageResult !=null && messageResult.getCode() ==1030) {
                    //黑名单，将消息本地更新成提示
                    chatMessage.setTime(messageResult.getTime());
                    chatMessage.setChatMsgStatus(ChatMsgStatus.FailedByBlack);
                    callBack.invoke(200, chatMessage);
                } else {
                    // A null reply or any other code uses the local time as a yyyyMMddHHmmss
                    // number, marks the message Failed and reports 300, apart from the 200 of
                    // handled replies.
                    chatMessage.setTime(Long.valueOf(TimeUtil.getCurrentTime("yyyyMMddHHmmss")));
                    chatMessage.setChatMsgStatus(ChatMsgStatus.Failed);
                    callBack.invoke(300, chatMessage);
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String msg) {
                // Transport errors also mark the message Failed with local time, but pass the
                // handler's own errorCode to the callback instead of 300.
                chatMessage.setTime(Long.valueOf(TimeUtil.getCurrentTime("yyyyMMddHHmmss")));
                chatMessage.setChatMsgStatus(ChatMsgStatus.Failed);
                callBack.invoke(errorCode, chatMessage);
            }
        });
    }

    @Override
    public void sendMsgState(String accessToken, String messageId,String account, Action.Two callBack) {
        JSONObject params = new JSONObject();
        try {
            params.put("access_token", accessToken);
            params.put("message_id", messageId);
            params.put("account", account);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void JsonRequest(BaseApplication application, JSONObject object, Class c, IHttpResponseHandler handler) {
    }

}
