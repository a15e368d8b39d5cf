/*
 * Carries one publish_code string, stored as passed to the constructor, with a getter and a setter
 * to read or replace it.
 */
package com.brasabex.androidv4.bean.event;

public class InvitePublishEvent {
    private String  publish_code;

    public InvitePublishEvent(String publish_code) {
        this.publish_code = publish_code;
    }

    public String getPublish_code() {
        return publish_code;
    }

    public void setPublish_code(String publish_code) {
        this.publish_code = publish_code;
    }
}
