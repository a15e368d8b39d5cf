/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

import com.brasabex.androidv4.util.download.TaskInfo;

public class LiveRecordBean {

    private String live_cover;
    private String live_title;
    private boolean download;
    private TaskInfo taskInfo;
    private int audience_num;
    private long live_start;
    private String diff;
    private int status;
    public int live_id;
    public String account;
    private String replay_url;
    private int live_ticket;

    public String getLive_cover() {
        return live_cover;
    }

    public String getLive_title() {
        return live_title;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public int getAudience_num() {
        return audience_num;
    }

    public long getLive_start() {
        return live_start;
    }

    public String getDiff() {
        return diff;
    }

    public int getStatus() {
        return status;
    }

    public int getLive_id() {
        return live_id;
    }

    public String getReplay_url() {
        return replay_url;
    }

    public int getLive_ticket() {
        return live_ticket;
    }
}
