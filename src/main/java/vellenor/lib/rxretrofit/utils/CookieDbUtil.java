/*
 * The store of cached results, one per URL, kept for the life of the process.
 */
package vellenor.lib.rxretrofit.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import vellenor.lib.rxretrofit.http.cookie.CookieResulte;

/**
 * Entries live only in a map inside the single static instance, so nothing survives a process
 * restart; the concurrent map lets any thread read and write.
 */
public class CookieDbUtil {
    private static final CookieDbUtil INSTANCE = new CookieDbUtil();
    private final Map<String, CookieResulte> cookies = new ConcurrentHashMap<>();

    public static CookieDbUtil getInstance() {
        return INSTANCE;
    }

    public CookieResulte queryCookieBy(String url) {
        return cookies.get(url);
    }

    public void saveCookie(CookieResulte cookie) {
        cookies.put(cookie.getUrl(), cookie);
    }

    /**
     * Same put as saveCookie: either one replaces any entry for the URL, so one URL holds at most
     * one result.
     */
    public void updateCookie(CookieResulte cookie) {
        cookies.put(cookie.getUrl(), cookie);
    }

    public void deleteCookie(CookieResulte cookie) {
        cookies.remove(cookie.getUrl());
    }
}
