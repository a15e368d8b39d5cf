/*
 * Receives the result of a share started by BaseShareMethod.
 */
package com.brasabex.androidv4.util.share;

public interface ShareCallback {
    //分享成功
    void shareSuccess();

    //分享取消
    void shareCancel();

    //分享失败
    void shareError(int error);
}
