// Stand-in for ShareSDK (not served here): no platform client or account, so every action reports an error.
package cn.sharesdk.facebook;

public final class Facebook {
    public static final String NAME = "Facebook";
}
