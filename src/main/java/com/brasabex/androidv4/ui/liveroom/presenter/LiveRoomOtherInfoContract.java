/*
 * Contract for the user card inside a live room: the presenter loads a user's info and acts on
 * that user (follow, manager rights, ban, report, block, poke, removing from a seat). The view
 * receives info, follow results and a report signal. The manager and ban callbacks have empty
 * defaults.
 */
package com.brasabex.androidv4.ui.liveroom.presenter;

import com.brasabex.androidv4.bean.LiveRoomUserInfoResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface LiveRoomOtherInfoContract {
    abstract class Presenter extends BasePresenter<LiveRoomOtherInfoContract.View> {

        public abstract void getLiveRoomInfoData(RxAppCompatActivity mActivity, int live_id, String access_token, String account);

        /**
         * The presenter uses the last argument only as the target's display name in the
         * follow-event label.
         */
        public abstract void setFollowState(RxAppCompatActivity mActivity, int follow_type, String to_account, String live_stream_id, int live_id, String account);

        public abstract void setManager(RxAppCompatActivity mActivity, int live_id, String live_stream_id, String account, boolean is_manager);

        public abstract void setBanned(RxAppCompatActivity mActivity, int live_id, String live_stream_id, String account, boolean forbid);

        public abstract void reportAccount(RxAppCompatActivity activity,String account);

        public abstract void black(RxAppCompatActivity activity,String live_id,int type,String stream_id,String account);

        public abstract void livePoke(RxAppCompatActivity rx,int live_id,String uidTo);

        public abstract void kickDownSeat(RxAppCompatActivity mActivity,int liveId,String account);

    }

    interface View extends BaseView {
        void setUserInfoData(LiveRoomUserInfoResult liveRoomUserInfoResult);

        void setFollowSuccess(String account,int type);

        /**
         * Empty default, so views that need no confirmation can skip it; the same applies to
         * setBannedSuccess.
         */
        default void setManagerSuccess() {
        }

        default void setBannedSuccess() {
        }


        /**
         * Also called after a successful block request, so it signals both report and block.
         */
        void reportSuccess();
    }
}
