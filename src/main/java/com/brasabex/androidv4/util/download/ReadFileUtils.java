/*
 * Static front of the anim package's frame reader: one read at a time, release() drops it.
 */
package com.brasabex.androidv4.util.download;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class ReadFileUtils {
    /**
     * Only one reader is kept; each new read and each release() destroys the previous one through
     * DestroyView.
     */
    private static app.io.vellenor.anim.download.ReadFileUtils reader;

    public interface ReadFIleListener {
        void onNext(ArrayList<Object> list);

        void onError();
    }

    public static void getFileToBitmap(String giftId, int resSize, ReadFIleListener listener) {
        // Any earlier reader is destroyed before a new one is created.
        release();
        reader = new app.io.vellenor.anim.download.ReadFileUtils();
        reader.getFileToBitmap(giftId, resSize, new app.io.vellenor.anim.download.ReadFileUtils.ReadFIleListener() {
            @Override
            public void onNext(ArrayList<Bitmap> list) {
                // Copies the bitmaps into a new list of Object, the element type this class's
                // listener takes.
                listener.onNext(new ArrayList<>(list));
            }

            @Override
            public void onError() {
                listener.onError();
            }
        });
    }

    public static void release() {
        if (reader != null) {
            reader.DestroyView();
            reader = null;
        }
    }
}
