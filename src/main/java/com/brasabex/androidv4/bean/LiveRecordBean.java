/*
 * A replay of the record lists: the LiveItemBean that PlayRecordActivity plays, with the download
 * task kept on the device.
 */
package com.brasabex.androidv4.bean;

import com.brasabex.androidv4.util.download.TaskInfo;

public class LiveRecordBean extends LiveItemBean {

    private TaskInfo taskInfo;

    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }
}
