/*
 * Pairs a boolean flag with a LiveItemBean reference, both public and set together; the
 * constructor does not check the bean for null.
 */
package com.brasabex.androidv4.bean.event;

import com.brasabex.androidv4.bean.LiveItemBean;

/**
 * 主页显示悬浮窗事件
 */
public class MainShowFloatWindowEvnet {
    public boolean isShowFloat;
    public LiveItemBean liveItemBean;

    public MainShowFloatWindowEvnet(boolean isShowFloat, LiveItemBean liveItemBean) {
        this.isShowFloat = isShowFloat;
        this.liveItemBean = liveItemBean;
    }
}
