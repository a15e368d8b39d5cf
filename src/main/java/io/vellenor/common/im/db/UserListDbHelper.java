/*
 * Stores a per-type user list in T_User_List, each row holding profile fields plus the latest
 * message text and time. insertInner writes a Friend and getChatMsgInner reads one back. Every
 * public method gets the database from getDbHelper(), works inside a transaction or cursor, and
 * calls close() in a finally block. Rows are matched by Account for lookup and update, and by
 * User_Type for listing and bulk deletion.
 */
package io.vellenor.common.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.enums.FriendType;
import io.vellenor.common.sql.BaseDbHelper;

import java.util.ArrayList;
import java.util.List;

public class UserListDbHelper extends BaseDbHelper{

	/**
	 * The SELECTs in query and getFriends write the table and column names literally, so any
	 * rename must also be made there.
	 */
	public final static String mTableName = "T_User_List";

	// 列名
	public static final String ID = "ID";

	public static final String ACCOUNT = "Account";

	public static final String NICKNAME = "Nickname";

	public static final String MESSAGE_TIME = "Message_Time";

	public static final String MESSAGE_CONTENT = "Message_Content";

	public static final String SEX = "Sex";

	public static final String PIC_HEAD_LOW = "Pic_Head_Low";

	public static final String AGE = "Age";

	public static final String AUTH_STATE = "Auth_State";

	public static final String USER_TYPE = "User_Type";

	public static final String READ_STATE = "Read_State";

	public UserListDbHelper(Context context) {
		super(context);
	}

