/*
 * Measures, and can delete, everything inside the app's internal and external cache directories.
 * Both directories are walked recursively, and the total size comes back as a string with a unit.
 */
package com.brasabex.androidv4.util;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 计算与清理应用缓存（内部与外部缓存目录）
 */
public class CleanMessageUtil {
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        // Only the contents are removed; the two cache directories themselves remain.
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static void deleteDir(File dir) {
        if (dir == null) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Subfolders are emptied first because File.delete fails on a directory that is not
            // empty.
            if (child.isDirectory()) deleteDir(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        // Example: 1536 bytes is not under 1024 but is under 1 MB, so 1536 / 1024.0 = 1.5 prints
        // as "1.50KB".
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return format.format(size / 1024.0) + "KB";
        if (size < 1024L * 1024 * 1024) return format.format(size / (1024.0 * 1024)) + "MB";
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
