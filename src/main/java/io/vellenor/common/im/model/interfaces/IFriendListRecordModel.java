/*
 * Contract for loading, caching and deleting followed users, with results passed back through an
 * Action.Two callback carrying an integer status and a list. The one implementation shown pairs
 * getFriendList with getLocalFriendList as its fallback, and uses insertAll to replace the cached
 * rows for a FriendType.
 */
package io.vellenor.common.im.model.interfaces;

import android.content.Context;

import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.enums.FriendType;
import io.vellenor.common.util.Action;

import java.util.List;
import java.util.Map;

/**
 * 关注列表
 */
public interface IFriendListRecordModel {

    /**
     * 从数据库获取好友
     * @param friendType      关注类型
     * @param action        回调
     */
    void getLocalFriendList(Context context, FriendType friendType, Action.Two<Integer, List<Friend>> action);

    /**
     * 获取好友
     * @param context       上下文
     * @param url           访问地址
     * @param param         参数
     * @param friendType    好友类型
     * @param action        回调
     */
    void getFriendList(Context context, String url, Map<String, String> param, FriendType friendType, Action.Two<Integer, List<Friend>> action);

    /**
     * 存入数据库中
     * @param context       上下文
     * @param list          列表数据
     * @param  friendType   好友类型
     */
    void insertAll(Context context, List<Friend> list, FriendType friendType);

    /**
     * Sends a delete or unfollow request with the given parameters; the callback receives only a
     * status code, and its list argument is null in the implementation shown.
     */
    void delFriend(Context context, String url, Map<String, String> param, Action.Two<Integer, List<Friend>> action);

}
