/*
 * Supplies the friend-list model by combining remote requests with a local UserListDbHelper cache
 * keyed by FriendType. Every result goes to an Action.Two callback as a status code and a list:
 * 400 for success, 100 for a missing body or a failure while issuing the request, and 300 for a
 * rejected delete. A failed friend-list fetch falls back silently to the cached rows and still
 * reports 400. insertAll is what keeps that cache current, by replacing it whole.
 */
package io.vellenor.common.im.model;

import android.content.Context;

import io.vellenor.common.app.BaseApplication;
import io.vellenor.common.entity.BaseEntityResult;
import io.vellenor.common.http.IHttpResponseHandler;
import io.vellenor.common.im.db.UserListDbHelper;
import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.enums.FriendType;
import io.vellenor.common.im.entity.push.FriendsResult;
import io.vellenor.common.im.model.Http.HttpVolleyAddCancelFollow;
import io.vellenor.common.im.model.Http.HttpVolleyGetFriends;
import io.vellenor.common.im.model.interfaces.IFriendListRecordModel;
import io.vellenor.common.util.Action;

import java.util.List;
import java.util.Map;

/**
 * 关注列表的实现
 */
public class FriendListModelImpl implements IFriendListRecordModel {

    /**
     * Reads the cached rows for the type and always reports 400, even when the list comes back
     * empty.
     */
    @Override
    public void getLocalFriendList(Context context, FriendType friendType, Action.Two<Integer, List<Friend>> action) {
        UserListDbHelper uldhlp = new UserListDbHelper(context);
        List<Friend> list = uldhlp.getFriends(friendType);
        action.invoke(400, list);
    }

    @Override
    public void getFriendList(final Context context, String url, Map<String, String> param, final FriendType friendType, final Action.Two<Integer, List<Friend>> action) {
        try {
            new HttpVolleyGetFriends(url).JsonRequest(BaseApplication.sApplicationContext, param, FriendsResult.class, new IHttpResponseHandler<FriendsResult>() {
                @Override
                public void onResponse(FriendsResult result) {
                    if (result != null) {
                        action.invoke(400, result.getList());
                    } else {
                        action.invoke(100, null);
                    }
                }

                @Override
                public void onErrorResponse(int errorCode, String errorMsg) {
                    // 请求失败时回退到本地数据库
                    UserListDbHelper uldhlp = new UserListDbHelper(context);
                    List<Friend> list = uldhlp.getFriends(friendType);
                    action.invoke(400, list);
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown synchronously while the request is built or queued, and
            // falls back to the cache in the same way as an error response.
            e.printStackTrace();
            UserListDbHelper uldhlp = new UserListDbHelper(context);
            List<Friend> list = uldhlp.getFriends(friendType);
            action.invoke(400, list);
        }
    }

    @Override
    public void insertAll(Context context, List<Friend> list, FriendType friendType) {
        UserListDbHelper uldhlp = new UserListDbHelper(context);
        uldhlp.deleteAll(friendType);
        uldhlp.insert(list, friendType);
    }

    @Override
    public void delFriend(Context context, String url, Map<String, String> param, final Action.Two<Integer, List<Friend>> action) {
        try {
            new HttpVolleyAddCancelFollow(url).JsonRequest(BaseApplication.sApplicationContext, param, BaseEntityResult.class, new IHttpResponseHandler<BaseEntityResult>() {
                @Override
                public void onResponse(BaseEntityResult result) {
                    if (null != result && result.getCode() == 0) {
                        action.invoke(400, null);
                    } else {
                        action.invoke(300, null);
                    }
                }

                @Override
                public void onErrorResponse(int errorCode, String errorMsg) {
                    action.invoke(300, null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            action.invoke(100, null);
        }
    }

}
