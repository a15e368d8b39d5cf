/*
 * Subclasses give the database name, version and schema; create just forwards to onCreate, and the
 * Context passed in is kept for getContext.
 */
package io.vellenor.common.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库的名字、版本与首次建表
 */
public abstract class SQLiteCreator {
    private final Context mContext;

    protected SQLiteCreator(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void create(SQLiteDatabase db) {
        onCreate(db);
    }

    public abstract String getName();

    public abstract int getVersion();

    public abstract void onCreate(SQLiteDatabase db);
}
