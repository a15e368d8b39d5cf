/*
 * Carries one public boolean, is_expiry_post, set in the constructor.
 */
package com.brasabex.androidv4.bean.event;

public class ExpiryPostEvent {
    public boolean is_expiry_post;

    public ExpiryPostEvent(boolean is_expiry_post) {
        this.is_expiry_post = is_expiry_post;
    }
}
