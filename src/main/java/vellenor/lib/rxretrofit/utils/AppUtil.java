/*
 * Static helpers for the HTTP layer: a connectivity check, extracting the scheme and host from a
 * full URL, writing a download body into a file at a resume offset, and a cached debuggable-flag
 * test that gates debug logging.
 */
package vellenor.lib.rxretrofit.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import okhttp3.ResponseBody;

import vellenor.lib.rxretrofit.RxRetrofitApp;
import vellenor.lib.rxretrofit.downlaod.DownInfo;

/**
 * 配置检测网络
 */

public class AppUtil {
    /**
     * Tri-state cache for isDebug(): -1 means not yet known, 1 means debuggable, 0 means not
     * debuggable.
     */
    public static int isDebug = -1;
    /**
     * 检测网络
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns true only when an active network exists, reports itself connected and is in
            // state CONNECTED; any exception also yields false.
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }




    /**
     * 获取路径中的H==》 主机头地址
     * @param url 接口路径之类
     */
    public static String getBasUrl(String url) {
        String head = "";
        int index = url.indexOf("://");
        if (index != -1) {
            head = url.substring(0, index + 3);
            url = url.substring(index + 3);
        }
        index = url.indexOf("/");
        if (index != -1) {
            url = url.substring(0, index + 1);
        }
        return head + url;
    }


    /**
     * 将Response 写入文件
     */
    public static void writeCache(ResponseBody body, File file, DownInfo info) throws IOException {
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
             InputStream in = body.byteStream()) {
            FileChannel channelOut = randomAccessFile.getChannel();
            // Writes from the bytes already read on, so writing resumes at getReadLength(); the file
            // grows with the body, whether or not its length is known in advance.
            channelOut.position(info.getReadLength());
            byte[] buffer = new byte[1024 * 8];
            int len;
            while ((len = in.read(buffer)) != -1) {
                channelOut.write(ByteBuffer.wrap(buffer, 0, len));
            }
        }
    }


    /**
     * 是否 debug模式
     */
    public static boolean isDebug() {
        // The flag is read once from the application info; if the lookup fails it stays -1, so the
        // next call retries, and until then the method reports false.
        if (isDebug == -1) {
            try {
                ApplicationInfo info = RxRetrofitApp.getInstance().getApplication().getApplicationInfo();
                if (info != null) {
                    isDebug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 1 : 0;
                }
            } catch (Exception e) {
                isDebug = -1;
            }
        }
        return isDebug == 1;
    }

    /**
     * Logs under the HttpDecrypt tag only in debuggable builds.
     */
    public static void log(String msg) {
        if  (isDebug()){
            Log.d("HttpDecrypt", msg);
        }
    }

}
