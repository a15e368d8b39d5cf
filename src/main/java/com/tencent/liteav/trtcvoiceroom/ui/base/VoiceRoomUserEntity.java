/*
 * A data holder for one room user: account, nickname, avatar, a manager flag, a level and an
 * anchor flag. The seat adapter draws the nickname and the avatar URL.
 */
package com.tencent.liteav.trtcvoiceroom.ui.base;

public class VoiceRoomUserEntity {
    private String account;
    private String nickname;
    private String avatar;
    /**
     * This field, level and isAnchor have getters but no setters in this class.
     */
    private boolean is_voice_room_manager;
    private int level;
    private boolean isAnchor;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean getIs_voice_room_manager() {
        return is_voice_room_manager;
    }

    public int getLevel() {
        return level;
    }

    public boolean isAnchor() {
        return isAnchor;
    }
}
