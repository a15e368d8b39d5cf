/*
 * Singleton that coordinates instant messaging. init wires up the senders, the message builder,
 * the local database and the friend-list model from the caller's context and own-account data, and
 * it must run before the other methods, since most of them dereference those fields. Outgoing
 * messages are turned into form maps with integer-coded enums, stored locally and sent over HTTP.
 * Incoming push payloads are parsed, filtered by addressee, marked read or unread depending on the
 * open chat room, broadcast inside the app package and saved. mTargetId tracks the open room and
 * drives both the read marking and the read receipts sent back through mMsgStateSender.
 */
package io.vellenor.common.im.Manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.vellenor.common.enums.EnumBusinessTypeSerializer;
import io.vellenor.common.enums.EnumChatMsgStatusSerializer;
import io.vellenor.common.enums.EnumChatSourceTypeSerializer;
import io.vellenor.common.http.HttpCode;
import io.vellenor.common.im.Manager.sender.HttpSender;
import io.vellenor.common.im.Manager.sender.MsgStateSender;
import io.vellenor.common.im.Manager.sender.Sender;
import io.vellenor.common.im.builder.MessageBuilderImpl;
import io.vellenor.common.im.db.ChatDbHelper;
import io.vellenor.common.im.db.DbManager;
import io.vellenor.common.im.entity.ChatMessage;
import io.vellenor.common.im.entity.ChatMyself;
import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.Gift;
import io.vellenor.common.im.entity.MessageSend;
import io.vellenor.common.im.entity.enums.ChatMsgStatus;
import io.vellenor.common.im.entity.enums.ChatMsgType;
import io.vellenor.common.im.entity.enums.ChatSourceType;
import io.vellenor.common.im.entity.enums.FriendType;
import io.vellenor.common.im.entity.persistent.ChatMessagePersistence;
import io.vellenor.common.im.model.FriendListModelImpl;
import io.vellenor.common.log.Logger;
import io.vellenor.common.util.Action;
import io.vellenor.common.util.NotificationUtil;
import io.vellenor.common.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChatManager {
    /**
     * 聊天
     */
    public static final String BROADCAST_IM_CHAT = "BROADCAST_IM_CHAT";
    /**
     * 消息状态
     */
    public static final String BROADCAST_IM_CHAT_STATE = "BROADCAST_IM_CHAT_STATE";

    private Context mContext;
    /**
     * Created lazily by getInstance and shared across the process.
     */
    private static ChatManager sInstance;
    private ChatMyself mChatMyself;
    private Sender mSender;
    private DbManager mDbManager;
    private MsgStateSender mMsgStateSender;
    private MessageBuilderImpl mMessageBuilder;
    private FriendListModelImpl mFriendListModelImpl;
    private static final String TAG = "ChatManager";
    private int iconRes;
    private int bigIconRes;
    private Intent mNotificationTargetIntent;
    /**
     * Account of the chat room currently open. It is set by inRoom and cleared by outRoom, and it
     * is null or empty while no room is open.
     */
    private String mTargetId;



    private ChatManager() {
    }

    /**
     * Double-checked creation: the outer check avoids locking once the instance exists, and the
     * inner check stops two threads that both saw null from each building an instance.
     */
    public static ChatManager getInstance() {
        if (sInstance == null) {
            synchronized (ChatManager.class) {
                if (sInstance == null) {
                    sInstance = new ChatManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Replaces every collaborator, so calling it again discards the earlier senders and database
     * handle.
     */
    public void init(Context context, ChatMyself chatMyself, String sendUrl, String sendMsgStateUrl, int iconRes, int bigIconRes) {
        this.mContext = context;
        this.mChatMyself = chatMyself;
        this.mSender = new HttpSender(sendUrl);
        this.mMsgStateSender = new MsgStateSender(sendMsgStateUrl);
        this.mMessageBuilder = new MessageBuilderImpl(mContext);
        this.mDbManager = new DbManager(mContext);
        this.mFriendListModelImpl = new FriendListModelImpl();
        this.iconRes = iconRes;
        this.bigIconRes = bigIconRes;
    }

    /**
     * Only mChatMyself is checked, so an init with a null chatMyself leaves this false even though
     * the other fields are set.
     */
    public boolean isInit() {
        return this.mChatMyself != null;
    }

    public void setNotificationTargetIntent(Intent mNotificationTargetIntent) {
        this.mNotificationTargetIntent = mNotificationTargetIntent;
    }

    //进入聊天室
    public void inRoom(String target) {
        // Stored first, so messages received from now on are matched by isInRoom and marked
        // LocalRead.
        mTargetId = target;
        NotificationUtil.cancelMessage(mContext);
                // Sends the newest stored message id for this account as read through
                // mMsgStateSender.
                String msgId = mDbManager.getLastMsgID(mTargetId);
                sendMsgState(mChatMyself.getAccessToken(), mTargetId, msgId);
    }

    //出聊天室
    public void outRoom() {
        mTargetId = null;
    }

    //未进入任何聊天室时返回true
    public boolean isNotice() {
        // Both null and an empty string count as no open room.
        if (TextUtils.isEmpty(mTargetId)) {
            return true;
        }
        return false;
    }

    /**
     * 当前是否是进入发送者的聊天室
     */
    public boolean isInRoom(String account) {
        // Both values must be non-empty; for example, account "" with mTargetId "" returns false
        // even though the two are equal.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(mTargetId)
                && TextUtils.equals(account, mTargetId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The create methods only build a MessageSend; they neither store it nor send it.
     */
    public MessageSend createMessage(String extra_id, String txt_msg) {
        return mMessageBuilder.createTxtMessage(mChatMyself, extra_id, txt_msg);
    }

    public MessageSend createMessage(String extra_id, String txt_msg, String extraUrl) {
        return mMessageBuilder.createTxtMessage(mChatMyself, extra_id, extraUrl, txt_msg);
    }

    public MessageSend createGiftMessage(Gift gift, String extra_id, String txt_msg) {
        return mMessageBuilder.createGiftMessage(mChatMyself, gift, extra_id, txt_msg);
    }


    //发送消息
    public void sendTxtMessage(String extra_id, String txt_msg, Action.Two callBack) {
        // Builds the message with the current mChatMyself, then hands it to the overload below,
        // which does the storing and sending.
        MessageSend messageSend = mMessageBuilder.createTxtMessage(mChatMyself, extra_id, txt_msg);
        sendTxtMessage(messageSend, callBack);
    }

    //发送消息
    public void sendTxtMessage(MessageSend messageSend, Action.Two<Integer, ChatMessage> callBack) {
        // A message to an account with no stored Friend row is dropped quietly, and callBack is
        // never invoked.
        Friend friend = mDbManager.getFriend(messageSend.getTo_id());
        if (friend == null) return;
        ChatMessage chatMessage = messageSend.getIm_data();
        // The Friend row copies the last message text and time, so the conversation entry reflects
        // the newest message.
        friend.setMessage(chatMessage.getMessage());
        friend.setTime(chatMessage.getTime());
        // These adapters write ChatMsgType, ChatSourceType and ChatMsgStatus as their integer
        // values rather than enum names.
        GsonBuilder gsonb = new GsonBuilder();
        gsonb.registerTypeAdapter(ChatMsgType.class, new EnumBusinessTypeSerializer());
        gsonb.registerTypeAdapter(ChatSourceType.class, new EnumChatSourceTypeSerializer());
        gsonb.registerTypeAdapter(ChatMsgStatus.class, new EnumChatMsgStatusSerializer());
        Gson gson = gsonb.create();
        Map<String, String> map = new HashMap<String, String>();
        map.put("access_token",
                messageSend.getAccess_token());
        map.put("to_id",
                messageSend.getTo_id());
        // im_data travels as a JSON string inside one form field.
        map.put(
                "im_data",
                gson.toJson(messageSend.getIm_data()));
        map.put("api_version", messageSend.getApi_version());
        // When the sender reports back, the stored message gets the server time and delivery
        // status by message_id, the friend's time is refreshed and saved, and only then is the
        // caller's callBack invoked with the same code and message.
        mSender.doSend(map, new Action().new Two<Integer, ChatMessage>() {
            @Override
            public void invoke(Integer code, ChatMessage message) {
                //更新后台消息，到达失败、成功、时间
                mDbManager.updateMessageTimeState(message.getMessage_id(), message.getTime(), message.getChatMsgStatus().value());
                //更新朋友
                friend.setTime(message.getTime());
                mDbManager.updateOrInsert(friend);
                callBack.invoke(code, message);
            }
        });
        //本地插入或更新
        mDbManager.insertOrUpdateChatMessage(friend, chatMessage);
        //保存朋友
        mDbManager.saveFriend(friend);

    }


    /**
     * Variant without a callback: it prepares the message from the friend via
     * ChatMessagePersistence, then stores the message and the friend locally.
     */
    public void sendTxtMessage(MessageSend messageSend) {
        Friend friend = mDbManager.getFriend(messageSend.getTo_id());
        if (friend == null) return;
        new ChatMessagePersistence(messageSend.getIm_data()).initDataWithFriend(friend);
        ChatMessage chatMessage = messageSend.getIm_data();
        friend.setMessage(chatMessage.getMessage());
        friend.setTime(chatMessage.getTime());
        GsonBuilder gsonb = new GsonBuilder();
        gsonb.registerTypeAdapter(ChatMsgType.class, new EnumBusinessTypeSerializer());
        gsonb.registerTypeAdapter(ChatSourceType.class, new EnumChatSourceTypeSerializer());
        gsonb.registerTypeAdapter(ChatMsgStatus.class, new EnumChatMsgStatusSerializer());
        Gson gson = gsonb.create();
        Map<String, String> map = new HashMap<String, String>();
        map.put("access_token",
                messageSend.getAccess_token());
        map.put("to_id",
                messageSend.getTo_id());
        map.put(
                "im_data",
                gson.toJson(messageSend.getIm_data()));
        mDbManager.insertOrUpdateChatMessage(friend, chatMessage);
        mDbManager.saveFriend(friend);
    }

    /**
     * 更新最新一条
     */
    public void updateOrInsert(Friend friend) {
        // Before init, mDbManager is null and the call is ignored.
        if (mDbManager != null) {
            mDbManager.updateOrInsert(friend);
        }
    }

    public void getChatRecords(String extra_id, int type, int start, String message_id, Action.One<List<ChatMessage>> callBack) {
        // Before init, this returns without ever invoking callBack.
        if (mDbManager != null) {
            mDbManager.getChatRecords(extra_id, type, start, message_id, callBack);
        }
    }

    /**
     * 清除未读消息
     */
    public void cleanUnRead(String to_account) {
        // Unlike the two methods above, this dereferences mDbManager directly, so init must have
        // run.
        mDbManager.cleanUnRead(to_account);
    }

    //更新本地消息，告诉远端已读
    public void sendMsgState(String access_token, String to_account, String last_msg_id) {
        // mMsgStateSender is created in init, so this also requires init first.
        mMsgStateSender.send(access_token, to_account, last_msg_id);
    }

    //远端已读，更新本地消息
    public void onUpdateMsgState(String msgCallback) {
        // A null or empty payload is only logged.
        if (Util.isNullOrEmpty(msgCallback)) {
            Logger.d(TAG, "onUpdateMsgState:  数据为：" + msgCallback);
            return;
        }
        String msgId = null;
        try {
            JSONObject obj = new JSONObject(msgCallback);
            // optString yields "" for a missing key, which the empty check below turns into an
            // early return.
            msgId = obj.optString("message_id");
            if (Util.isNullOrEmpty(msgId)) {
                return;
            }
            // The message is marked RemoteRead, and the returned account is broadcast only within
            // this app's package so listeners can refresh that conversation.
            String to_account = mDbManager.updateMsgState(msgId, ChatMsgStatus.RemoteRead.value());
            Intent intent = new Intent(BROADCAST_IM_CHAT_STATE);
            intent.setPackage(mContext.getPackageName());
            intent.putExtra("data", to_account);
            mContext.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收取系统数据
     */
    public void onReceiveSystemMessage(String data) {
        // The payload is parsed twice: Gson fills the matching fields of ChatMessage, and the raw
        // JsonObject supplies the keys whose names differ.
        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = jsonParser.parse(data).getAsJsonObject();
        Gson gson = new Gson();
        ChatMessage chatMessage = gson.fromJson(data, ChatMessage.class);
        //做处理
        chatMessage.setSource_type(ChatSourceType.Other);
        // The payload must contain pic_url, msg_type and head_url; no catch surrounds these reads.
        chatMessage.setImage_url(jsonObject.get("pic_url").getAsString());
        chatMessage.setBusiness_type(ChatMsgType.valueOf(jsonObject.get("msg_type").getAsInt()));
        chatMessage.setPic_head_url(jsonObject.get("head_url").getAsString());
        // System messages are always stored as LocalUnRead, whichever room is open.
        chatMessage.setChatMsgStatus(ChatMsgStatus.LocalUnRead);
        Log.e("onReceiveSystemMessage", "chatMessage : " + chatMessage.toString());
        //发送广播
        Intent intent = new Intent(BROADCAST_IM_CHAT);
        intent.setPackage(mContext.getPackageName());
        // The broadcast goes out before the database write below.
        intent.putExtra("data", chatMessage);
        mContext.sendBroadcast(intent);
        mDbManager.insertOrUpdateChatMessage(gson, chatMessage);
        // A Friend built from the message refreshes that conversation's entry.
        Friend friend = new Friend(chatMessage);
        mDbManager.updateOrInsert(friend);
    }

    /**
     * 收取消息
     */
    public void onReceiveMessage(String data, boolean open) {
        // Only the ChatMsgType adapter is registered here, so the other enums in incoming data use
        // Gson's default name mapping.
        GsonBuilder gb = new GsonBuilder();
        gb.registerTypeAdapter(ChatMsgType.class, new EnumBusinessTypeSerializer());
        Gson gson = gb.create();
        ChatMessage chatMessage = gson.fromJson(data, ChatMessage.class);
        // Messages are deduplicated by message_id: an id already stored means the message was
        // handled before, so there is no broadcast and no save.
        final ChatMessage cm = mDbManager.query(chatMessage.getMessage_id());
        if (cm != null) return;//发过来重复的消息，不进行处理
        {// receive_account 表示该message发给谁
            String receiveAccount = chatMessage.getReceive_account();//Msg接受对象
            String selfAccount = mChatMyself.getAccount();//自己的account

            // 只接收发送对象为本账号或为all的消息
            if (!TextUtils.isEmpty(receiveAccount) && (TextUtils.equals(receiveAccount, selfAccount) || TextUtils.equals(receiveAccount, "all"))) {
                try {
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(data);
                    // A time of 0 is treated as absent and replaced by send_time.
                    if (chatMessage.getTime() == 0)
                        chatMessage.setTime(jsonObject.get("send_time").getAsLong());
                    // Gift fields arrive flat in the payload and are collected into a Gift, with
                    // the message text replaced by the gift name. A missing key throws into the
                    // catch below, and the message is still saved with whatever was set before the
                    // failure.
                    if (jsonObject.get("business_type").getAsInt() == ChatMsgType.Gift.value()) {
                        Gift gift = new Gift();
                        gift.setGift_id(jsonObject.get("gift_id").getAsInt());
                        gift.setGift_img(jsonObject.get("gift_img").getAsString());
                        gift.setGift_name(jsonObject.get("gift_name").getAsString());
                        gift.setPrice(jsonObject.get("gift_price").getAsInt());
                        chatMessage.setGift(gift);
                        chatMessage.setMessage(gift.getGift_name());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //做处理
                chatMessage.setSource_type(ChatSourceType.Other);
                chatMessage.setChatMsgStatus(ChatMsgStatus.LocalUnRead);
                // The sender's account is compared with the open room. For example, with room
                // "u1", a message from "u1" becomes LocalRead and triggers the receipt below,
                // while one from "u2" stays LocalUnRead.
                if (isInRoom(chatMessage.getAccount()))
                    chatMessage.setChatMsgStatus(ChatMsgStatus.LocalRead);
                //发送广播
                Intent intent = new Intent(BROADCAST_IM_CHAT);
                intent.setPackage(mContext.getPackageName());
                intent.putExtra("data", chatMessage);
                mContext.sendBroadcast(intent);
                mDbManager.insertOrUpdateChatMessage(gson, chatMessage);
                Friend friend = new Friend(chatMessage);
                mDbManager.updateOrInsert(friend);
                // The read receipt is sent only after the message is saved locally.
                if (isInRoom(chatMessage.getAccount()))
                    sendMsgState(mChatMyself.getAccessToken(), chatMessage.getAccount(), chatMessage.getMessage_id());
            }
        }
    }


    /**
     * 获取好友列表
     */
    public void getFriendList(String url, FriendType friendType, Action.Two<Integer, List<Friend>> callBack) {
        // Before init this returns without invoking callBack.
        if (!isInit()) return;
        if (mChatMyself == null) throw new ExceptionInInitializerError("mChatMyself is null");
        int type = friendType.value();
        Map<String, String> map = new HashMap<>();
        map.put("access_token", mChatMyself.getAccessToken());
        // The friend type is sent as a decimal string.
        map.put("type", type + "");
        mFriendListModelImpl.getFriendList(mContext, url, map, friendType, new Action().new Two<Integer, List<Friend>>() {
            @Override
            public void invoke(Integer code, List<Friend> friends) {
                //如果返回结果成功
                if (code == HttpCode.BIZ_SUCCESS && friends != null) {
                    // Unread counts come from the local database per friend account and overwrite
                    // unReadCount on each Friend before the list is cached.
                    ChatDbHelper chatDbHelper = new ChatDbHelper(mContext);
                    for (int i = 0; i < friends.size(); i++) {
                        int unReadChatRecordCount = chatDbHelper.getUnReadChatRecordCount(friends.get(i).getAccount());
                        friends.get(i).unReadCount = unReadChatRecordCount;
                    }
                    //存储
                    mFriendListModelImpl.insertAll(mContext, friends, friendType);
                }
                //回调
                callBack.invoke(code, friends);
            }
        });
    }

    /**
     * Reads only the local cache; no request is made.
     */
    public void getLocalFriendList(FriendType friendType, Action.Two<Integer, List<Friend>> callBack) {
        mFriendListModelImpl.getLocalFriendList(mContext, friendType, callBack);
    }

    public void deleteFriend(String url, String account, Action.Two<Integer, List<Friend>> callBack) {
        Map<String, String> map = new HashMap<>();
        // mChatMyself is dereferenced, so init must have run; the result is passed to callBack
        // unchanged.
        map.put("access_token", mChatMyself.getAccessToken());
        map.put("account", account);
        mFriendListModelImpl.delFriend(mContext, url, map, new Action().new Two<Integer, List<Friend>>() {
            @Override
            public void invoke(Integer code, List<Friend> friends) {
                callBack.invoke(code, friends);
            }
        });
    }

}
