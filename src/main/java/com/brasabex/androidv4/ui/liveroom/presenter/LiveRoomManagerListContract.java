/*
 * Contract for the room's manager and ban lists: the presenter loads a list for a live room and
 * list type, toggles manager rights and toggles a ban. The view only receives the loaded list.
 */
package com.brasabex.androidv4.ui.liveroom.presenter;

import com.brasabex.androidv4.bean.GetManagerListResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface LiveRoomManagerListContract {
    abstract class Presenter extends BasePresenter<LiveRoomManagerListContract.View> {

        public abstract void getList(RxAppCompatActivity mActivity, int live_id, int type);

        /**
         * is_manager is forwarded as the authorization flag for the given account.
         */
        public abstract void setManager(RxAppCompatActivity mActivity, int live_id, String live_stream_id, String account, boolean is_manager);

        public abstract void cancelBaned(RxAppCompatActivity mActivity, String access_token, String live_stream_id, String account, int live_id, boolean forbid);

    }

    interface View extends BaseView {

        void setListView(List<GetManagerListResult.Manager> list);
    }
}
