/*
 * EventBus event carrying what its subscribers read.
 */
package com.brasabex.androidv4.bean.event;

public class AuthorSettingPopEvent {

    public String type;

    public AuthorSettingPopEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public static class EventType {

        public static final String beauty = "beauty";
        public static final String playerShare = "playerShare";
        public static final String mac = "mac";
        public static final String anchorShare = "anchorShare";
        public static final String is_front = "is_front";
        public static final String is_image = "is_image";
    }
}
