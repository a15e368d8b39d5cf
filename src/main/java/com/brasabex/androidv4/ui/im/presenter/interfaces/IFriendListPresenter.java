/*
 * Friend-list presenter contract with lifecycle hooks, remote or local list loading, and deleting
 * one friend.
 */
package com.brasabex.androidv4.ui.im.presenter.interfaces;

import android.os.Bundle;

import io.vellenor.common.im.entity.Friend;

public interface IFriendListPresenter {

    void onCreate(Bundle saveBundle);

    void delFriend(Friend friend);

    void getListData();

    void getLocalListData();

    void onPause();

    void onResume();

    void onDestroy();

}
