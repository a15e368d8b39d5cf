/*
 * Receives a third-party login result: cancel, numbered error, or id, avatar and name.
 */
package com.brasabex.androidv4.util.loginmethod;

public interface LoginMethodCallBack {

    void setCancel();

    void setLoginError(int errorType);

    void setComplete(String id, String img_url, String nickName);
}
