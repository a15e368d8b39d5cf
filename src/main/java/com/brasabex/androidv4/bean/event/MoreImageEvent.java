/*
 * EventBus event carrying what its subscribers read.
 */
package com.brasabex.androidv4.bean.event;

import android.os.Bundle;

public class MoreImageEvent {

    private int type;
    private Bundle bundle;

    /**
     * The Bundle comes first and the int type second; neither changes after construction because
     * the class has no setters.
     */
    public MoreImageEvent(Bundle bundle, int type) {
        this.bundle = bundle;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
