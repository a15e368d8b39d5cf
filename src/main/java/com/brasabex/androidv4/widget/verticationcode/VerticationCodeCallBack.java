/*
 * Callback for the verification-code helper: success, server message, dialog dismissal and the
 * countdown button label.
 */
package com.brasabex.androidv4.widget.verticationcode;

/**
 *验证吗回调
 */
public interface VerticationCodeCallBack {

    void getVerticationCodeSuccess();

    void showVerticationCodeMsg(String msg);

    void dismissDialog();

    /**
     * 设置验证码按钮文字
     */
    void setVerifyButtonText(String text);


}
