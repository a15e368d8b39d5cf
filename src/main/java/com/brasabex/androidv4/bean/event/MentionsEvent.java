/*
 * Wraps one InforListBean reference, given at construction and replaceable through the setter; the
 * getter returns that same reference, not a copy.
 */
package com.brasabex.androidv4.bean.event;

import com.brasabex.androidv4.bean.InforListBean;

public class MentionsEvent {
    private InforListBean inforList;

    public InforListBean getInforList() {
        return inforList;
    }

    public void setInforList(InforListBean inforList) {
        this.inforList = inforList;
    }

    public MentionsEvent(InforListBean inforList) {
        this.inforList = inforList;
    }
}
