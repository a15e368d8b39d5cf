/*
 * EventBus event carrying what its subscribers read.
 */
package com.brasabex.androidv4.bean.event;

/**
 * Carries one EventType, set by the constructor and read through getType or the public type field.
 */
public class AuthorSettingPopEvent {

    public EventType type;

    public AuthorSettingPopEvent(EventType type) {
        this.type = type;
    }

    public EventType getType() {
        return type;
    }

    public enum EventType {
        beauty, playerShare, mac, anchorShare, is_front, is_image, flash
    }
}
