/*
 * Carries no data, so only its class tells one event from another.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 直播预览
 */
public class LivePreviewEvent {
    public LivePreviewEvent() {
    }
}
