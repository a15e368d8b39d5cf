/*
 * EventBus event carrying what its subscribers read.
 */
package com.brasabex.androidv4.bean.event;

/**
 * Pairs an activity id with its title; both come from the constructor but stay public, so
 * subscribers can also read them as fields.
 */
public class SetActionTagEvent {

    public int activity_id;
    public String activity_title;

    public SetActionTagEvent(int activity_id, String activity_title) {
        this.activity_id = activity_id;
        this.activity_title = activity_title;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public String getActivity_title() {
        return activity_title;
    }
}
