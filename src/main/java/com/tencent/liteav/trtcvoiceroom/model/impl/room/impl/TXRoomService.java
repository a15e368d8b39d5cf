/*
 * An eager singleton whose public methods all run under its own lock. The IM SDK callbacks take
 * the same lock again before they change state. Calls depend on each other in order: entering a
 * room needs a login, and taking a seat needs an entered room. Local failures use the negative ERR
 * codes, and IM failures pass on the SDK's code and description.
 */
package com.tencent.liteav.trtcvoiceroom.model.impl.room.impl;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

/**
 * The IM side of the voice room: who is logged in, which room (an IM group named by the room id)
 * is entered, and which seat this user holds. Only one room at a time.
 */
public class TXRoomService {
    /**
     * Local failure codes. Success is always 0.
     */
    public static final int ERR_NOT_LOGIN = -1;
    public static final int ERR_NOT_IN_ROOM = -2;
    public static final int ERR_IN_ROOM = -3;
    public static final int ERR_SEAT = -4;
    /** Seats of a room whose size this user did not set. */
    private static final int DEFAULT_SEAT_COUNT = 10;

    private static final TXRoomService INSTANCE = new TXRoomService();

    private String userId;
    private String userName;
    private String userAvatar;
    private String groupId;
    private int seatCount;
    /**
     * -1 means no seat. Entering, exiting and leaving a seat all reset it.
     */
    private int seatIndex = -1;

    public static TXRoomService getInstance() {
        return INSTANCE;
    }

    public synchronized void login(String userId, String userSig, TRTCVoiceRoom.ActionCallback callback) {
        // Rejects a null or empty id before calling IM. The callback is called directly here, so
        // it must not be null.
        if (userId == null || userId.isEmpty()) {
            callback.onCallback(ERR_NOT_LOGIN, "empty user id");
            return;
        }
        // Stored before IM answers. If the login fails, onError clears it again.
        this.userId = userId;
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onCallback(0, "login success");
            }

            @Override
            public void onError(int code, String desc) {
                synchronized (TXRoomService.this) {
                    // Clears only if no later login has replaced the id. For example, a failing
                    // login as "a" leaves "b" in place once "b" has logged in.
                    if (userId.equals(TXRoomService.this.userId)) {
                        TXRoomService.this.userId = null;
                    }
                }
                // Called outside the lock.
                callback.onCallback(code, desc);
            }
        });
    }

    public synchronized void logout(TRTCVoiceRoom.ActionCallback callback) {
        if (isEnterRoom()) {
            // Quits the room with a callback that does nothing, so the result of quitting is
            // ignored.
            exitRoom((code, msg) -> { });
        }
        userId = null;
        userName = null;
        userAvatar = null;
        V2TIMManager.getInstance().logout(null);
        // Reports success at once, without waiting for the IM logout.
        callback.onCallback(0, "logout success");
    }

    public synchronized void setSelfProfile(String userName, String avatar, TRTCVoiceRoom.ActionCallback callback) {
        if (userId == null) {
            callback.onCallback(ERR_NOT_LOGIN, "not logged in");
            return;
        }
        // Stored locally only. Nothing is sent to IM.
        this.userName = userName;
        this.userAvatar = avatar;
        callback.onCallback(0, "set profile success");
    }

    public synchronized boolean isEnterRoom() {
        return groupId != null;
    }

    /** seatCount 0 means the room's owner set the size. */
    public synchronized void enterRoom(int roomId, int seatCount, TRTCVoiceRoom.ActionCallback callback) {
        if (userId == null) {
            callback.onCallback(ERR_NOT_LOGIN, "not logged in");
            return;
        }
        String id = String.valueOf(roomId);
        // Being in room "12" and entering 12 succeeds without rejoining. Entering 13 fails with
        // ERR_IN_ROOM, so the caller must exit first.
        if (id.equals(groupId)) {
            callback.onCallback(0, "already in room");
            return;
        }
        if (groupId != null) {
            callback.onCallback(ERR_IN_ROOM, "already in room " + groupId);
            return;
        }
        // Room state is written only on success, so a failed join leaves this user in no room.
        V2TIMManager.getInstance().joinGroup(id, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                synchronized (TXRoomService.this) {
                    groupId = id;
                    // A seatCount of 0 becomes 10, and 6 stays 6.
                    TXRoomService.this.seatCount = seatCount > 0 ? seatCount : DEFAULT_SEAT_COUNT;
                    seatIndex = -1;
                }
                callback.onCallback(0, "enter room success");
            }

            @Override
            public void onError(int code, String desc) {
                callback.onCallback(code, desc);
            }
        });
    }

    public synchronized void exitRoom(TRTCVoiceRoom.ActionCallback callback) {
        if (groupId == null) {
            callback.onCallback(ERR_NOT_IN_ROOM, "not in room");
            return;
        }
        String id = groupId;
        // State is cleared before the quit answers, so it reads as out of the room even if
        // quitGroup fails. The callback still receives that failure.
        groupId = null;
        seatIndex = -1;
        V2TIMManager.getInstance().quitGroup(id, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onCallback(0, "exit room success");
            }

            @Override
            public void onError(int code, String desc) {
                callback.onCallback(code, desc);
            }
        });
    }

    /** Takes seat index, or moves there from the seat held. */
    public synchronized void takeSeat(int index, TRTCVoiceRoom.ActionCallback callback) {
        if (groupId == null) {
            callback.onCallback(ERR_NOT_IN_ROOM, "not in room");
        } else if (index < 0 || index >= seatCount) {
            callback.onCallback(ERR_SEAT, "no seat " + index);
        } else {
            // Recorded locally. No IM call is made.
            seatIndex = index;
            callback.onCallback(0, "seat " + index);
        }
    }

    public synchronized void leaveSeat(TRTCVoiceRoom.ActionCallback callback) {
        // Has no room check, so it succeeds even when this user is in no room.
        seatIndex = -1;
        callback.onCallback(0, "leave seat success");
    }

    public synchronized int getSeatIndex() {
        return seatIndex;
    }

    public synchronized String getGroupId() {
        return groupId;
    }
}
