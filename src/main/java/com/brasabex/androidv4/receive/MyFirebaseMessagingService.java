/*
 * Receives Firebase Cloud Messaging pushes and routes each data payload, turned into JSON, by its
 * numeric im_code field. Depending on the code, the payload goes to notification helpers,
 * ChatManager, an EventBus event or the incoming-call service. The static sendMsg does the
 * routing, so other callers can feed payload text through the same path. A process-wide concurrent
 * set drops repeats by message_id before any handler runs. New push tokens are saved in
 * preferences and passed to TUIManager.
 */
package com.brasabex.androidv4.receive;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elvishew.xlog.XLog;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.bean.event.CVSShopMapCallbackEvent;
import com.brasabex.androidv4.bean.push.TrendMessage;
import com.brasabex.androidv4.service.CallIncomingService;
import com.brasabex.androidv4.util.LiveUtils;
import com.brasabex.androidv4.util.NotificationFollowUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.manager.TUIManager;

import io.vellenor.common.im.Manager.ChatManager;
import io.vellenor.common.util.Util;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.text.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;

import vellenor.lib.utils.LogUtils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final int FUNC_IM_CALL = 11004;
    private static final int FUNC_SYSTEM_TREND = 7100;
    private static final int FUNC_SYSTEM_PRODUCT = 7001;
    private static final int FUNC_SYSTEM_LINK = 1500;
    private static final int FUNC_IM_MSG_STATE = 1200;
    private static final int FUNC_MENTION_TREND = 1501;
    private static final int FUNC_SYSTEM_MSG = 2000;
    private static final int FUNC_CVS_SHOP_CALLBACK = 1502;
    /**
     * Shared by every caller of sendMsg across threads; nothing in this class removes entries, so
     * a seen id stays ignored for the life of the process.
     */
    public static final Set<String> mMessageSet = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        LogUtils.d("MyFirebaseMessagingService onMessageReceived From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (!remoteMessage.getData().isEmpty()) {
            Map<String, String> params = remoteMessage.getData();
            // Gson writes the map as a flat JSON object of string values, e.g. {"im_code":"1100"},
            // and getAsInt later parses "1100" into 1100.
            String payload = new Gson().toJson(params);
            LogUtils.e("MyFirebaseMessagingService Message data payload: " + payload);
            sendMsg(getApplicationContext(),payload);
            scheduleJob();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            LogUtils.d("MyFirebaseMessagingService Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }
    public static void sendMsg(Context context, String msg) {
        try {
            // Text that does not parse as a JSON object is unescaped first; the text that was
            // parsed is what every handler below receives.
            JsonObject jsonObject;
            try {
                jsonObject = JsonParser.parseString(msg).getAsJsonObject();
            } catch (RuntimeException e) {
                msg = StringEscapeUtils.unescapeJson(msg);
                jsonObject = JsonParser.parseString(msg).getAsJsonObject();
            }
            // Payloads without im_code return before deduplication, so their message_id is not
            // recorded.
            if (!jsonObject.has("im_code")) return;
            // 按 message_id 过滤重复的推送消息
            if (jsonObject.has("message_id")){
                String messageId= jsonObject.get("message_id").getAsString();
                // The id is recorded before routing, so a message whose handler throws is
                // still treated as seen; messages without message_id are never filtered.
                if (!mMessageSet.add(messageId)){
                    return;
                }
            }

            // A missing or non-numeric im_code throws here and ends in the catch below, dropping
            // the message.
            switch (jsonObject.get("im_code").getAsInt()) {
                case 1000:
                    jsonObject.get("message_id");
                    // IM_DISTURB defaults to true when unset; only a stored false suppresses the
                    // notification.
                    if (!SpUtil.getBooleanValue("IM_DISTURB", true)) {
                        return;
                    }
                    NotificationFollowUtil.notificationFollowInRoom(context,msg);
                    break;
                case 1100:  case 1503:
                    LogUtils.d("GeTui - FUNC_IM_CHAT");
                    initChatManager();
                    TrendMessage chatMessage = new Gson().fromJson(msg, TrendMessage.class);
                    // Only push_type 0 reaches ChatManager and a notification; any other value
                    // posts nothing.
                    switch (chatMessage.getPush_type()) {
                        case 0:
                            if (!SpUtil.getBooleanValue("IM_DISTURB", true)) return;
                            ChatManager.getInstance().onReceiveMessage(msg, C.IN_ROOM);
                            NotificationFollowUtil.notificationTrendMsg(context, msg);
                            break;
                        default:
                            SpUtil.getBooleanValue("TREND_DISTURB", true);
                            break;
                    }
                    break;
                case FUNC_SYSTEM_LINK:
                    NotificationFollowUtil.notificationSysLink(context, msg);
                    initChatManager();
                    ChatManager.getInstance().onReceiveSystemMessage(msg);
                    break;
                case MyFirebaseMessagingService.FUNC_IM_MSG_STATE:
                    initChatManager();
                    ChatManager.getInstance().onUpdateMsgState(msg);
                    break;
                case FUNC_MENTION_TREND:
                    LogUtils.d("GeTui - FUNC_MENTION_TREND");
                    NotificationFollowUtil.notificationMentions(context, msg);
                    break;
                case FUNC_CVS_SHOP_CALLBACK:
                    EventBus.getDefault().post(new CVSShopMapCallbackEvent(msg));
                    break;
                case 6000:
                    LogUtils.d("GeTui - apply_chat");
                    NotificationFollowUtil.notificationChatInRoom(context,msg);
                    break;
                case FUNC_SYSTEM_PRODUCT: {
                    LogUtils.d("GeTui - FUNC_SYSTEM_PRODUCT");
                    NotificationFollowUtil.notificationPrdMsg(context,msg);
                    break;
                }
                case FUNC_SYSTEM_TREND: {
                    LogUtils.d("GeTui - FUNC_SYSTEM_TREND");
                    NotificationFollowUtil.notificationTrend(context,msg);
                    break;
                }
                // The call flag is set on the LiveUtils singleton before CallIncomingService
                // starts, so it is already true when the service begins.
                case FUNC_IM_CALL:
                    LiveUtils.Companion.getSingleton().setCall(true);
                    CallIncomingService.start(context);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            XLog.e(e);
        }
    }
    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        LogUtils.d("s:"+s);
        // The token is saved under GT_CLIENT_ID before TUIManager receives it.
        SpUtil.setStringValue("GT_CLIENT_ID", s);
        TUIManager.INSTANCE.updateGooglePushToken(s);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    private void scheduleJob() {
    }
    /**
     * Initialises ChatManager through App when needed and stops if that fails; otherwise fills a
     * missing database name from the ACCOUNT preference, e.g. account abc gives
     * abc_-2147483648.db, leaving an existing name untouched.
     */
    public static void initChatManager() {
        if (!ChatManager.getInstance().isInit()) {
            if(!App.initChatManager()){
                return;
            }
        }
        if (Util.isNullOrEmpty(App.mApp.getDbName())) {
            App.mApp.setDbName(SpUtil.getStringValue("ACCOUNT", "") + "_-2147483648.db");
        }
    }
}
