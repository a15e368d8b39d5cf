/*
 * Declares the contract between a live-room info screen and its presenter. The presenter takes
 * user actions such as sending messages, looting red packets, voting, following and editing the
 * announcement, and nearly every call carries the activity that hosts the request. The View
 * receives results through its show and set callbacks. Several presenter calls are declared as
 * start and stop pairs: register and unregister, startHeartbeat and stopHeartbeat, pauseLive and
 * resumeLive.
 */
package com.brasabex.androidv4.ui.liveroom.presenter;

import com.brasabex.androidv4.bean.CheckLiveRoomRewardResult;
import com.brasabex.androidv4.bean.EnterRoomResult;
import com.brasabex.androidv4.bean.LiveRoomAdvResult;
import com.brasabex.androidv4.bean.PkNumResult;
import com.brasabex.androidv4.bean.RedBagResult;
import com.brasabex.androidv4.bean.event.AtEvent;
import com.brasabex.androidv4.bean.push.ImBean;
import com.brasabex.androidv4.bean.push.RedBagPush;
import com.brasabex.androidv4.bean.push.VotePush;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface InfoFragmentContract {

    interface View extends BaseView{

        /**
         * The title, notice and extra arrive together, the same three strings that setAnnouncement
         * sends.
         */
        void setTitleAndNotice(String title, String notice, String extra);

        void setLiveInfo(String hostHeard, String hostName);

        /**
         * Takes the RoomPeopleItem list nested in EnterRoomResult, the type that playerEnterRoom
         * receives.
         */
        void showUserList(List<EnterRoomResult.RoomPeopleItem> userList);

        void showMsgList(ImBean imBean);

        void showAnchorTotalTicket(int ticketNum);

        void showScagoldInfo(int scagold, int ticket, String remark, int promo_id);

        void showAudienceCount(int popularity);

        void showRedBag(RedBagPush bag);

        /**
         * Shares its name with the presenter's lootRedPacket. The presenter call carries the
         * packet id, creation time and send type, and this callback receives the RedBagResult.
         */
        void lootRedPacket(RedBagResult result);

        void setVote(VotePush votePush);

        void showTime(String time);

        void startPublish(int videoType);

        void showLottery(ImBean imBean);

        void beenExit();

        void loadPkCount(PkNumResult result);

        void showEnterRoomNormalAnim(ImBean imBean);

        void updateGuard(ImBean imBean);

        void setliveAdv(LiveRoomAdvResult advResult);

        void checkLiveRoomAdv(CheckLiveRoomRewardResult rewardResult);

    }


    abstract class Presenter extends BasePresenter<InfoFragmentContract.View> {

        public abstract void getRoomAdv(RxAppCompatActivity activity);

        public abstract void checkLiveRoomAdv(RxAppCompatActivity activity, int selfImportFlag, int videoType);

        public abstract void playerEnterRoom(EnterRoomResult enterRoomResult);

        /**
         * playerSendMsg and authorSendMsg take identical arguments: whether to send to all, the
         * text, whether to show a gift, and an AtEvent.
         */
        public abstract void playerSendMsg(RxAppCompatActivity activity, boolean isSendToAll, String message, boolean isShowGift, AtEvent atEvent);

        public abstract void lootRedPacket(RxAppCompatActivity activity, int id, long created_at, int sendType);

        public abstract void joinVote(RxAppCompatActivity activity, int id);

        public abstract void endVote(RxAppCompatActivity activity, int id);

        /**
         * Unlike most calls here, register and unregister take no activity argument.
         */
        public abstract void register();

        public abstract void unregister();

        public abstract void startHeartbeat(RxAppCompatActivity activity);

        public abstract void stopHeartbeat();

        public abstract void pauseLive(RxAppCompatActivity activity);

        public abstract void resumeLive(RxAppCompatActivity activity);

        public abstract void loadPkCount(RxAppCompatActivity activity);

        public abstract void checkDownloadImage(RxAppCompatActivity activity, int state);

        public abstract void sendHeart(RxAppCompatActivity activity);

        /**
         * newStatus is the follow state to apply; the user's id, name, head image and a remark
         * travel with it.
         */
        public abstract void setFollowState(RxAppCompatActivity activity, int user_id, String username, String userHead, int newStatus, String remark);

        public abstract void getPocketInfor(RxAppCompatActivity activity);

        public abstract void setAnnouncement(RxAppCompatActivity activity, int id, String title, String notice, String extra, String link, String bgColor);

        public abstract void authorSendMsg(RxAppCompatActivity activity, boolean isSendToAll, String message, boolean isShowGift, AtEvent atEvent);
    }


    }
