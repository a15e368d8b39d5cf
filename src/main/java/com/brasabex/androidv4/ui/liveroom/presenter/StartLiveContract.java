/*
 * Contract for the pre-live setup screen: the presenter uploads a file, loads game info, and loads
 * the selected goods and the goods count. The view receives each result and a path for entering
 * the live room.
 */
package com.brasabex.androidv4.ui.liveroom.presenter;

import com.brasabex.androidv4.bean.ObsLiveInfoResult;
import com.brasabex.androidv4.bean.event.H5SelectGoodsEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface StartLiveContract {
    abstract class Presenter extends BasePresenter<StartLiveContract.View> {

        /**
         * The file arrives as a name plus raw bytes, not as a path on disk.
         */
        public abstract void upload(RxAppCompatActivity mActivity, String fileName, byte[] byteEntity);

        public abstract void getGameInfo(RxAppCompatActivity mActivity);

        public abstract void getCheckedLiveGoods(RxAppCompatActivity mActivity);

        public abstract void getRoomGoodsCount(RxAppCompatActivity mActivity);
    }

    interface View extends BaseView {

        void goLiveRoom(String filePath);

        void setCheckedLiveGoods(H5SelectGoodsEvent goods);

        void setGameInfo(ObsLiveInfoResult liveInfoResult);

        void setRoomGoodsCount(int goodsCount);
    }
}
