/*
 * Update step for database version 2: onUpgrade runs no SQL, ignores both version arguments and
 * returns 2, the same value getVersion reports.
 */
package io.vellenor.common.im.db.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import io.vellenor.common.sql.SQLiteUpdater;

/**
 * 升级链的起点：版本2，表结构与版本1相同
 */
public class DatabaseUpdater002 extends SQLiteUpdater {

    public DatabaseUpdater002(Context context) {
        super(context);
    }

    @Override
    public int onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        return getVersion();
    }

    @Override
    public int getVersion() {
        return 2;
    }
}
