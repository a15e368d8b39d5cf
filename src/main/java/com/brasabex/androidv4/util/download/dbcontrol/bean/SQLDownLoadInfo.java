/*
 * A download task as the download manager stores it: id and bytes done of the whole.
 */
package com.brasabex.androidv4.util.download.dbcontrol.bean;

public class SQLDownLoadInfo {
    private String taskID;
    private long downloadSize;
    private long fileSize;

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
