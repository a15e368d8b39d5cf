/*
 * Supplies a process-wide DatabaseHelper built from the creator and updater that BaseApplication
 * provides. getInstance creates it lazily under the class lock and caches it in a volatile static
 * field. dispose closes the database and drops the cached instance, so the next getInstance builds
 * a new one. In the write-ahead-logging SDK case, every getInstance call returns its own uncached
 * helper.
 */
package io.vellenor.common.sql;

import android.content.Context;
import android.os.Build;

import io.vellenor.common.app.BaseApplication;

/**
 * The class DatabaseHelper stands for a SQL database helper operation to get
 * the instance of the database directly.
 *
 */
public class DatabaseHelper extends SQLiteHelper {

    private static volatile DatabaseHelper mSingleton;

    /**
     * The constructor of the class DatabaseHelper.
     *
     * @param context The context which the helper is running
     */
    private DatabaseHelper(final Context context) {
        // Both constructors pass a null cursor factory, so SQLite's default cursors are used.
        super(context,
                null,
                ((BaseApplication) context.getApplicationContext()).getSQLiteCreator(),
                ((BaseApplication) context.getApplicationContext()).getSQLiteUpdater());
    }

    /**
     * The constructor of the class DatabaseHelper.
     *
     * @param context       The context which the helper is running
     * @param enableLogging The write ahead logging should be enabled or not
     */
    private DatabaseHelper(final Context context, final boolean enableLogging) {
        super(context,
                null,
                ((BaseApplication) context.getApplicationContext()).getSQLiteCreator(),
                ((BaseApplication) context.getApplicationContext()).getSQLiteUpdater(),
                enableLogging);
    }

    /**
     * Dispose the current database helper for the database is changed.
     */
    @Override
    public synchronized void dispose() {
        super.dispose();
        // Cleared after closing so the next getInstance constructs a new helper; references
        // obtained earlier still point at the disposed one.
        mSingleton = null;
    }

    /**
     * Get instance of DatabaseHelper.
     *
     * @param context The context which the instance be returned for
     * @return Return the instance of DatabaseHelper for application of this
     * context
     */
    public static synchronized DatabaseHelper getInstance(final Context context) {
        if (mSingleton == null) {
            // With the constant at Integer.MAX_VALUE, this branch runs only where SDK_INT equals
            // Integer.MAX_VALUE; each such call returns a separate helper and leaves mSingleton
            // untouched.
            if (Build.VERSION.SDK_INT == SQLiteHelper.MIN_ANDROID_VERSION_SUPPORT_WRITE_AHEAD_LOGGING) {
                // Only enable write-ahead logging for the version equals to
                // MIN_ANDROID_VERSION_SUPPORT_WRITE_AHEAD_LOGGING; this instance is not kept
                return new DatabaseHelper(context, true);
            }
            mSingleton = new DatabaseHelper(context);
        }
        return mSingleton;
    }

}
