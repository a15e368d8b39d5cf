/*
 * Carries a list of image URI strings and a notifyClass string, both public; the no-argument
 * constructor leaves both null.
 */
package com.brasabex.androidv4.bean.event;

import java.util.List;

/**
 * 接口入参选择完图片列表通知列表刷新
 */
public class SelectImageEvent {

    public SelectImageEvent() {
    }

    public SelectImageEvent(List<String> imageUriList) {
        this.imageUriList = imageUriList;
    }

    public List<String> imageUriList;

    public String notifyClass;

}
