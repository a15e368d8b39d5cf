// Stand-in for Aliyun OSS (not served here): there is no cloud, so uploads fail.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
