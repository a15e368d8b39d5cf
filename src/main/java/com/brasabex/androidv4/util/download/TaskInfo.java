/*
 * A replay download as the record list shows it: task id, file name, sizes and state.
 */
package com.brasabex.androidv4.util.download;

public class TaskInfo {
    private String taskID;
    private String fileName;
    private boolean onDownloading;
    private int state;
    private long downFileSize;
    private long fileSize;

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setOnDownloading(boolean onDownloading) {
        this.onDownloading = onDownloading;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDownFileSize(long downFileSize) {
        this.downFileSize = downFileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getProgress() {
        // Percent done, rounded down, and 0 while the size is zero or negative. The product is
        // taken in long, so 3000000000 of 6000000000 bytes gives 50 without overflow.
        return fileSize <= 0 ? 0 : (int) (downFileSize * 100 / fileSize);
    }
}
