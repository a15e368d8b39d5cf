/*
 * Carries no data; receiving an instance of this type is the whole message.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 发表动态
 */
public class EditTrendPublishEvent {

    public EditTrendPublishEvent() {

    }

}
