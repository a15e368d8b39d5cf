// Stand-in for ShareSDK (not served here): no platform client or account, so every action reports an error.
package cn.sharesdk.instagram;

public final class Instagram {
    public static final String NAME = "Instagram";
}
