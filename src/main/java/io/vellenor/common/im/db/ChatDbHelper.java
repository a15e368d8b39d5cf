/*
 * Stores and reads chat records in the single table T_User_Record, one row per message keyed by
 * its message ID. The columns hold business type, a 14-digit time, content, status, the other
 * party's nickname and account, source type and optional gift JSON. Writes run in a transaction
 * that is marked successful only after the statement returns. Every public method calls the
 * inherited close() in its finally block, even when it throws. Status, type and source are stored
 * as the enums' int values and turned back into a ChatMessage by getChatMsgInner, which query and
 * getChatRecords share.
 */
package io.vellenor.common.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.vellenor.common.im.entity.ChatMessage;
import io.vellenor.common.im.entity.Gift;
import io.vellenor.common.im.entity.enums.ChatMsgStatus;
import io.vellenor.common.im.entity.enums.ChatMsgType;
import io.vellenor.common.im.entity.enums.ChatSourceType;
import io.vellenor.common.im.entity.persistent.ChatMessagePersistence;
import io.vellenor.common.sql.BaseDbHelper;
import io.vellenor.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 与具体聊天记录相关的数据库 操作
 */

public class ChatDbHelper extends BaseDbHelper {

    /**
     * ID is never written by this class; it serves as the sort key in queryMsgID and as the upper
     * bound in updateMsgState.
     */
    public static final String ID = "ID";
    public static final String MESSAGE_TYPE = "Message_Type";
    public static final String Message_ID = "Message_ID";
    public static final String MESSAGE_TIME = "Message_Time";
    public static final String MESSAGE_CONTENT = "Message_Content";
    public static final String MESSAGE_STATUS = "Message_Status";
    public static final String TARGET_NICKNAME = "Target_Nickname";
    public static final String TARGET_ACCOUNT = "Target_Account";
    public static final String SOURCE_TYPE = "Source_Type";
    public static final String GIFT_INFO = "Gift_Info";

    public static final String mTableName = "T_User_Record";

    public ChatDbHelper(Context c) {
        super(c);
    }

    /**
     * 插入或者更新数据库
     *
     * @param persistence
     */
    public void insertOrUpdate(ChatMessagePersistence persistence) {
        // A stored row keeps its content and only gets the new time and status; a missing row is
        // inserted in full. The lookup and the write run as separate transactions.
        String messageID = persistence.getMessage_id();
        ChatMessage c = query(messageID);
        if (c != null) {
            updateTime(messageID, persistence.getTime(), persistence.getChatMsgStatus());
        } else {
            insert(persistence);
        }
    }

    /**
     * 插入数据库
     */
    public void insertRemote(ChatMessagePersistence persistence) {
        // Repeated deliveries of an already stored message ID are ignored and the stored row stays
        // unchanged.
        ChatMessage c = query(persistence.getMessage_id());
        if (c == null) {
            insert(persistence);
        }
    }

    public void insert(ChatMessagePersistence persistence) {
        SQLiteDatabase db = getDbHelper().getWritableDatabase();
        db.beginTransaction();
        // If insertInner throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // insert back and the exception reaches the caller.
        try {
            insertInner(db, persistence);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            close();
        }
    }

    private long insertInner(SQLiteDatabase db, ChatMessagePersistence persistence) {

        ContentValues cv = new ContentValues();
        cv.put(Message_ID, persistence.getMessage_id());
        cv.put(MESSAGE_TYPE, persistence.getBusiness_type());
        cv.put(MESSAGE_TIME, persistence.getTime());
        cv.put(MESSAGE_CONTENT, persistence.getMessage());
        cv.put(MESSAGE_STATUS, persistence.getChatMsgStatus());
        cv.put(TARGET_NICKNAME, persistence.getNickname());
        cv.put(TARGET_ACCOUNT, persistence.getAccount());
        cv.put(SOURCE_TYPE, persistence.getSource_type());
        // GIFT_INFO is left unset when there is no gift; getChatMsgInner then finds no string and
        // attaches no gift.
        if (persistence.getGift() != null) {
            cv.put(GIFT_INFO, new Gson().toJson(persistence.getGift()));
        }
        long rowID = db.insert(mTableName, null, cv);
        // SQLiteDatabase.insert returns -1 on failure instead of throwing, so it is turned into an
        // exception here to abort the surrounding transaction.
        if (rowID != -1) {
            return rowID;
        } else {
            throw new RuntimeException("ChatDbHelper insert data error");
        }

    }

