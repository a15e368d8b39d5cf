/*
 * Prepares media for upload. Images are scaled down against 960 px width or 1280 px height, then
 * re-encoded as JPEG at falling quality until about 200 KB. Videos are re-encoded at a constant
 * bitrate on a worker thread behind a modal progress dialog. Results go to a callback, or for
 * images to an EventBus event when no callback is given. Plain file paths are looked up in
 * MediaStore before decoding, and one static field holds the progress dialog.
 */
package com.brasabex.androidv4.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.ConpressImageEvent;
import com.brasabex.androidv4.util.callback.CompressCallBack;
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;
import com.mabeijianxi.smallvideorecord2.model.BaseMediaBitrateConfig;
import com.mabeijianxi.smallvideorecord2.model.CBRMode;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.utils.LogUtils;

/**
 * 图片压缩
 */
public class CompressImageUtil {
    /**
     * Frame rate used for video compression.
     */
    private static int frame_rate = 20;
    /**
     * Bitrate passed to CBRMode for video compression.
     */
    private static int bit_rate = 2000;
    /**
     * Shared by showProgress and hideProgress; each show replaces the reference, so only the
     * latest dialog can be hidden.
     */
    private static ProgressDialog mProgressDialog;

    /**
     * Integer downscale factor, never below 1. Landscape images are measured by width against 960,
     * and all others by height against 1280. A 3000x2000 image gives 3000/960 = 3, and a 1000x2500
     * image gives 2500/1280 = 1.
     */
    public static int getRatioSize(int bitWidth, int bitHeight) {
        // 缩放比
        int ratio = 1;
        // 缩放比,由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        if (bitWidth > bitHeight && bitWidth > 960) {
            // 如果图片宽大于高，以图片宽为基准
            ratio = bitWidth / 960;
        } else if (bitWidth <= bitHeight && bitHeight > 1280) {
            // 如果图片高大于宽，以图片高为基准
            ratio = bitHeight / 1280;
        }
        // 最小比率
        if (ratio <= 0) {
            ratio = 1;
        }

        return ratio;
    }

    public static void compressBitmap(Bitmap bitmap, String fileName, int index, OnCompressImageCallback onCompressImageCallback) {

        int ratio = getRatioSize(bitmap.getWidth(), bitmap.getHeight());

        // 计算缩放后图片的大小
        Bitmap resizeBitmap = Bitmap.createBitmap(
                bitmap.getWidth() / ratio, bitmap.getHeight() / ratio, Bitmap.Config.ARGB_8888);
        // 将原图绘制到缩放后的画布上
        Canvas canvas = new Canvas(resizeBitmap);
        // Drawing into the destination rect scales the whole source; a 3000x2000 source at ratio 3
        // becomes 1000x666.
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, bitmap.getWidth() / ratio, bitmap.getHeight() / ratio), null);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        // 保存Bitmap
        resizeBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        // Quality drops by 10 per pass from 100 while the size in whole kilobytes is above 200, so
        // 200.9 KB already stops the loop. The last pass can reach quality 0.
        while (baos.toByteArray().length / 1024 > 200 && quality > 0) {    //循环判断如果压缩后图片是否大于200kb,大于继续压缩
            LogUtils.d("图片大小 =======" + baos.toByteArray().length / 1024);
            baos.reset();//重置baos即清空baos
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            resizeBitmap.compress(Bitmap.CompressFormat.JPEG, quality -= 10, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        LogUtils.d("压缩  大小 =======宽=" + resizeBitmap.getWidth() + ",高=" + resizeBitmap.getHeight());
        LogUtils.d("压缩  大小 =======" + baos.toByteArray().length / 1024);
        // A callback gets only the bytes; otherwise the event carries the bytes together with the
        // resized bitmap.
        if (onCompressImageCallback != null) {
            onCompressImageCallback.onCompressImageSuccess(baos.toByteArray(), index, fileName);
        } else {
            EventBus.getDefault().post(new ConpressImageEvent(baos.toByteArray(), index, fileName, resizeBitmap));
        }
        // Only the scaled copy is recycled here; the caller's bitmap is left alone.
        if (resizeBitmap != null && !resizeBitmap.isRecycled()) {
            resizeBitmap.recycle();
        }
    }


    /**
     * Content URIs are decoded directly, and other paths are first mapped through
     * getImageContentUri. Returns null when decoding fails.
     */
    public static Bitmap getBitmapFromPath(Context context, String path) {
        if (path.contains("content://")) {
            return getBitmapFromUri(context, Uri.parse(path));
        }
        return getBitmapFromUri(context, getImageContentUri(context, path));
    }

    public static Uri getImageContentUri(Context context, String imagePath) {
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{imagePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imagePath.startsWith("file:///")) {
                imagePath = imagePath.replace("file://", "");
            }

            File imageFile = new File(imagePath);
            return Uri.fromFile(imageFile);
        }
    }

    /**
     * Returns null when the URI cannot be opened or decoding throws.
     */
    private static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try {
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver()
                    .openFileDescriptor(uri, "r");
            Bitmap image = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
            parcelFileDescriptor.close();
            return image;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void compressVideo(FragmentActivity activity, String videoPath, CompressCallBack compressCallBack) {
        // Constant-bitrate H.264 settings: the ultrafast preset, frame rate 20, scale 2.0 and
        // captureThumbnailsTime of 1.
        BaseMediaBitrateConfig BWMode = new CBRMode(166, bit_rate);
        /**
         * velocity，视频的解析速度，解析速度越快，性能消耗越小，解析速度由慢到快如下：
         "placebo" , "veryslow" , "slower" , "slow" , "medium" , "fast" , "faster" , "veryfast" , "superfast" , "ultrafast",
         */
        BWMode.setVelocity("ultrafast");
        LocalMediaConfig build = new LocalMediaConfig.Buidler()
                .setVideoPath(videoPath)
                .captureThumbnailsTime(1)
                .doH264Compress(BWMode)
                .setFramerate(frame_rate) //视频帧率
                .setScale(Float.valueOf("2.0")) //视频缩放,如 720p 缩放为 480p， 此值设为 2.0f 即可
                .build();
        // startCompress blocks, so it runs on a new thread. Showing and hiding the dialog and
        // running the callback are posted to the UI thread around it, and the callback gets the
        // result bean holding the output path.
        new Thread(() -> {
            activity.runOnUiThread(() -> {
                showProgress("", activity.getResources().getString(R.string.compress_video), -1, activity);
                //正在压缩
                LogUtils.d("压缩中");
            });
            //开始同步压缩,返回压缩后视频地址
            OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(build).startCompress(videoPath);
            activity.runOnUiThread(() -> {
                hideProgress();
                //压缩完成
                LogUtils.d("压缩完成=====path==" + onlyCompressOverBean.getVideo_dir_path());
                compressCallBack.CompressSuccess(onlyCompressOverBean);
            });
        }).start();
    }

    /**
     * style is passed as the dialog theme. The dialog cannot be cancelled by back or an outside
     * touch, so hideProgress must be called to remove it.
     */
    public static void showProgress(String title, String msg, int style, Context context) {
        mProgressDialog = new ProgressDialog(context, style);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);//默认false false时按返回键和点击提示框外不消失
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    /**
     * Dismisses the last dialog shown, and does nothing if none has been shown.
     */
    public static void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Receives the compressed JPEG bytes with the index and file name that were given to
     * compressBitmap.
     */
    public interface OnCompressImageCallback {
        void onCompressImageSuccess(byte[] compressedData, int index, String path);
    }
}
