/*
 * Binds the profile-editing view to its presenter. Each Presenter method takes the host activity
 * plus the values to send, and the outcome returns through the View callbacks. The save and update
 * callbacks carry the album list the server returns. Error, showMsg and unchangeable cover the
 * different failure replies.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.bean.InforResult;
import com.brasabex.androidv4.bean.UploadFileResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface EditInforContract {

    interface View extends BaseView {
        void Error();
        void SaveSuccess(List<InforResult.AlbumBean> data);
        void updateUserSuccess(List<InforResult.AlbumBean> data);
        void deleteSuccess();
        void loadImageSuccess(UploadFileResult data);
        void updateSuccess();
        void updateSuccessBuy(String msg);
        void unchangeable();
        void showMsg(String msg);
    }

    /**
     * Implemented by EditInforPresenter. Only setUpdate can end in updateSuccess, updateSuccessBuy
     * or unchangeable.
     */
    abstract class Presenter extends BasePresenter<EditInforContract.View> {
        public abstract void saveUserData(RxAppCompatActivity rxAppCompatActivity,int data_type,String data_value);
        public abstract void updateUserData(RxAppCompatActivity rxAppCompatActivity, int data_id,String data_value);
        public abstract void deleteUserData(RxAppCompatActivity rxAppCompatActivity,int data_id);
        public abstract void loadImage(RxAppCompatActivity rxAppCompatActivity, String filePath, byte[] bytes, String type);
        public abstract void setUpdate(RxAppCompatActivity rxAppCompatActivity, String nickName, String siganature, boolean isBuy);
    }
}