	/**
	 * Returns how many inserts gave a row id above zero; a null or empty list returns 0 without
	 * touching the database. insertInner throws before setTransactionSuccessful runs, so one
	 * failed row rolls back the whole batch: of three friends, if the second fails, none are
	 * stored.
	 */
	public long insert(List<Friend> list,FriendType type){

		long re = 0;
		if(list == null || list.isEmpty())return re;

		SQLiteDatabase db = getDbHelper().getWritableDatabase();
		db.beginTransaction();// 启动事物
		try {
			for(Friend item:list){
				re += insertInner(db,item,type)>0?1:0;
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			close();
		}
		return re;
	}


	/**
	 * Uses the friend's own type and returns the new row id.
	 */
	public long insert(Friend item){

		SQLiteDatabase db = getDbHelper().getWritableDatabase();
		db.beginTransaction();// 启动事物
		long re = 0;
		try {
			re = insertInner(db,item,item.getType());
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			close();
		}
		return re;
	}

	/**
	 * 更新或者插入一条
	 * */
	public int updateOrInsert(Friend item){

		// An existing account gets only its message and time updated, and the row count is
		// returned; otherwise the new row id is returned, cast to int.
		if(query(item.getAccount())!=null){
			return updateItem(item);
		}
		return (int)insert(item);
	}

	public int updateItem(Friend item){
		SQLiteDatabase db = getDbHelper().getWritableDatabase();
		db.beginTransaction();// 启动事物
		int re = 0;
		try {
			re = updateInner(db,item);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			close();
		}
		return re;
	}

	/**
	 * Only Message_Content and Message_Time change. Returns the number of rows with that account,
	 * which is 0 when there are none.
	 */
	private int updateInner(SQLiteDatabase db,Friend item){

		ContentValues values = new ContentValues();
		values.put(MESSAGE_CONTENT, item.getMessage());
		values.put(MESSAGE_TIME, item.getTime());

		return db.update(mTableName, values, ACCOUNT+"=?", new String[]{item.getAccount()});
	}

	/**
	 * Returns the first row whose Account equals id, or null.
	 */
	public Friend query(String id){
		SQLiteDatabase db = getDbHelper().getReadableDatabase();

		Cursor cursor = null;
		try{
			cursor = db.rawQuery("SELECT T1.ID, " +
					"T1.Account, " +
					"T1.Nickname, " +
					"T1.Message_Time, " +
					"T1.Message_Content, " +
					"T1.Sex, " +
					"T1.Pic_Head_Low, " +
					"T1.Age, " +
					"T1.Auth_State, " +
					"T1.User_Type, " +
					"T1.Read_State " +
					"FROM T_User_List AS T1 " +
					"WHERE T1.Account = ?", new String[]{id});
			if (cursor != null && cursor.moveToNext()) {
				return getChatMsgInner(cursor);
			}
		}finally {
			if (cursor != null) {
				cursor.close();
			}
			close();
		}
		return null;
	}

	/**
	 * User_Type comes from the type argument, not from the friend's own type, and unReadCount and
	 * anchor_level have no column. An insert result of -1 becomes a RuntimeException so the
	 * caller's transaction rolls back.
	 */
	private long insertInner(SQLiteDatabase db, Friend item, FriendType type){

		ContentValues values = new ContentValues();

		values.put(ACCOUNT, item.getAccount());
		values.put(NICKNAME, item.getNickname());
		values.put(MESSAGE_TIME, item.getTime());
		values.put(MESSAGE_CONTENT, item.getMessage());
		values.put(SEX, item.getSex());
		values.put(PIC_HEAD_LOW, item.getPic_head_low());
		values.put(AGE, item.getAge());
		values.put(AUTH_STATE, item.getAuth_state());
		values.put(READ_STATE,item.getRead_state());
		values.put(USER_TYPE, type.value());
		long re = db.insert(mTableName, null, values);
		if (re == -1) {
			throw new RuntimeException("UserListDbHelper insert data error");
		}

		return re;
	}

	public int deleteAll(FriendType type){
		return delete(USER_TYPE +"=?",new String[]{String.valueOf(type.value())});
	}

	/**
	 * A null where clause deletes every row in the table.
	 */
	public int delete(String where ,String[] params){

		SQLiteDatabase db = getDbHelper().getWritableDatabase();
		db.beginTransaction();// 启动事物
		int re = 0;
		try {
			re = db.delete(mTableName,where,params);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			close();
		}

		return re;

	}


	/**
	 * Rows come newest first by Message_Time; returns an empty list, never null, when nothing
	 * matches.
	 */
	public List<Friend> getFriends(FriendType type){

		List<Friend> list = new ArrayList<Friend>();
		SQLiteDatabase db = getDbHelper().getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("SELECT T1.ID, " +
					"T1.Account, " +
					"T1.Nickname, " +
					"T1.Message_Time, " +
					"T1.Message_Content, " +
					"T1.Sex, " +
					"T1.Pic_Head_Low, " +
					"T1.Age, " +
					"T1.Auth_State, " +
					"T1.Read_State, " +
					"T1.User_Type " +
					"FROM T_User_List AS T1 " +
					"WHERE T1.User_Type = ? " +
					"ORDER BY T1.Message_Time DESC", new String[]{String.valueOf(type.value())});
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

	/**
	 * Columns are read by name, so the two SELECTs' different column order has no effect. ID is
	 * selected but not copied, and unReadCount stays 0.
	 */
	private Friend getChatMsgInner(Cursor cursor){
		Friend item = new Friend();

		item.setAccount(cursor.getString(cursor.getColumnIndex(ACCOUNT)));
		item.setNickname(cursor.getString(cursor.getColumnIndex(NICKNAME))) ;
		item.setTime(cursor.getLong(cursor.getColumnIndex(MESSAGE_TIME)));
		item.setMessage(cursor.getString(cursor.getColumnIndex(MESSAGE_CONTENT)));
		item.setSex(cursor.getInt(cursor.getColumnIndex(SEX)));
		item.setPic_head_low(cursor.getString(cursor.getColumnIndex(PIC_HEAD_LOW)));
		item.setAge(cursor.getInt(cursor.getColumnIndex(AGE)));
		item.setAuth_state(cursor.getInt(cursor.getColumnIndex(AUTH_STATE)));
		item.setType(FriendType.valueOf(cursor.getInt(cursor.getColumnIndex(USER_TYPE))));
		item.setRead_state(cursor.getInt(cursor.getColumnIndex(READ_STATE)));

		return item;
	}
}
