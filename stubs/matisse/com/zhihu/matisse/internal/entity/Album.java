// Stand-in for Matisse (fork; not served here): the members this app calls, with a small MediaStore image picker.
package com.zhihu.matisse.internal.entity;

import android.database.Cursor;

public class Album {
    public static final String ALBUM_ID_ALL = "-1";
    public static final String COLUMN_ID = "bucket_id";
    public static final String COLUMN_NAME = "bucket_display_name";
    public static final String COLUMN_COUNT = "count";

    private final String id;
    private final String displayName;
    private long count;

    public Album(String id, String displayName, long count) {
        this.id = id;
        this.displayName = displayName;
        this.count = count;
    }

    public static Album valueOf(Cursor cursor) {
        return new Album(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)),
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_COUNT)));
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getCount() {
        return count;
    }

    public void addCaptureCount() {
        count++;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }
}
