/*
 * Declares how the trend-editing screen and its presenter work together. The presenter sends
 * upload, publish and edit requests, and reports each outcome back through the View callbacks.
 * Image uploads carry a position, so the screen can match each returned file result to the slot
 * that asked for it.
 */
package com.brasabex.androidv4.ui.trends.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.brasabex.androidv4.api.EditTrendApi;
import com.brasabex.androidv4.bean.UploadFileResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface EditTrendsContract {
    interface View extends BaseView {
        /**
         * Receives the position passed to the matching upLoadImage call, so results that arrive
         * out of order still land in the right slot.
         */
        void loadSuccess(int position,UploadFileResult uploadResult);

        void loadError();

        void publishSuccess(int postId);

        void loadVedio(UploadFileResult uploadFileResult);

        void showMsg(String msg);

        void editSuccess();
    }

    abstract class Presenter extends BasePresenter<EditTrendsContract.View> {
        public abstract void uploadFile(String path);

        public abstract void upLoadImage(RxAppCompatActivity rxAppCompatActivity, String assetKey, byte[] datum, String uploadType, int position);

        public abstract void upLoadImage(RxAppCompatActivity rxAppCompatActivity, String assetKey, String uploadType, int position);

        public abstract void publishTrends(RxAppCompatActivity rxAppCompatActivity, String content,String imgs, String city, int type, LatLng latLng,int time,String code,int isGuide,String title,String mentions, String userInfo);

        public abstract void upLoadVedio(RxAppCompatActivity rxAppCompatActivity, String videoPath);

        public abstract void opterate(RxAppCompatActivity rxAppCompatActivity);

        public abstract void editTrend(RxAppCompatActivity rxAppCompatActivity, EditTrendApi editTrendApi);
    }
}
