/*
 * Empty marker class; instances carry nothing beyond their type.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 视频第一帧事件
 */
public class VideoFirstEvent {

    public VideoFirstEvent() {
    }
}
