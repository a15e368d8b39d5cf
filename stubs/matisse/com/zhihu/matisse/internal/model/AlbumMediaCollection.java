// Stand-in for Matisse (fork; not served here): the members this app calls, with a small MediaStore image picker.
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.List;

/** Queries the images of an album off the main thread and hands the cursor to the callbacks on the main thread. */
public class AlbumMediaCollection {
    private Context context;
    private AlbumMediaCallbacks callbacks;

    public interface AlbumMediaCallbacks {
        void onAlbumMediaLoad(Cursor cursor);

        void onAlbumMediaReset();
    }

    public void onCreate(Context context, AlbumMediaCallbacks callbacks) {
        this.context = context.getApplicationContext();
        this.callbacks = callbacks;
    }

    public void onDestroy() {
        if (callbacks != null) {
            callbacks.onAlbumMediaReset();
        }
        callbacks = null;
    }

    /**
     * Each call starts a plain thread, not a Loader as Matisse uses.
     */
    public void load(Album album) {
        Context ctx = context;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Cursor cursor = query(ctx, album.isAll() ? null : album.getId());
            main.post(() -> {
                if (callbacks != null) {
                    callbacks.onAlbumMediaLoad(cursor);
                } else if (cursor != null) {
                    cursor.close();
                }
            });
        }).start();
    }

    static Cursor query(Context context, String bucketId) {
        List<String> args = new ArrayList<>();
        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.MIME_TYPE + " IN (");
        for (MimeType type : SelectionSpec.getInstance().mimeTypeSet) {
            selection.append(args.isEmpty() ? "?" : ",?");
            args.add(type.toString());
        }
        selection.append(")");
        if (bucketId != null) {
            selection.append(" AND ").append(Album.COLUMN_ID).append("=?");
            args.add(bucketId);
        }
        // Only image rows are queried, with just the id and MIME type columns; Matisse's loader
        // queries images and videos, with name, size and duration as well.
        return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE},
                selection.toString(), args.toArray(new String[0]), MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
    }
}
