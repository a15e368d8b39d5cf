/*
 * Wraps one ApplyChatImBean. The constructor stores the reference as given, with no copy or null
 * check, and the setter can replace it later.
 */
package com.brasabex.androidv4.bean.event;

import com.brasabex.androidv4.bean.push.ApplyChatImBean;

public class ApplyChatReciverEvent {
    private ApplyChatImBean applyChatImBean;

    public ApplyChatImBean getApplyChatImBean() {
        return applyChatImBean;
    }

    public void setApplyChatImBean(ApplyChatImBean applyChatImBean) {
        this.applyChatImBean = applyChatImBean;
    }

    public ApplyChatReciverEvent(ApplyChatImBean applyChatImBean) {
        this.applyChatImBean = applyChatImBean;
    }
}
