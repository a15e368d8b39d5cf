/*
 * Implements the rank contract by building one API request per call and sending it through
 * HttpManager, bound to the given activity. Each request carries the access token stored under
 * ACCESS_TOKEN, and each response is null-checked and routed to mView. Two lists are paged:
 * getRoomRank advances bIndex and getRoomAllRank advances aIndex by the rows received, so repeated
 * calls fetch the next page of 20. The setters are the only way to move an offset back. The key
 * argument is echoed to the view untouched so it can match each response to its list.
 */
package com.brasabex.androidv4.ui.web.presenter;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.api.FollowApi;
import com.brasabex.androidv4.api.GuardRankApi;
import com.brasabex.androidv4.api.PkRankApi;
import com.brasabex.androidv4.api.RankListApi;
import com.brasabex.androidv4.api.RoomRankAllListApi;
import com.brasabex.androidv4.api.RoomRankApi;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.bean.GuardRankResult;
import com.brasabex.androidv4.bean.RankListResult;
import com.brasabex.androidv4.bean.RoomRankAllResult;
import com.brasabex.androidv4.bean.RoomRankListResult;
import com.brasabex.androidv4.util.FacebookUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class RankPresenter extends RankContract.Presenter {
    /**
     * Offset of the next getRoomAllRank page; starts at 0 and grows by each page's size.
     */
    int aIndex ;
    /**
     * Offset of the next getRoomRank page, kept the same way and separately from aIndex.
     */
    int bIndex ;
    /**
     * Last self entry with a non-null account seen by getRoomAllRank, reused for later pages that
     * lack one.
     */
    RankListResult.RankItem self;

    public void setaIndex(int aIndex) {
        this.aIndex = aIndex;
    }

    public void setbIndex(int bIndex) {
        this.bIndex = bIndex;
    }



    @Override
    public void getRoomRank(RxAppCompatActivity activity, final String pk, int liveId) {
        RoomRankApi api = new RoomRankApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setLive_id(liveId);
        api.setIndex(bIndex);
        api.setCount(20);
        new HttpManager(new HttpOnNextListener<RoomRankListResult>() {
            @Override
            public void onNext(RoomRankListResult result, String msg) {
                if (result == null){
                    mView.setError();
                    return;
                }
                if (result.getList() == null){
                    mView.setError();
                    return;
                }
                // The offset moves before reporting, so the next call continues after these rows:
                // bIndex 0 with 20 rows becomes 20, then 13 more rows make 33.
                bIndex += result.getList().size();
                boolean isLast;
                // A short page is taken as the end: 20 rows give false, 13 give true. A full last
                // page reports false, and only the following request, returning fewer or zero
                // rows, reports true.
                if (result.getList().size() < 20){
                    isLast = true;
                }else {
                    isLast = false;
                }
              // Unlike getRoomAllRank, self comes straight from this response, even when null.
              mView.setRankList(result.getList(),result.getSelf(), pk, isLast);
            }

            @Override
            public void onError(ApiException e) {
                mView.setError();
            }
        }, activity).doHttpDeal(api);
    }



    @Override
    public void getRoomAllRank(RxAppCompatActivity activity, final String key, String account, int type) {
        RoomRankAllListApi api = new RoomRankAllListApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setAccount(account);
        // Same paging as getRoomRank but on aIndex, so both lists can be paged independently on
        // one presenter.
        api.setIndex(aIndex);
        api.setCount(20);
        api.setType(type);
        new HttpManager(new HttpOnNextListener<RoomRankAllResult>() {
            @Override
            public void onNext(RoomRankAllResult result, String msg) {
                if (result == null){
                    mView.setError();
                    return;
                }
                if (result.getList() == null){
                    mView.setError();
                    return;
                }
                aIndex += result.getList().size();
                boolean isLast;
                if (result.getList().size() < 20){
                    isLast = true;
                }else {
                    isLast = false;
                }

                // Only a self entry with an account replaces the cached one, so a later page
                // without it still shows the earlier entry; until one arrives, self stays null.
                if (result.getSelf() != null && result.getSelf().getAccount() != null) {
                    self =result.getSelf();
                }

                mView.setRankList(result.getList(),
                        self,
                        key,
                        isLast);
            }

            @Override
            public void onError(ApiException e) {
                mView.setError();
            }
        }, activity).doHttpDeal(api);
    }

    @Override
    public void getRoomList(RxAppCompatActivity activity, final String key, int rankingType, int sort) {
        RankListApi api = new RankListApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setRanking_type(rankingType);
        api.setSort(sort);
        new HttpManager(new HttpOnNextListener<RankListResult>() {
            @Override
            public void onNext(RankListResult result, String msg) {
                if (result == null){
                    mView.setError();
                    return;
                }
                if (result.getList() == null){
                    mView.setError();
                    return;
                }
                mView.setRankResult(result,key);
            }

            @Override
            public void onError(ApiException e) {
                mView.setError();
            }
        }, activity).doHttpDeal(api);
    }

    @Override
    public void getGuardRank(RxAppCompatActivity activity, String accountId, final String key) {
        GuardRankApi api = new GuardRankApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setAccount(accountId);
        new HttpManager(new HttpOnNextListener<GuardRankResult>() {
            @Override
            public void onNext(GuardRankResult result, String msg) {
                if (result == null){
                    mView.setError();
                    return;
                }
                if (result.getList() == null){
                    mView.setError();
                    return;
                }
                mView.setGuardResult(result, key);
            }

            @Override
            public void onError(ApiException e) {
                mView.setError();
            }
        }, activity).doHttpDeal(api);
    }

    @Override
    public void getPkRankList(RxAppCompatActivity activity, int pkId, final String key) {
        PkRankApi api = new PkRankApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setType(pkId);
        new HttpManager(new HttpOnNextListener<RankListResult>() {
            @Override
            public void onNext(RankListResult result, String msg) {
                if (result == null){
                    mView.setError();
                    return;
                }
                if (result.getCode() == 0) {
                    mView.setRankList(result.getList(),result.self, key,false);
                }else {
                    mView.setError();
                }

            }

            @Override
            public void onError(ApiException e) {
                mView.setError();
            }
        }, activity).doHttpDeal(api);
    }

    @Override
    public void setFollowState(RxAppCompatActivity activity, final int followType, String to_account, final int position, final String nickname) {
        FollowApi api = new FollowApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setFollow_type(followType);
        api.setTo_account(to_account);
        new HttpManager(new HttpOnNextListener< FollowStateResult >() {
            @Override
            public void onNext(FollowStateResult result, String msg) {
                if (result == null ) {
                    return;
                }
                if (result.getCode() != 0)
                    return;
                // A non-zero follow_state logs a follow event whose two parties are labelled as
                // account(nickname), the sender's taken from ACCOUNT and LOGIN_NICK_NAME.
                if (result.getFollow_state() != 0) {
                    FacebookUtil.logFollowEvent(SpUtil.getStringValue("ACCOUNT","")+"("+SpUtil.getStringValue("LOGIN_NICK_NAME","")+")",to_account+"("+nickname+")",App.getAppContext());
                }
                // position comes back unchanged next to the new follow state.
                mView.setFollowSuccess(result.getFollow_state(), position);
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity).doHttpDeal(api);
    }
}
