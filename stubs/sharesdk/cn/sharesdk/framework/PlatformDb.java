// Stand-in for ShareSDK (not served here): no platform client or account, so every action reports an error.
package cn.sharesdk.framework;

/** No account is stored here, so every entry is empty. */
public class PlatformDb {
    public String get(String key) {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }
}
