/*
 * Shared string constants: a preference key and the device pictures directory.
 */
package com.brasabex.androidv4.util;

public class Constants {
    public static final String PRIVACY = "PRIVACY";
    /**
     * 手机中存放图片的地址
     */
    public static final String filePath = "/storage/emulated/0/Pictures/";
}
