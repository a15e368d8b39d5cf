/*
 * Friend-list view contract that receives the list, per-friend unread updates and delete success,
 * with failures reported through respondErrorState using one of the RESPOND_ codes below.
 */
package com.brasabex.androidv4.ui.im.presenter.interfaces;

import io.vellenor.common.im.entity.Friend;

import java.util.List;

public interface IFriendListView {

    int RESPOND_LIST_SUCCESS = 10;
    int RESPOND_LIST_FAIL = 11;
    int RESPOND_DEL_FRIEND_FAIL = 12;

    void setFriendListAdapterData(List<Friend> datas);

    void updateUnReadListData(Friend friend);

    void respondErrorState(int step);

    void delFriendSuccess(Friend delFriend);

}
