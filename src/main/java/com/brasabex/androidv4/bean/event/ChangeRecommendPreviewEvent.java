/*
 * Carries one public boolean, state, set in the constructor.
 */
package com.brasabex.androidv4.bean.event;

public class ChangeRecommendPreviewEvent {
    public boolean state;

    public ChangeRecommendPreviewEvent(boolean state) {
        this.state = state;
    }
}