    /**
     * 查找单条数据库记录
     *
     * @param messageID id
     * @return 聊天记录
     */
    public ChatMessage query(String messageID) {

        // Null or empty IDs return null without opening the database; getChatRecords relies on
        // this to fall back to the current time.
        if (TextUtils.isEmpty(messageID)) {
            return null;
        }
        SQLiteDatabase db = getDbHelper().getReadableDatabase();
        Cursor cursor = null;
        try {
            String sql = "select * from " + mTableName + " where " + Message_ID + " =?";
            cursor = db.rawQuery(sql, new String[]{messageID});
            // If the ID is stored more than once, only the first matching row is returned.
            if (cursor != null && cursor.moveToNext()) {

                return getChatMsgInner(cursor);
            } else {
                return null;
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
    }


    /**
     * 按ID倒序查询对方发来的记录，返回结果中最后一行对应的msgid
     *
     * @param targetAccount 聊天的人
     */
    public String queryMsgID(String targetAccount) {
        SQLiteDatabase db = getDbHelper().getReadableDatabase();
        Cursor cursor = null;
        try {
            // The order is ID descending, so moveToLast lands on the smallest ID among this
            // account's messages with source type Other, which is the earliest stored one. An
            // empty string means there are none.
            String sql = "SELECT T1." + Message_ID + " FROM " + mTableName + " AS T1 WHERE T1." + TARGET_ACCOUNT + " = ? and " + SOURCE_TYPE + " = ? ORDER BY T1." + ID + " DESC";
            cursor = db.rawQuery(sql, new String[]{targetAccount, String.valueOf(ChatSourceType.Other.value())});
            if (cursor != null && cursor.moveToLast()) {
                return (cursor.getString(cursor.getColumnIndex(Message_ID)));
            } else {
                return "";
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
    }


    /**
     * 按时间倒序查询记录，返回结果中最后一行对应的msgID
     *
     * @param targetAccount 聊天的人
     */
    public String queryLastMsgId(String targetAccount) {
        SQLiteDatabase db = getDbHelper().getReadableDatabase();
        Cursor cursor = null;
        try {
            // Same pattern ordered by time descending: the last row is this account's message with
            // the earliest time, from either side.
            String sql = "SELECT T1." + Message_ID + " FROM " + mTableName + " AS T1 WHERE T1." + TARGET_ACCOUNT + " = ? ORDER BY T1." + MESSAGE_TIME + " DESC";
            cursor = db.rawQuery(sql, new String[]{targetAccount});
            if (cursor != null && cursor.moveToLast()) {
                return (cursor.getString(cursor.getColumnIndex(Message_ID)));
            } else {
                return "";
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
    }

    /**
     * Returns the number of rows updated, 0 when the message ID is not stored.
     */
    public int updateTime(String messageId, long newTime, int messageStatus) {
        SQLiteDatabase db = getDbHelper().getWritableDatabase();
        db.beginTransaction();
        int ret;
        try {
            ret = updateInner(db, messageId, newTime, messageStatus);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            close();
        }
        return ret;
    }

    /**
     * 更新消息状态，并返回对应的联系人
     */
    public String updateMsgState(String messageId, int messageStatus) {
        SQLiteDatabase db = getDbHelper().getWritableDatabase();
        db.beginTransaction();
        // When the message ID is not found, no row is updated and an empty account is returned.
        int msgId = 1;
        Cursor cursor = null;
        String toAccount = "";
        try {
            String sql = "SELECT T1." + ID + ",  T1." + TARGET_ACCOUNT + "  FROM " + mTableName + " AS T1" + " WHERE "  + " T1." + Message_ID + " = ?";
            cursor = db.rawQuery(sql, new String[]{messageId});
            if (cursor != null && cursor.moveToNext()) {
                msgId = cursor.getInt(cursor.getColumnIndex(ID));
                toAccount = cursor.getString(cursor.getColumnIndex(TARGET_ACCOUNT));
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put(MESSAGE_STATUS, messageStatus);
            // The status goes to this account's rows whose ID is at or below the found one, so a
            // receipt for one message also covers the earlier ones of the same conversation.
            db.update(mTableName, contentValues, ID + "<=? and " + TARGET_ACCOUNT + "=?", new String[]{ String.valueOf(msgId), toAccount});
            db.setTransactionSuccessful();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.endTransaction();
            close();
        }
        return toAccount;
    }

    private int updateInner(SQLiteDatabase db, String messageId, long newTime, int messageStatus) {
        ContentValues cv = new ContentValues();
        cv.put(MESSAGE_TIME, newTime);
        cv.put(MESSAGE_STATUS, messageStatus);
        return db.update(mTableName, cv, Message_ID + "=?", new String[]{messageId});
    }

    /**
     * 获取某一好友的所有未读记录
     */
    public int getUnReadChatRecordCount(String targetAccaunt) {
        int ret = 0;
        SQLiteDatabase db = getDbHelper().getReadableDatabase();

        Cursor cursor = null;
        try {
            // COUNT yields exactly one row, so getCount()==1 holds for a normal result. Only this
            // account's LocalUnRead rows are counted, with no filter on source type.
            String sql = "SELECT COUNT( " + TARGET_ACCOUNT + " ) FROM " + mTableName + " WHERE " + TARGET_ACCOUNT + " = ? and " + MESSAGE_STATUS + " = ?";
            cursor = db.rawQuery(sql, new String[]{targetAccaunt, String.valueOf(ChatMsgStatus.LocalUnRead.value())});
            if (cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {
                ret = cursor.getInt(0);
            }
        } catch (Exception e) {
            // Any error yields 0 here, while getAllUnReadRecord lets errors propagate.
            e.printStackTrace();
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return ret;
    }


    /**
     * 获取所有未读的记录总数
     *
     */
    public int getAllUnReadRecord() {
        int ret = 0;
        SQLiteDatabase db = getDbHelper().getReadableDatabase();
        Cursor cursor = null;
        try {
            String sql = "SELECT COUNT( " + TARGET_ACCOUNT + " ) FROM " + mTableName + " WHERE  " + MESSAGE_STATUS + " = ?";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(ChatMsgStatus.LocalUnRead.value())});
            if (cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {
                ret = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return ret;
    }

    public void delChatRecord(String targetAccount) {
        // Removes every row stored for that account; the row count from delete is dropped here.
        delete(TARGET_ACCOUNT + "=?", new String[]{targetAccount});
    }

    public int delete(String where, String[] args) {
        SQLiteDatabase db = getDbHelper().getWritableDatabase();
        db.beginTransaction();
        int count;
        try {

            count = db.delete(mTableName, where, args);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            close();
        }
        return count;
    }

    /**
     * 清除某个好友的所有未读记录
     */
    public int clearFriendUnRead(String targetAccaunt) {
        int ret = 0;
        SQLiteDatabase db = getDbHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put(MESSAGE_STATUS, ChatMsgStatus.LocalRead.value());

            // Every message from the other party for this account becomes LocalRead whatever its
            // current status; the user's own messages are untouched. Returns the number of rows
            // changed.
            ret = db.update(mTableName, cv, TARGET_ACCOUNT + "=? and " + SOURCE_TYPE + "=?", new String[]{targetAccaunt, String.valueOf(ChatSourceType.Other.value())});

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            close();
        }

        return ret;
    }

    /**
     * 根据目标ID获取历史聊天数据
     *
     * @param page     从第几页开始 0为从最新的开始
     * @param pageSize 页大小
     * @return 获取到的聊天数据 大小为0时 表示没有该数据了
     */
    public List<ChatMessage> getChatRecords(String targetId, int page, int pageSize, String
            filterMsgId) {
        List<ChatMessage> list = new ArrayList<>();
        if (getDbHelper() == null) return list;

        // The cutoff is the current time in the stored 14-digit format. If filterMsgId names a
        // stored message, only messages older than that one are returned; an empty or unknown ID
        // keeps the current time.
        String timeStr = TimeUtil.getStringForTime("yyyyMMddHHmmss", new Date());
        ChatMessage c = query(filterMsgId);
        if (c != null) timeStr = c.getTime() + "";

        SQLiteDatabase db = getDbHelper().getReadableDatabase();

        int position;
        // Pages 0 and 1 both start at offset 0; later pages skip (page - 1) * pageSize rows, so
        // page 3 with pageSize 20 starts at row 40.
        if (page == 0) {
            position = 0;
        } else {
            position = (page - 1) * pageSize ;
        }
        Cursor cursor = null;
        try {
            String sql = "select * from " + mTableName +
                    " where " + TARGET_ACCOUNT + " = ? and " + MESSAGE_TIME + " < ? " +
                    " order by " +  MESSAGE_TIME + " desc  limit ?," + "?";
            // Rows come newest first; an empty list means nothing older is left.
            cursor = db.rawQuery(sql, new String[]{targetId, timeStr, position + "", pageSize + ""});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(getChatMsgInner(cursor));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return list;
    }

    private ChatMessage getChatMsgInner(Cursor cursor) {
        ChatMessage cr = new ChatMessage();
        int intBusinessType = cursor.getInt(cursor.getColumnIndex(MESSAGE_TYPE));
        // Int columns are mapped back through each enum's valueOf(int), mirroring the value() ints
        // written on insert.
        ChatMsgType businessType = ChatMsgType.valueOf(intBusinessType);
        cr.setMessage_id(cursor.getString(cursor.getColumnIndex(Message_ID)));
        cr.setBusiness_type(businessType);
        cr.setTime(cursor.getLong(cursor.getColumnIndex(MESSAGE_TIME)));
        cr.setMessage(cursor.getString(cursor.getColumnIndex(MESSAGE_CONTENT)));
        cr.setChatMsgStatus(ChatMsgStatus.valueOf(cursor.getInt(cursor.getColumnIndex(MESSAGE_STATUS))));
        cr.setNickname(cursor.getString(cursor.getColumnIndex(TARGET_NICKNAME)));
        cr.setAccount(cursor.getString(cursor.getColumnIndex(TARGET_ACCOUNT)));
        cr.setSource_type(ChatSourceType.valueOf(cursor.getInt(cursor.getColumnIndex(SOURCE_TYPE))));
        try {
            // The gift column is optional; a JSON parse failure is printed and leaves the message
            // without a gift instead of failing the whole read.
            int georeIndex = cursor.getColumnIndex(GIFT_INFO);
            if (georeIndex >= 0) {
                String giftStr = cursor.getString(georeIndex);
                if (!TextUtils.isEmpty(giftStr)) {
                    Gift gift = new Gson().fromJson(giftStr, Gift.class);
                    cr.setGift(gift);
                }
            }
        }catch (Exception e){e.printStackTrace();}
        return cr;
    }
}
