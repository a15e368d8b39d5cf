/*
 * Declares the view and presenter pair for the rank screens. The presenter's methods start
 * requests, each bound to an RxAppCompatActivity, for room, room-wide, guard, PK and general
 * ranking lists and for follow changes. The view receives each outcome as a full result, a page of
 * rank items plus the caller's own entry, a follow state, or a plain error.
 */
package com.brasabex.androidv4.ui.web.presenter;

import com.brasabex.androidv4.bean.GuardRankResult;
import com.brasabex.androidv4.bean.RankListResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface RankContract {

        interface View extends BaseView {

            void setFollowSuccess(int state, int u);

            void setRankResult(RankListResult result, String key);

            /**
             * isLast tells the view whether this page ended the list, and key is the value the
             * caller passed in, returned unchanged.
             */
            void setRankList(List<RankListResult.RankItem> rankPlayerItems, RankListResult.RankItem self, String key,boolean isLast);

            void setGuardResult(GuardRankResult result, String key);

            void setError();

        }

        abstract class Presenter extends BasePresenter<View> {

            public abstract void getRoomRank(RxAppCompatActivity activity, String loginToken, int liveId);

            public abstract void getRoomList(RxAppCompatActivity activity, String pk, int rankingType, int sort);

            public abstract void getRoomAllRank(RxAppCompatActivity activity, String pk, String anchor, int index);

            public abstract void getGuardRank(RxAppCompatActivity activity, String accountId, String anchor);

            public abstract void getPkRankList(RxAppCompatActivity activity, int pkId,String anchor);

            public abstract void setFollowState(RxAppCompatActivity activity, int followType, String toAccount, int position, String nickName);


        }
}
