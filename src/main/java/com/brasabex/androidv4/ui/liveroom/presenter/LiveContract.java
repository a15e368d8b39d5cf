/*
 * Declares the live-room contract: an abstract Presenter bound to its View through
 * BasePresenter<View>, with actions for both the broadcaster side (preview, startLive, pause and
 * resume, endLive) and the viewer side (initPlay, enterRoom, play controls, exitRoom), plus
 * link-up, room switching and PK calls. A concrete presenter extends Presenter and drives the
 * screen only through View, for example handing an EndLiveResult to goEndLiveActivity or joining
 * and quitting IM groups by id.
 */
package com.brasabex.androidv4.ui.liveroom.presenter;

import com.alibaba.fastjson.JSONObject;
import com.brasabex.androidv4.bean.EndLiveResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface LiveContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void startPlay();

        /**
         * Every stream setting (ratio, fps, bitrate, record flag, orientation, playback cache,
         * rtmp address) arrives in this one call, so the presenter needs no earlier setup step to
         * know them.
         */
        public abstract void startLive(RxAppCompatActivity activity, String title, String cover, String notice, int type, String location, String address, String game, int ratio, int fps, boolean record, int bitrate, String account, String streamID, boolean isLandscape,int playbackCache,String rtmp);

        public abstract void BigToSmall();

        public abstract void enterRoom(RxAppCompatActivity activity,String streamID,int roomID, String account, String access_token);

        public abstract void acceptLink(boolean confirm);

        public abstract void pauseLive(int live_id);

        public abstract void setLiveProperty(int property);

        public abstract void resumeLive(int live_id);

        public abstract void stopPlay();

        public abstract void linkerEndLink();

        public abstract void authorEndLink();

        public abstract void endLive(RxAppCompatActivity activity, int live_id);

        public abstract void pausePlay();

        public abstract void resumePlay();

        public abstract void initPlay();

        public abstract void exitRoom(RxAppCompatActivity activity);

        public abstract void switchRoomInit(int live_id, String account, String streamHost);

        public abstract void matchPK(int pk_type);

        public abstract void initiatePk();

        public abstract void liveRoomSwitch(int live_id);

        public abstract void startPreview();
    }

    interface View extends BaseView {

        void autoExit();

        void netRetry();

        void hidePlayBackground();


        void doPublishOrPlay();

        void goEndLiveActivity(EndLiveResult endLiveResult);

        void publishEndRoom();

        void enterEndRoomGoEndLiveResult(EndLiveResult endLiveResult);

        void replayAndRepublishAfterRingOff();

        /**
         * Empty by default, so a view that ignores the enter message does not have to override it.
         */
        default void sendEnterIM(JSONObject jsonObject){}

        void quitImGroup();

        void joinImGroup(String groupId);
    }
}
