/*
 * File and external storage helpers. exists and fileIsExist are the same check, and a null path
 * gives false instead of throwing.
 */
package io.vellenor.common.util;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean fileIsExist(String path) {
        return exists(path);
    }

    /**
     * 读出流中的全部文本（UTF-8）
     */
    public static String readAllText(InputStream in) throws IOException {
        // Reads until read returns -1 and does not close in, so the caller still owns the stream.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toString("UTF-8");
    }

    /**
     * 外部存储是否可写
     */
    public static boolean checkSDCard() {
        // Only MEDIA_MOUNTED counts, so read-only storage returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean createDirectory(File dir) {
        // False when the path is an existing plain file or when mkdirs fails.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static String getSDCardDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
