/*
 * Pairs the advertisement screen view, which can show an image, a video, a plain state or a
 * message, with a presenter that fetches an ad by type.
 */
package com.brasabex.androidv4.ui.login.presenter;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface AdvContract {

    interface View extends BaseView {
        void showAdvImage();
        void showAdvImage(String imgUrl);
        void showAdvVideo();
        void showMsg(String msg);
        void showNormal();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAdv(RxAppCompatActivity context, int type);
    }
}
