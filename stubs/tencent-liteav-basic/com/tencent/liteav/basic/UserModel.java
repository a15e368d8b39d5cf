// Stand-in for Tencent TUI liteav basic (not served here): the current user model.
package com.tencent.liteav.basic;

public class UserModel {
    public UserType userType = UserType.NONE;

    public enum UserType { NONE, VOICE_ROOM }
}
