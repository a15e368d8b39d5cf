/*
 * What the live-room title bar asks its host to do: open a user's profile card, or the guard
 * list (a host without one keeps the default that does nothing).
 */
package com.brasabex.androidv4.widget;

public interface LiveTitleOperateListener {
    void onShowUserInfo(String account);

    default void onShowGuardDialog() {
    }
}
