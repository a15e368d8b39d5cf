// Stand-in for Aliyun OSS (not served here): there is no cloud, so uploads fail.
package com.alibaba.sdk.android.oss.common;

public final class OSSLog {
    public static void enableLog() {
    }
}
