// Stand-in for ShareSDK (not served here): no platform client or account, so every action reports an error.
package cn.sharesdk.line;

public final class Line {
    public static final String NAME = "Line";
}
