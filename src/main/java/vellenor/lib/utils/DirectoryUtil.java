/*
 * Returns the app's external files directory for the given type, or a folder of that name under
 * the internal cache when external storage gives none, creating it if absent.
 */
package vellenor.lib.utils;

import android.content.Context;

import java.io.File;

public class DirectoryUtil {
    /**
     * 应用的外部文件目录（type 为 Environment.DIRECTORY_* 之一），不可用时退回内部缓存目录
     */
    public static File getCacheDirectory(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getCacheDir(), type == null ? "" : type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
