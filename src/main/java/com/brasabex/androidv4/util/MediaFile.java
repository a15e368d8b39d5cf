/*
 * Decides whether a path is a video from its extension alone, ignoring case, by checking it
 * against a fixed list.
 */
package com.brasabex.androidv4.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 按扩展名判断媒体文件类型
 */
public class MediaFile {
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "m4v", "3gp", "3gpp", "3g2", "mkv", "webm", "ts", "avi", "mov", "flv", "wmv", "mpeg", "mpg");

    public static boolean isVideoFileType(String path) {
        if (path == null) return false;
        int dot = path.lastIndexOf('.');
        // The text after the last dot is checked: "clip.MOV" gives "mov" and matches, while a path
        // without a dot is false.
        return dot >= 0 && VIDEO_TYPES.contains(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
