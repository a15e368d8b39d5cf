package com.tencent.liteav.trtcvoiceroom.model;

import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceGiftImEntity;
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceRoomSeatEntity;
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceRoomUserEntity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

/** Room events for the voice room screen: from TRTCVoiceRoom (errors) and from the room's IM messages. */
public interface TRTCVoiceRoomDelegate {
    RxAppCompatActivity getActivity();

    void onError(int code, String msg);

    /** Someone asked the managers for a seat. */
    default void onNewSeatApply() {
    }

    void onEnterSeat(int index, boolean isSeatMute, VoiceRoomUserEntity userInfo);

    void onLeaveSeat(int index, VoiceRoomUserEntity userInfo);

    void onSwitchSeat(int index, VoiceRoomUserEntity userInfo);

    void onCloseRoom();

    void onSelfMute(boolean mute);

    void onSwitchRoomMute(boolean allUserMute, String allUserMuteManagerAccount);

    void onSeatListNotify(List<VoiceRoomSeatEntity> seatInfoList);

    void sendGiftEvent(VoiceGiftImEntity giftInfo);
}
