// Stand-in for ShareSDK (not served here): no platform client or account, so every action reports an error.
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.HashMap;

public final class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        return platforms.computeIfAbsent(name, Platform::new);
    }

    public static void setActivity(Activity activity) {
    }
}
