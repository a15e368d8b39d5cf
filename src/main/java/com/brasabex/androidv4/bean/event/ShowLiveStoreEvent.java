/*
 * Carries one LiveFragmentChangeEvent.FragmentType value, stored as given in a public field.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 显示直播商店事件
 */
public class ShowLiveStoreEvent {
    public LiveFragmentChangeEvent.FragmentType type;

    public ShowLiveStoreEvent(LiveFragmentChangeEvent.FragmentType type) {
        this.type = type;
    }
}
