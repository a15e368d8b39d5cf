/*
 * Adds a friend list to the fields of BaseEntityResult; list stays null until set.
 */
package io.vellenor.common.im.entity.push;

import java.util.List;

import io.vellenor.common.entity.BaseEntityResult;
import io.vellenor.common.im.entity.Friend;

/**
 * 好友列表接口的返回
 */
public class FriendsResult extends BaseEntityResult {
    private List<Friend> list;

    public List<Friend> getList() {
        return list;
    }

    public void setList(List<Friend> list) {
        this.list = list;
    }
}
