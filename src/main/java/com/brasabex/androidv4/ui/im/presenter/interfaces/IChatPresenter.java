/*
 * Presenter contract for one chat: onCreate binds it to a Friend, then it pages history, sends
 * messages, clears unread counts and ends with onDestroy.
 */
package com.brasabex.androidv4.ui.im.presenter.interfaces;

import android.os.Bundle;

import io.vellenor.common.im.entity.Friend;

public interface IChatPresenter {

    void onCreate(Bundle saveBundle, Friend friend);

    void getChatRecords(String friendRoomId, int total, int curpage, String msgTime);

    void sendMessage(String toUserAccount, String message);

    void sendMessage(String toUserAccount, String message, String url);

    void cleanUnRead(String account);

    void onDestroy();
}
