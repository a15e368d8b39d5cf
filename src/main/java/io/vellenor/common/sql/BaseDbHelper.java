/*
 * Base for classes that reach the application's SQLite helper through BaseApplication. The
 * constructor records the database name the application reports at that moment. Every later
 * request for the helper or a database first compares the application's current name with that
 * record. A mismatch or an empty name is only logged, so callers always get the helper back.
 */
package io.vellenor.common.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import io.vellenor.common.app.BaseApplication;
import io.vellenor.common.log.Logger;
import io.vellenor.common.util.Util;

import vellenor.lib.utils.LogUtils;

/**
 * The abstract class BaseDbHelper.
 *
 */
public abstract class BaseDbHelper {

    private final BaseApplication mApp;
    private final SQLiteOpenHelper mDbHelper;
    private final String mDbName;

    /**
     * The constructor of class BaseDbHelper.
     *
     * @param ctx The context
     */
    public BaseDbHelper(final Context ctx) {
        // Get the application instance
        mApp = (BaseApplication) ctx.getApplicationContext();

        // Get the name of database first
        String name = mApp.getDbName();
        // Construction carries on after an empty name, so mDbName may be null or empty, and later
        // checks compare against that value.
        if (Util.isNullOrEmpty(name)) {
            throwException("The database name is null or empty.");
        }
        mDbName = name;

        // Get the SQL helper to initialize database
        mDbHelper = mApp.getSQLiteHelper();
    }

    /**
     * Get context.
     *
     * @return return the context
     */
    public Context getContext() {
        // Returns the application object, not the context given to the constructor.
        return mApp;
    }

    /**
     * Get database helper.
     *
     * @return return the helper of database
     */
    public SQLiteOpenHelper getDbHelper() {
        check();
        return mDbHelper;
    }

    /**
     * Get writable database.
     *
     * @return return the database for writing
     */
    public SQLiteDatabase getWritableDatabase() {
        check();
        // Opening may run the helper's create or upgrade callbacks on first use.
        return mDbHelper.getWritableDatabase();
    }

    /**
     * Get readable database.
     *
     * @return return the database for reading
     */
    public SQLiteDatabase getReadableDatabase() {
        check();
        return mDbHelper.getReadableDatabase();
    }

    /**
     * Close the database.
     */
    public void close() {
        try {
            // Any exception from the helper's close is logged instead of passed on.
            mDbHelper.close();
        } catch (Exception ex) {
            Logger.e(getClass().getName(), "Failed to close.", ex);
        }
    }

    /**
     * Check whether the database has been changed.
     */
    private void check() {
        String name = mApp.getDbName();
        // The comparison ignores case, so a recorded "App.db" and a current "app.db" produce no
        // message.
        if (!Util.equalsIgnoreCase(mDbName, name)) {
            throwException("The database changed, old db name: " + mDbName + ", new db name: "
                    + name);
        }
    }

    // Only logs the message, nothing is thrown
    private void throwException(final String msg) {
        LogUtils.d(msg);
    }

}
