// Stand-in for Tencent TUI liteav basic (not served here): the current user model.
package com.tencent.liteav.basic;

public class UserModelManager {
    private static final UserModelManager INSTANCE = new UserModelManager();
    private final UserModel userModel = new UserModel();

    public static UserModelManager getInstance() {
        return INSTANCE;
    }

    public UserModel getUserModel() {
        return userModel;
    }
}
