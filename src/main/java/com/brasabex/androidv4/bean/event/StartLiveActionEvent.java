/*
 * Wraps one StartLiveResult reference, set at construction and replaceable through the setter; the
 * getter returns the stored reference itself, and nothing here checks it for null.
 */
package com.brasabex.androidv4.bean.event;

import com.brasabex.androidv4.bean.StartLiveResult;

/**
 * 开始直播事件
 */
public class StartLiveActionEvent {

    private StartLiveResult startLiveResult;

    public StartLiveResult getStartLiveResult() {
        return startLiveResult;
    }

    public void setStartLiveResult(StartLiveResult startLiveResult) {
        this.startLiveResult = startLiveResult;
    }

    public StartLiveActionEvent(StartLiveResult startLiveResult) {
        this.startLiveResult = startLiveResult;
    }
}
