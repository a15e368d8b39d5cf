/*
 * Front end for chat storage: every call creates a new ChatDbHelper or UserListDbHelper on the
 * stored Context and delegates to it. Friends are also kept in a map of soft references keyed by
 * account, filled on read and on save and dropped by updateOrInsert. Repeated lookups therefore
 * skip the database until the collector clears an entry. Nothing runs in the background:
 * callbacks are invoked on the calling thread before the method returns.
 */
package io.vellenor.common.im.db;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.vellenor.common.im.entity.ChatMessage;
import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.enums.ChatMsgType;
import io.vellenor.common.im.entity.persistent.ChatMessagePersistence;
import io.vellenor.common.util.Action;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天数据存储 通用管理类
 */

public class DbManager {
    private Context mContext;
    /**
     * Soft references let the collector drop cached friends; a cleared or missing entry is
     * reloaded from UserListDbHelper.
     */
    private Map<String, SoftReference<Friend>> friendCache = new HashMap<>();

    public DbManager(Context context) {
        mContext = context;
    }

    public Friend getFriend(String account) {
        SoftReference<Friend> reference = friendCache.get(account);
        if (reference != null) {
            Friend cache = reference.get();
            if (cache != null) {
                return cache;
            }
        }
        UserListDbHelper helper = new UserListDbHelper(mContext);
        // A null result is cached too, but its reference yields null, so the next call queries the
        // database again.
        Friend real = helper.query(account);
        SoftReference<Friend> softReference = new SoftReference<>(real);
        friendCache.put(account, softReference);
        return real;
    }

    public void saveFriend(Friend friend) {
        SoftReference<Friend> reference = new SoftReference<>(friend);
        // The cache is updated before the database write, so getFriend returns this object even if
        // the write then throws.
        friendCache.put(friend.getAccount(), reference);
        UserListDbHelper helper = new UserListDbHelper(mContext);
        helper.updateOrInsert(friend);
    }

    public void getChatRecords(String account, int requestPage, int pageSize, String msgId, Action.One<List<ChatMessage>> callBack) {
        ChatDbHelper helper = new ChatDbHelper(mContext);
        List<ChatMessage> result = helper.getChatRecords(account, requestPage, pageSize, msgId);
        callBack.invoke(result);
    }


    /**
     * 保存接受到的聊天记录信息
     */
    public void insertOrUpdateChatMessage(Friend friend, ChatMessage result) {
        // A missing business type defaults to Text and is written back onto the caller's message.
        // Source type and status must be set, because their value() is read directly.
        if (result.getBusiness_type() == null) result.setBusiness_type(ChatMsgType.Text);
        ChatMsgType businessType = result.getBusiness_type();
        ChatMessagePersistence persistence = new ChatMessagePersistence(result.getMessage_id(),
                businessType.value(), result.getSource_type().value(), result.getChatMsgStatus().value(),
                result.getMessage());
        persistence.initDataWithFriend(friend);
        switch (result.getBusiness_type()) {
            case Gift:
                Gson gson = new GsonBuilder().create();
                // For gifts, the content column holds the gift as JSON instead of the message
                // text.
                persistence.setMessage(gson.toJson(result.getGift()));
                break;
            default:
        }
        ChatDbHelper dbHelper = new ChatDbHelper(mContext);
        dbHelper.insertOrUpdate(persistence);
    }

    /**
     * 保存接受到的聊天记录信息
     */
    public void insertOrUpdateChatMessage(Gson gson, ChatMessage result) {
        // This overload builds the persistence straight from the message, without friend data or
        // the gift-to-content step above.
        ChatMessagePersistence persistence = new ChatMessagePersistence(result);
        ChatDbHelper dbHelper = new ChatDbHelper(mContext);
        dbHelper.insertOrUpdate(persistence);
    }


    public ChatMessage query(String messageId) {
        ChatDbHelper dbHelper = new ChatDbHelper(mContext);
        return dbHelper.query(messageId);
    }

    /**
     * 更新消息状态 ，并返回消息的发送人
     *
     * @param messageId
     * @param state
     */
    public String updateMsgState(String messageId, int state) {
        ChatDbHelper dbHelper = new ChatDbHelper(mContext);
        return dbHelper.updateMsgState(messageId, state);
    }

    public void updateMessageTimeState(String messageId, long currentTime, int messageStatus) {
        ChatDbHelper dbHelper = new ChatDbHelper(mContext);
        dbHelper.updateTime(messageId, currentTime, messageStatus);
    }

    public void updateOrInsert(Friend friend) {
        UserListDbHelper dbHelper = new UserListDbHelper(mContext);
        dbHelper.updateOrInsert(friend);
        friendCache.remove(friend.getAccount());
    }

    /**
     * 清除好友未读消息
     *
     */
    public void cleanUnRead(String account) {
        ChatDbHelper dbHelper = new ChatDbHelper(mContext);
        dbHelper.clearFriendUnRead(account);
    }

    public String getLastMsgID(String account) {
        ChatDbHelper dbHelper = new ChatDbHelper(mContext);
        // Returns ChatDbHelper.queryMsgID's choice: the lowest-ID message received from that
        // account, or an empty string when there is none.
        return dbHelper.queryMsgID(account);
    }
}
