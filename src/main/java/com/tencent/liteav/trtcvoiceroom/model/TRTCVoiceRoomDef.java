package com.tencent.liteav.trtcvoiceroom.model;

public class TRTCVoiceRoomDef {
    public static class RoomParam {
        public String roomName;
        /** Whether taking a seat needs the owner's consent. */
        public boolean needRequest;
        public int seatCount;
    }
}
