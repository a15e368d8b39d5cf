/*
 * Upgrade step to version 3 that adds a Gift_Info TEXT column to T_User_Record and reports 3 as
 * the version reached.
 */
package io.vellenor.common.im.db.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import io.vellenor.common.sql.SQLiteUpdater;

import vellenor.lib.utils.LogUtils;

public class DatabaseUpdater003 extends SQLiteUpdater{

	public DatabaseUpdater003(Context context) {
		// Wraps a DatabaseUpdater002, which is passed to the base class.
		super(new DatabaseUpdater002(context));
	}

	@Override
	public int onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		LogUtils.e("DatabaseUpdater003 onUpgrade");
		db.execSQL("ALTER TABLE [T_User_Record] Add [Gift_Info] TEXT");

		return getVersion();
	}

	@Override
	public int getVersion() {
		return 3;
	}
}
