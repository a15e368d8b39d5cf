/*
 * Callbacks for one download task's lifecycle, each given the task's SQLDownLoadInfo;
 * DownLoadService's inner listener implements them to persist task state and post events.
 */
package com.brasabex.androidv4.util.download;

import com.brasabex.androidv4.util.download.dbcontrol.bean.SQLDownLoadInfo;

public interface DownLoadListener {
    void onStart(SQLDownLoadInfo sqlDownLoadInfo);
    void onProgress(SQLDownLoadInfo sqlDownLoadInfo, boolean isDownloading);
    void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean isDownloading);
    void onSuccess(SQLDownLoadInfo sqlDownLoadInfo);
    void onError(SQLDownLoadInfo sqlDownLoadInfo);
}
