/*
 * A process-wide singleton that joins the IM room service to an RTC pusher. Room, seat and login
 * calls pass through wrap, so a nonzero code reaches the delegate's onError before it reaches the
 * caller's callback. A successful login stores the credentials that startMicrophone later puts
 * into the push URL. The expected order is login, then createRoom or enterRoom, then enterSeat,
 * then startMicrophone. exitRoom, leaveSeat and logout each stop the microphone before they ask
 * the service.
 */
package com.tencent.liteav.trtcvoiceroom.model;

import android.content.Context;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.liteav.trtcvoiceroom.model.impl.room.impl.TXRoomService;

/**
 * Voice chat room: the room and seat state live in TXRoomService (IM), the voice goes through a
 * LiteAV RTC pusher whose microphone runs only while this user holds a seat. Failures are reported
 * to the callback and to the delegate's onError.
 */
public class TRTCVoiceRoom {
    /**
     * Code 0 means success. Other codes are the TXRoomService error constants or codes passed on
     * from the IM SDK.
     */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }

    /**
     * Read and written only inside the two synchronized static methods.
     */
    private static TRTCVoiceRoom sInstance;

    private final TXRoomService mRoomService = TXRoomService.getInstance();
    private final V2TXLivePusher mPusher;
    private TRTCVoiceRoomDelegate mDelegate;
    /**
     * True between pushing and stopping, so repeated start or stop calls do nothing.
     */
    private boolean mMicrophoneOn;
    /**
     * Filled in only by a successful login.
     */
    private int mSdkAppId;
    private String mUserId;
    private String mUserSig;

    private TRTCVoiceRoom(Context context) {
        mPusher = new V2TXLivePusherImpl(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC);
    }

    public static synchronized TRTCVoiceRoom sharedInstance(Context context) {
        if (sInstance == null) {
            // The application context keeps the singleton from holding on to an activity.
            sInstance = new TRTCVoiceRoom(context.getApplicationContext());
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            // Stops pushing before the instance is dropped. The next sharedInstance call builds a
            // new pusher.
            sInstance.stopMicrophone();
            sInstance.mDelegate = null;
            sInstance = null;
        }
    }

    public void setDelegate(TRTCVoiceRoomDelegate delegate) {
        mDelegate = delegate;
    }

    public void login(int sdkAppId, String userId, String userSig, ActionCallback callback) {
        mRoomService.login(userId, userSig, wrap((code, msg) -> {
            // The room pushes as the user whose login the IM side took.
            if (code == 0) {
                // On a failed login the credentials from the previous successful login stay in
                // place.
                mSdkAppId = sdkAppId;
                mUserId = userId;
                mUserSig = userSig;
            }
            if (callback != null) {
                callback.onCallback(code, msg);
            }
        }));
    }

    public void logout(ActionCallback callback) {
        stopMicrophone();
        mRoomService.logout(wrap(callback));
    }

    public void setSelfProfile(String userName, String avatarUrl, ActionCallback callback) {
        mRoomService.setSelfProfile(userName, avatarUrl, wrap(callback));
    }

    public void createRoom(int roomId, TRTCVoiceRoomDef.RoomParam roomParam, ActionCallback callback) {
        // A seatCount of 8 gives seats 0 to 7. A count of 0 or less makes the service use its
        // default of 10.
        mRoomService.enterRoom(roomId, roomParam.seatCount, wrap(callback));
    }

    public void enterRoom(int roomId, ActionCallback callback) {
        // Passing 0 makes the service use its default of 10 seats.
        mRoomService.enterRoom(roomId, 0, wrap(callback));
    }

    public void exitRoom(ActionCallback callback) {
        stopMicrophone();
        mRoomService.exitRoom(wrap(callback));
    }

    public void enterSeat(int seatIndex, ActionCallback callback) {
        // takeSeat only records the index locally, and it also serves moveSeat below.
        mRoomService.takeSeat(seatIndex, wrap(callback));
    }

    public void moveSeat(int seatIndex, ActionCallback callback) {
        mRoomService.takeSeat(seatIndex, wrap(callback));
    }

    public void leaveSeat(ActionCallback callback) {
        // Stops the microphone first, because pushing needs a seat.
        stopMicrophone();
        mRoomService.leaveSeat(wrap(callback));
    }

    public void startMicrophone() {
        // -1 means no seat is held. The error goes to the delegate only, since there is no
        // callback.
        if (mRoomService.getSeatIndex() < 0) {
            report(TXRoomService.ERR_SEAT, "microphone needs a seat");
        } else if (!mMicrophoneOn) {
            mMicrophoneOn = true;
            mPusher.startMicrophone();
            // The room's group id is the room id as text, so room 1001 pushes to
            // ".../push/1001?sdkappid=...".
            mPusher.startPush("trtc://cloud.tencent.com/push/" + mRoomService.getGroupId() + "?sdkappid=" + mSdkAppId
                    + "&userid=" + mUserId + "&usersig=" + mUserSig);
        }
    }

    public void stopMicrophone() {
        if (mMicrophoneOn) {
            mMicrophoneOn = false;
            mPusher.stopPush();
            mPusher.stopMicrophone();
        }
    }

    /**
     * The returned callback reports an error to the delegate first and then to the caller. A null
     * callback is allowed.
     */
    private ActionCallback wrap(ActionCallback callback) {
        return (code, msg) -> {
            if (code != 0) {
                report(code, msg);
            }
            if (callback != null) {
                callback.onCallback(code, msg);
            }
        };
    }

    private void report(int code, String msg) {
        // The local copy keeps a delegate cleared between the null check and the call from causing
        // a NullPointerException.
        TRTCVoiceRoomDelegate delegate = mDelegate;
        if (delegate != null) {
            delegate.onError(code, msg);
        }
    }
}
