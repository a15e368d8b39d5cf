/*
 * Declares the contract for picking and uploading media for a post. The presenter uploads images
 * and videos and creates and deletes user albums, and the view receives each result by callback.
 * Uploads that take a position report back with that position, while loadImage reports through
 * loadImageSuccess without one.
 */
package com.brasabex.androidv4.ui.trends.presenter;

import com.brasabex.androidv4.bean.UploadFileResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface SelectDynamicContract {
    interface View extends BaseView {
        void loadSuccess(int position,UploadFileResult uploadResult);

        void createAlbumSuccess();

        void loadError();

        void loadImageSuccess(UploadFileResult uploadResult);

        void showMsg(String msg);

        void deleteAlbumSuccess();

        /**
         * Takes the result first and then the position, the reverse of loadSuccess.
         */
        void loadVideoSuccess(UploadFileResult uploadResult,int position);
    }

    abstract class Presenter extends BasePresenter<SelectDynamicContract.View> {
        public abstract void uploadFile(String path, int key);

        public abstract void upLoadImage(RxAppCompatActivity rxAppCompatActivity, String assetKey, String uploadType, int position);

        public abstract void upLoadVideo(RxAppCompatActivity rxAppCompatActivity, String assetKey, int position);

        public abstract void createDynamicList(RxAppCompatActivity rxAppCompatActivity, String albumName, String photoName, long categoryId, String uri);

        public abstract void loadImage(RxAppCompatActivity rxAppCompatActivity, String assetKey, String uploadType);

        public abstract void deleteUserAlbum(RxAppCompatActivity rxAppCompatActivity,long albumId);
    }
}
