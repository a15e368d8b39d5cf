package com.tencent.liteav.trtcvoiceroom.model.impl.room;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDelegate;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/** What the voice room screens leave to the app: server calls, dialogs, title, messages and gifts. */
public interface VoiceRoomEventAgent {
    void onInit(TRTCVoiceRoomDelegate delegate);

    void onDestroy();

    void createVoiceRoom(RxAppCompatActivity activity);

    void enterVoiceRoom(RxAppCompatActivity activity, int roomId);

    /** Asks for the room password first when the room has one. */
    void enterVoiceCheck(RxAppCompatActivity activity, int roomId);

    void showGiftDialog(int roomId, int type);

    void showHandGiftDialog(RxAppCompatActivity activity, int roomId);

    /** Hands the screen-capture consent to the capture service (Android Q and later). */
    void startFondService(AppCompatActivity activity, Intent intent);

    void showSeenDialog(AppCompatActivity activity, Bitmap bitmap);

    void setSeenDialog(String imageUrl);

    void showEditNoticeDialog();

    void exitVoiceRoom(RxAppCompatActivity activity, int roomId);

    void notifyCreateRoomState(RxAppCompatActivity activity, int roomId);

    /** type 0 asks for the seat, 1 leaves it. */
    void voiceRoomApplySeat(RxAppCompatActivity activity, int roomId, int seatIndex, int type);

    void switchSeat(RxAppCompatActivity activity, int roomId, int oldSeatIndex, int seatIndex);

    void operateSelfMute(RxAppCompatActivity activity, int roomId, int seatIndex, boolean mute, String mutedAccount);

    void raiseYourHand(RxAppCompatActivity activity, int roomId);

    boolean isMySelf(String account);

    void showApplySeatListDialog(int roomId, FragmentManager manager);

    void showUserInfoDialog(int roomId, String account, FragmentManager manager);

    /** Returns whether the group message belonged to this room and was handled. */
    boolean processRoomImMsg(String roomId, String msg);

    void sendMsg(RxAppCompatActivity activity, int roomId, String msg, String atAccount);

    void initVoiceRoomTitle(RxAppCompatActivity activity, ViewGroup flTitle, int roomId);

    void initVoiceRoomAnimation(AppCompatActivity activity, int resultId);

    void initMsgRecyclerView(Activity activity, ViewGroup clContent);

    void showOtherFuncDialog(int roomId, boolean isManager, String allUserMuteManagerAccount, FragmentManager manager);

    void onShowSendMsgDialog();
}
