/*
 * Chains schema migration steps: each subclass owns one database version and points to the updater
 * for the version before it. update walks back to the oldest updater still newer than the current
 * version, then runs each onUpgrade on the way out. Each step starts from the version the previous
 * one returned. downgrade runs the newest step first and then hands off to older ones. The context
 * is passed along the chain from the first updater.
 */
package io.vellenor.common.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

/**
 * The class SQLiteUpdater stands for a SQL database update operation which was
 * needed for updating tables.
 *
 */
public abstract class SQLiteUpdater {

    /**
     * The field mPrevUpdater represents for helper of former version of SQL.
     */
    private SQLiteUpdater mPrevUpdater = null;

    /**
     * The field mContext stands for the context running this updater.
     */
    private Context mContext;

    /**
     * The constructor of the class SQLiteUpdater.
     *
     * @param context The context who call this updater
     */
    protected SQLiteUpdater(final Context context) {
        mContext = context;
    }

    /**
     * The constructor of the class SQLiteUpdater with previous updater object
     * to indicate which version of updater will be upgraded by this updater.
     *
     * @param updater The previous updater
     */
    protected SQLiteUpdater(final SQLiteUpdater updater) {
        mPrevUpdater = updater;
        // updater must be non-null because its context is read at once and reused here.
        mContext = updater.getContext();
    }

    /**
     * Get the context running the current updater.
     *
     * @return a context
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * Set the previous updater which is needed to update to them current
     * version of updater.
     *
     * @param updater The previous updater
     */
    public void setPrevUpdater(final SQLiteUpdater updater) {
        // Lets the chain be linked or re-linked after construction; null makes this updater the
        // oldest step.
        mPrevUpdater = updater;
    }

    /**
     * Get the current version of the current updater.
     *
     * @return version of database
     */
    public abstract int getVersion();

    /**
     * Execute in the current updater to upgrade from old sqlite database to the
     * new one.
     *
     * @param db         The object in which the database instance located
     * @param oldVersion Current version of database
     * @param newVersion Version which database would like to update to
     * @return Return the version of database which updated finally
     */
    public abstract int onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * Downgrade the database from a higher version to a lower one and throws
     * SQLiteException for the current updater didn't support the operation to
     * downgrade the database, however the descendant updater which extends
     * this class could override the method to add the support to downgrade
     * the database.
     *
     * @param db         The object in which the database instance located
     * @param oldVersion Current version of database
     * @param newVersion Version which database would like to downgrade to
     * @return Return the version of database which downgraded finally
     */
    public int onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Default refusal; nothing in SQLiteHelper.onDowngrade catches it, so it reaches the code
        // that opened the database.
        throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to "
                + newVersion);
    }

    /**
     * Execute the upgrade operation with higher version of updater from old
     * sqlite database to the lower or equals to newVersion one.
     *
     * @param db         The object in which the database instance located
     * @param oldVersion Current version of database
     * @param newVersion Version which database would like to update to
     * @return Return the version of database which updated finally
     */
    public int update(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // A reversed range is rejected, and an equal range returns at once without any onUpgrade
        // call.
        if (oldVersion > newVersion) {
            throw new IllegalArgumentException("'oldVersion' is greater than 'newVersion'.");
        }

        if (oldVersion == newVersion) {
            return newVersion;
        }

        int version = oldVersion;
        // Example chain A (version 2) ← B (3) ← C (4). In C.update(db, 1, 4), B's 3 > 1, so
        // B.update runs. A's 2 > 1, so A.update runs, and A has no predecessor, so A.onUpgrade(db,
        // 1, 4) runs first. Its result, say 2, feeds B.onUpgrade(db, 2, 4), whose result, say 3,
        // feeds C.onUpgrade(db, 3, 4). With oldVersion 3, B is skipped because 3 is not above 3.
        if (mPrevUpdater != null && mPrevUpdater.getVersion() > oldVersion) {
            version = mPrevUpdater.update(db, oldVersion, newVersion);
        }
        // Every step receives the overall target newVersion rather than its own version; its
        // return value is what the next step starts from.
        return onUpgrade(db, version, newVersion);
    }

    /**
     * Execute the downgrade operation with lower version of updater from old
     * sqlite database to the lower version but greater or equals newVersion
     * which is needed to be updated.
     *
     * @param db         The object in which the database instance located
     * @param oldVersion Current version of database
     * @param newVersion Version which database would like to update to
     * @return Return the version of database which updated finally
     */
    public int downgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Mirrors update: oldVersion may not be below newVersion, and equal versions return at
        // once.
        if (oldVersion < newVersion) {
            throw new IllegalArgumentException("'oldVersion' is less than 'newVersion'.");
        }

        if (oldVersion == newVersion) {
            return oldVersion;
        }

        // This updater's own step runs first, so with the default onDowngrade the SQLiteException
        // is thrown before any older updater is reached.
        int version = onDowngrade(db, oldVersion, newVersion);
        // The previous updater is called only if its version is at or above the version just
        // reached, and it continues from that reached version towards newVersion.
        if (mPrevUpdater != null && mPrevUpdater.getVersion() >= version) {
            version = mPrevUpdater.downgrade(db, version, newVersion);
        }
        return version;
    }

}
