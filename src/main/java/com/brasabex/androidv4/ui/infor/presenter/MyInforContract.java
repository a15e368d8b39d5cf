/*
 * Declares the profile-screen contract. The presenter fetches profile info, follow changes,
 * pushBlack changes, notice lists and album lists, and it uploads and saves a cover image. Each
 * result comes back through one view callback, and showMsg carries server messages for failed
 * requests.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.bean.AnchorNoticeResult;
import com.brasabex.androidv4.bean.InforResult;
import com.brasabex.androidv4.bean.UploadFileResult;
import com.brasabex.androidv4.bean.UserAlbumResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;
import vellenor.lib.rxretrofit.api.BaseResultEntity;

public interface MyInforContract {
    interface View extends BaseView {
        void setInforData(InforResult infor);

        /**
         * Receives the black state after a successful pushBlack, already inverted from the value
         * that call was given.
         */
        void PushSuccess(boolean is_black);

        void setFollowSuccess(int follow_state);

        /**
         * Called instead of setFollowSuccess when the follow reply carries code 3004.
         */
        void setFollowSent();

        void setAnchorNoticeList(List<AnchorNoticeResult.AnchorNoticeBean> list);

        /**
         * Called with the reply from loadImage; storing it as the cover is the separate saveCover
         * request.
         */
        void loadImageSuccess(UploadFileResult uploadResult);

        void showMsg(String msg);

        void saveCoverSuccess(BaseResultEntity baseResult);

        void setUserAlbumList(List<UserAlbumResult.AlbumListBean> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getInforData(RxAppCompatActivity activity, String account);

        public abstract void setFollowState(RxAppCompatActivity activity, int follow_type, String account, String anchorInfo);

        public abstract void pushBlack(RxAppCompatActivity activity, String account, String type, boolean is_black);

        public abstract void getAnchorNoticeList(RxAppCompatActivity activity, String live_account);

        public abstract void loadImage(RxAppCompatActivity baseActivity, String cover, String type);

        public abstract void saveCover(RxAppCompatActivity baseActivity, String type);

        public abstract void getUserAlbumList(RxAppCompatActivity baseActivity, String account);

        public abstract void setInfoVideoPrivate(RxAppCompatActivity activity, int show);
    }

}
