// Stand-in for ShareSDK (not served here): no platform client or account, so every action reports an error.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";
}
