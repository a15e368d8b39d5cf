// Stand-in for Tencent IM SDK (not served here; native only): no server, so nothing arrives from other users.
package com.tencent.imsdk.v2;

import java.util.HashSet;
import java.util.Set;

/** Groups are kept locally; a sent message succeeds and, as in the SDK, is not echoed to the sender's listeners. */
public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();
    /** ERR_NOT_IN_GROUP */
    private static final int ERR_NOT_IN_GROUP = 10007;

    private final Set<String> joinedGroups = new HashSet<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    public synchronized void joinGroup(String groupID, String message, V2TIMCallback callback) {
        joinedGroups.add(groupID);
        callback.onSuccess();
    }

    public synchronized void quitGroup(String groupID, V2TIMCallback callback) {
        if (joinedGroups.remove(groupID)) {
            callback.onSuccess();
        } else {
            callback.onError(ERR_NOT_IN_GROUP, "not in group " + groupID);
        }
    }

    public synchronized void sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        if (!joinedGroups.contains(groupID)) {
            callback.onError(ERR_NOT_IN_GROUP, "not in group " + groupID);
            return;
        }
        callback.onSuccess(new V2TIMMessage(groupID, new V2TIMTextElem(text)));
    }
}
