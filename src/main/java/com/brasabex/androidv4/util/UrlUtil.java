/*
 * Accepts only http or https strings that URLUtil also judges valid; null gives false.
 */
package com.brasabex.androidv4.util;

import android.webkit.URLUtil;

public class UrlUtil {
    /**
     * 是否为有效的 http/https 地址
     */
    public static boolean isValidUrl(String url) {
        return url != null && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) && URLUtil.isValidUrl(url);
    }
}
