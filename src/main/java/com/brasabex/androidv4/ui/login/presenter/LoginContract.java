/*
 * Defines the login and registration screen. The view gets success or failure callbacks for login,
 * registration and password change, plus a message display and dialog dismissal. Every presenter
 * operation takes the RxAppCompatActivity it runs under.
 */
package com.brasabex.androidv4.ui.login.presenter;

import com.brasabex.androidv4.App;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface LoginContract {
    interface View extends BaseView {
        void loginSuccess();

        void loginFail();

        void registerSuccess();

        void registerError();

        void editSuccess();

        void editError();

        void showMsg(String msg);

        void dismissDialog();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Beyond the phone and password, this takes the device and locale values, the App and a
         * flag for third-party login.
         */
        public abstract void login(RxAppCompatActivity context, int loginType, String phone,
                                   String pwd, String regID, String deviceId, String timeZone,
                                   String countryCode, App app, boolean isThirdLogin);

        /**
         * Takes the password, its repeat and the enpPwd value together, along with the
         * verification code.
         */
        public abstract void regsiter(RxAppCompatActivity context, String phone, String pwd,
                                      String rePwd, String vCode, String enpPwd);

        /**
         * Registers by email: address, password twice, nickname, invite code and language.
         */
        public abstract void registerEmail(RxAppCompatActivity context, String email, String pwd,
                                      String rePwd, String nickName, String inviteCode, String langCode);

        /**
         * Resets the password with a phone number and verification code; the view's editSuccess
         * and editError callbacks match this operation.
         */
        public abstract void editPwdByPhone(RxAppCompatActivity context, String phone, String vCode,
                                            String pwd, String rePwd, String enPwd);


    }

}
