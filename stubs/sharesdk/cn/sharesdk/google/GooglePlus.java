// Stand-in for ShareSDK (not served here): no platform client or account, so every action reports an error.
package cn.sharesdk.google;

public final class GooglePlus {
    public static final String NAME = "GooglePlus";
}
