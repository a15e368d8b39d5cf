/*
 * Declares the publish/play fragment's presenter and view. It mirrors the live-room contract, but
 * its resume, init, preview and room-switch calls take TextureView targets, so the presenter
 * renders into views the fragment owns. The view side holds only the screen hooks: start
 * publishing or playing, end the room, hide the play background, restore after a call, move to the
 * end-of-live page, and exit.
 */
package com.brasabex.androidv4.ui.liveroom.presenter;

import android.view.TextureView;

import com.brasabex.androidv4.bean.EndLiveResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface PublishVideoFragmentContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void startPlay();

        /**
         * Has fewer settings than the live-room startLive: no fps, location, orientation, cache or
         * rtmp arguments.
         */
        public abstract void startLive(RxAppCompatActivity activity, String title, String cover, String notice, int type, int ratio, boolean record, int bitrate, String account, String streamID);

        public abstract void BigToSmall();

        /**
         * The argument order here differs from LiveContract.enterRoom: access_token comes second
         * and stream_id fourth.
         */
        public abstract void enterRoom(RxAppCompatActivity activity, String access_token, int roomID, String stream_id, String account);

        public abstract void acceptLink(boolean confirm);

        public abstract void pauseLive(int live_id);

        /**
         * Takes both the publishing and the playing surface, so each stream can be reattached to
         * its own view.
         */
        public abstract void resumeLive(TextureView publishView, TextureView playView, int live_id);

        public abstract void stopPlay();

        public abstract void linkerEndLink();

        public abstract void authorEndLink();

        public abstract void endLive(RxAppCompatActivity activity, int live_id);

        public abstract void exitRoom(RxAppCompatActivity activity);

        public abstract void initPlay(TextureView publishView, TextureView playView);

        public abstract void switchRoomInit(int live_id, String account, String streamHost);

        /**
         * Switching rooms needs only the one surface that plays the new room.
         */
        public abstract void liveRoomSwitch(TextureView videoView, int live_id);

        public abstract void startPreview(TextureView publishView, TextureView playView);
    }

    interface View extends BaseView {

        void doPublishOrPlay();

        void publishEndRoom();

        void hidePlayBackground();

        void replayAndRepublishAfterRingOff();

        void goEndLiveActivity(EndLiveResult endLiveResult);

        void enterEndRoomGoEndLiveResult(EndLiveResult endLiveResult);

        void autoExit();
    }
}
