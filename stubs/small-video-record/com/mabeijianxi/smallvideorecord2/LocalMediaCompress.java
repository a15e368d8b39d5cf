// Stand-in for small-video-record2 (not served here; FFmpeg is native): "compressing" hands back the input video.
package com.mabeijianxi.smallvideorecord2;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Keeps the video as it is and writes its cover frame next to it. */
public class LocalMediaCompress {
    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    public OnlyCompressOverBean startCompress(String videoPath) {
        File video = new File(videoPath);
        String dir = video.getParent();
        String picPath = "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(config.getCaptureThumbnailsTime() * 1000000L);
            if (frame != null) {
                File pic = new File(dir, video.getName() + ".jpg");
                try (OutputStream out = new FileOutputStream(pic)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                picPath = pic.getPath();
            }
        } catch (Exception ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // The first argument reports only whether the input file exists, and the config's
        // compression settings are not applied, where the library re-encodes the video with
        // FFmpeg.
        return new OnlyCompressOverBean(video.isFile(), videoPath, picPath, dir);
    }
}
