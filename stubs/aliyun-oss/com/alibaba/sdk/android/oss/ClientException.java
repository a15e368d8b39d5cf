// Stand-in for Aliyun OSS (not served here): there is no cloud, so uploads fail.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
