// Stand-in for Matisse (fork; not served here): the members this app calls, with a small MediaStore image picker.
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class Item {
    public final long id;
    public final String mimeType;

    private Item(long id, String mimeType) {
        this.id = id;
        this.mimeType = mimeType;
    }

    public static Item valueOf(Cursor cursor) {
        return new Item(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)));
    }

    /**
     * This stub always builds an image URI; Matisse uses the video or files collection for other
     * MIME types.
     */
    public Uri getContentUri() {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Item && ((Item) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
