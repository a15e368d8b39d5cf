/*
 * Sizes feed images and video players from the media's pixel width and height and the space
 * available. It also saves a bitmap to external storage and the gallery, and downloads a bitmap
 * over HTTP. The two sizing methods branch on square, landscape and portrait shapes and set
 * RelativeLayout.LayoutParams, so the target views are expected to sit in a RelativeLayout.
 */
package com.brasabex.androidv4.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brasabex.androidv4.widget.video.SampleCoverVideo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class TrendImageUtil {

    /**
     * 计算图片的宽度
     */
    public static void imageDisplay(int width, int height, int offWidth, int offHeight, ImageView
            imageView) {
        double w;
        int ww, hh;
        // Square media becomes a square half the available width on each side.
        if (width == height) {
            int size = offWidth / 2;
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
            return;
        } else if (width > height) {
            // 先算出高度的比例
            w = offHeight / 5d * (width / (double) height);
            // 宽度不超过可用宽度的2/3
            int dd = ((offWidth) * 2) / 3;
            // Width is a fifth of the available height scaled by the aspect ratio, capped at two
            // thirds of the available width. A 1600x900 image with 1080x1920 space gives 682 wide
            // by 480 high.
            ww = (w >= dd) ? dd : ((int) w);

            hh = offHeight / 4;
        } else {
            // 使用宽度进行比值的测量
            w = offWidth / (width / (double) height * 2f);

            int mm = (int) ((offWidth * 1.2) / 2f);
            // For portrait media, height is the available width over twice the aspect ratio,
            // capped at 0.6 of the available width, and width is fixed at 0.45 of it. A 900x1600
            // image with 1080 wide space gives 486x648.
            hh = (w >= mm) ? mm : ((int) w);

            // 宽
            ww = (int) (offWidth * 0.9) / 2;
        }
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ww, hh));
    }

    /**
     * 视频Video显示
     */
    public static void videoDisplay(int width, int height, int offWidth, int offHeight, SampleCoverVideo mVideoPlayer) {
        double w;
        int ww, hh;
        RelativeLayout.LayoutParams layoutParams;
        if (width == height) {
            // Square video fills the available width and is equally tall.
            layoutParams = new RelativeLayout.LayoutParams(offWidth, offWidth);
        } else if (width > height) {
            // 使用宽度进行比值的测量 拿到结果已宽固定为整屏,高度根据比例获取
            w = offWidth / (width / (double) height);
            // 任然使用宽度进行限制
            hh = (w >= offWidth) ? offWidth : ((int) w);
            // Width is fixed to the available width and height shrinks by the aspect ratio;
            // 1920x1080 video in 1080 width gets 1080x607.
            layoutParams = new RelativeLayout.LayoutParams(offWidth, hh);
        } else {
            // 高固定为整屏宽度,宽度根据比例获取
            w = offWidth * (width / (double) height);
            ww = (w >= offWidth) ? offWidth : ((int) w);
            // Height is fixed to the available width and width scales by the aspect ratio;
            // 1080x1920 video in 1080 width gets 607x1080.
            layoutParams = new RelativeLayout.LayoutParams(ww, offWidth);
        }
        // Centres the player on both axes within its RelativeLayout parent.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mVideoPlayer.setLayoutParams(layoutParams);
    }

    /**
     * 保存图片到相册
     */
    public static boolean saveImageToPhotos(Context context, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "appsme");
        File file;
        boolean isAppDir = false;
        // If the appsme folder neither exists nor can be created, the public Pictures directory is
        // used instead, and isAppDir is set to true.
        if (!(appDir.exists() || appDir.mkdirs())) {
            appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            isAppDir = true;
        }
        // The current time in milliseconds names the file, keeping names distinct across saves.
        String fileName = System.currentTimeMillis() + ".jpg";
        file = new File(appDir, fileName);
        boolean isSuccess = true;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Writes the bitmap as JPEG at quality 100; any IOException makes the method
                // return false without inserting or broadcasting.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            isSuccess = false;
        }
        if (isSuccess) {
            // The MediaStore insert runs only when the file was written to the appsme folder;
            // failure there returns false before the broadcast.
            if (!isAppDir) {
                // 其次把文件插入到系统图库
                try {
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            // 最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The media scanner broadcast asks the system to index the new file so it shows in the
            // gallery.
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        }
        return isSuccess;
    }

    /**
     * Get image from network
     *
     * @param imgUrl The path of image
     * @return Bitmap
     */
    public static final Bitmap returnBitMap(String imgUrl) {
        // Blocking network I/O; on Android it must run off the main thread, where it would throw
        // NetworkOnMainThreadException.
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(imgUrl);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                // decodeStream returns null for data it cannot decode. A malformed URL or an
                // IOException also leaves the result null, and the finally block closes the stream
                // and disconnects.
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                is.close();
                conn.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
