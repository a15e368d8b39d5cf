package com.tencent.liteav.trtcvoiceroom.ui.base;

/** One seat of a voice room; userInfo is null while the seat is empty. */
public class VoiceRoomSeatEntity {
    private int seatIndex;
    /** Label shown for an empty seat ("Host", "Guest", "Seat n"). */
    private String hint;
    /** 0 plain, 1 host, 2 guest (Utils.getSeatTypeHint). */
    private int seatType;
    private VoiceRoomUserEntity userInfo;
    /** Room-wide mute applies to this seat. */
    private boolean isSeatMute;
    /** The seated user muted themself. */
    private boolean isUserMute;
    /** A manager muted the seated user. */
    private boolean isBeMuted;

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getSeatType() {
        return seatType;
    }

    public void setSeatType(int seatType) {
        this.seatType = seatType;
    }

    public VoiceRoomUserEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(VoiceRoomUserEntity userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isSeatMute() {
        return isSeatMute;
    }

    public void setSeatMute(boolean seatMute) {
        isSeatMute = seatMute;
    }

    public boolean isUserMute() {
        return isUserMute;
    }

    public void setUserMute(boolean userMute) {
        isUserMute = userMute;
    }

    public boolean isBeMuted() {
        return isBeMuted;
    }

    public void setBeMuted(boolean beMuted) {
        isBeMuted = beMuted;
    }
}
