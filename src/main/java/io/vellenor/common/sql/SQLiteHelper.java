/*
 * Adapts SQLiteOpenHelper to pluggable schema objects. The SQLiteCreator supplies the file name
 * and version and builds the schema in onCreate, while the optional SQLiteUpdater chain handles
 * upgrades and downgrades. Four constructors cover each combination of an error handler and a
 * write-ahead-logging flag. close is made conditional and dispose does the real close, so routine
 * close calls leave the connection open until the helper is disposed.
 */
package io.vellenor.common.sql;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import io.vellenor.common.log.Logger;

public class SQLiteHelper extends SQLiteOpenHelper {

    /**
     * The min android version which supports write ahead logging.
     *
     */
    public static final int MIN_ANDROID_VERSION_SUPPORT_WRITE_AHEAD_LOGGING = Integer.MAX_VALUE;
    private final SQLiteCreator mCreator;
    private final SQLiteUpdater mUpdater;

    public SQLiteHelper(final Context context, final SQLiteDatabase.CursorFactory factory,
            final SQLiteCreator creator, final SQLiteUpdater updater) {
        // Only the application context is handed to the parent, so the helper never holds a
        // shorter-lived context passed in.
        super(context.getApplicationContext(), creator.getName(), factory, creator.getVersion());
        mCreator = creator;
        mUpdater = updater;
    }

    public SQLiteHelper(final Context context, final SQLiteDatabase.CursorFactory factory,
            final SQLiteCreator creator, final SQLiteUpdater updater, final boolean enableLogging) {
        super(context.getApplicationContext(), creator.getName(), factory, creator.getVersion());
        // Because the constant is Integer.MAX_VALUE, this >= test holds only when SDK_INT equals
        // it, the same case the == tests select; otherwise enableLogging is ignored.
        if (Build.VERSION.SDK_INT >= MIN_ANDROID_VERSION_SUPPORT_WRITE_AHEAD_LOGGING) {
            setWriteAheadLoggingEnabled(enableLogging);
        }
        mCreator = creator;
        mUpdater = updater;
    }

    public SQLiteHelper(final Context context, final SQLiteDatabase.CursorFactory factory,
            final DatabaseErrorHandler errorHandler, final SQLiteCreator creator,
            final SQLiteUpdater updater) {
        super(context.getApplicationContext(), creator.getName(), factory, creator.getVersion(),
                errorHandler);
        mCreator = creator;
        mUpdater = updater;
    }

    public SQLiteHelper(final Context context, final SQLiteDatabase.CursorFactory factory,
            final DatabaseErrorHandler errorHandler, final SQLiteCreator creator,
            final SQLiteUpdater updater, final boolean enableLogging) {
        super(context.getApplicationContext(), creator.getName(), factory, creator.getVersion(),
                errorHandler);
        if (Build.VERSION.SDK_INT == MIN_ANDROID_VERSION_SUPPORT_WRITE_AHEAD_LOGGING) {
            setWriteAheadLoggingEnabled(enableLogging);
        }
        mCreator = creator;
        mUpdater = updater;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // SQLiteOpenHelper calls this inside its creation transaction; the creator builds the
        // whole schema on the new file.
        mCreator.create(db);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Logger.d("SQL UPDATE",oldVersion+" - "+newVersion);
        Logger.d("SQL UPDATE",mUpdater+" 123");
        // Without an updater no schema change is made, yet SQLiteOpenHelper still records
        // newVersion afterward; the version the chain returns is not compared with newVersion.
        if (mUpdater != null) {
            mUpdater.update(db, oldVersion, newVersion);
        }
    }

    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // With no updater the downgrade is accepted silently instead of raising the parent's
        // SQLiteException; with one, its chain decides and may throw.
        if (mUpdater != null) {
            mUpdater.downgrade(db, oldVersion, newVersion);
        }
    }

    /**
     * Close the database only on the write-ahead logging version; otherwise
     * the database stays open until dispose is called.
     */
    @Override
    public synchronized void close() {
        if (Build.VERSION.SDK_INT == MIN_ANDROID_VERSION_SUPPORT_WRITE_AHEAD_LOGGING) {
            super.close();
        }
    }

    /**
     * Dispose the current database helper for the database is changed.
     */
    public synchronized void dispose() {
        // Calls the parent close directly, bypassing the conditional override above.
        super.close();
    }

}
