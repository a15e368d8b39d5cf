/*
 * Pairs an abstract presenter, which starts user-profile requests (profile data, follow,
 * blacklist, gift wall) under an RxAppCompatActivity, with a view that receives their outcomes.
 * Every View callback has an empty default body, so a view overrides only the results it shows.
 */
package com.brasabex.androidv4.ui.user.presenter;

import app.io.vellenor.anim.bean.Gift;

import com.brasabex.androidv4.bean.InforResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface UserInfoContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getUserInfo(RxAppCompatActivity activity, String account);

        public abstract void setFollowState(
                RxAppCompatActivity activity, int followType, String to_account);

        public abstract void setBlackState(RxAppCompatActivity activity, String to_account, boolean isBlack);

        public abstract void getGiftWall(RxAppCompatActivity activity, String account, int type, int page, int page_size);
    }

    interface View extends BaseView {

        /**
         * As UserInfoPresenter calls it, isFirstPage is true when the requested page was 0 or
         * below, and total is the server's gift count, or 0 on failure.
         */
        default void setGiftWallList(List<Gift> giftList, int total, boolean isFirstPage) { }
        // 设置用户信息
        default void setUserData(InforResult inforResult) {
        }

        default void setBlackState(boolean isBlack) { }

        default void updateFollowButtonState(int follow_state, boolean isFull) { }

        default void getUserDataError(String msg) { }
    }
}
