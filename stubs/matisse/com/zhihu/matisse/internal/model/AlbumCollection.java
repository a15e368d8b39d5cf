// Stand-in for Matisse (fork; not served here): the members this app calls, with a small MediaStore image picker.
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Handler;
import android.os.Looper;

import com.zhihu.matisse.internal.entity.Album;

/** Loads one album, "All", holding every image of the chosen types; the cursor reaches the callbacks on the main thread. */
public class AlbumCollection {
    private Context context;
    private AlbumCallbacks callbacks;

    public interface AlbumCallbacks {
        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }

    public void onCreate(Context context, AlbumCallbacks callbacks) {
        this.context = context.getApplicationContext();
        this.callbacks = callbacks;
    }

    public void onDestroy() {
        if (callbacks != null) {
            callbacks.onAlbumReset();
        }
        callbacks = null;
    }

    public int getCurrentSelection() {
        return 0;
    }

    public void loadAlbums() {
        Context ctx = context;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int count = 0;
            try (Cursor media = AlbumMediaCollection.query(ctx, null)) {
                if (media != null) {
                    count = media.getCount();
                }
            }
            MatrixCursor albums = new MatrixCursor(new String[]{Album.COLUMN_ID, Album.COLUMN_NAME, Album.COLUMN_COUNT});
            albums.addRow(new Object[]{Album.ALBUM_ID_ALL, "All", count});
            main.post(() -> {
                if (callbacks != null) {
                    callbacks.onAlbumLoad(albums);
                }
            });
        }).start();
    }
}
