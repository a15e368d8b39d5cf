// Stand-in for Tencent TUI liteav basic (not served here): the current user model.
package com.tencent.liteav.basic;

public class UserModel {
    public int appId;
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;
    public UserType userType = UserType.NONE;

    public enum UserType { NONE, VOICE_ROOM }
}
