/*
 * What the room chat list asks its host to do: open a tapped user's card, or make room beside the
 * list (true narrows it, false gives it the full width).
 */
package com.brasabex.androidv4.widget;

public interface LiveMsgOperateListener {
    void onOpenUserInfo(String account);

    void onChangeListWidth(boolean isCutout);
}
