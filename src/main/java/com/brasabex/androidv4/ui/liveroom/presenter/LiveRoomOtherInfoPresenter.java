/*
 * Runs each user-card action as one HttpManager request tied to the given activity, then maps the
 * result onto mView. Most requests copy the access token from SpUtil. Results are filtered in
 * different ways: user info needs only a non-null result, report and block need code 0, manager
 * and ban succeed on any delivered result, and poke and seat removal never touch the view. Errors
 * are printed or ignored and are never passed to the view.
 */
package com.brasabex.androidv4.ui.liveroom.presenter;

import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.api.BlackApi;
import com.brasabex.androidv4.api.FollowApi;
import com.brasabex.androidv4.api.KickDownSeatApi;
import com.brasabex.androidv4.api.LivePokeApi;
import com.brasabex.androidv4.api.LiveRoomUserInfoApi;
import com.brasabex.androidv4.api.ReportApi;
import com.brasabex.androidv4.api.SetBannedApi;
import com.brasabex.androidv4.api.SetManagerApi;
import com.brasabex.androidv4.bean.BlackResult;
import com.brasabex.androidv4.bean.EmptyResult;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.bean.LiveRoomUserInfoResult;
import com.brasabex.androidv4.bean.ReportResult;
import com.brasabex.androidv4.util.FacebookUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class LiveRoomOtherInfoPresenter extends LiveRoomOtherInfoContract.Presenter {

    private static final String TAG = "LiveRoomOtherInfoPresenter";

    @Override
    public void getLiveRoomInfoData(RxAppCompatActivity mActivity, int live_id, String live_stream_id, String account) {
        LiveRoomUserInfoApi mApi = new LiveRoomUserInfoApi();
        mApi.setLive_id(live_id);
        mApi.setRoomId(live_stream_id);
        mApi.setAccount(account);
        mApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        new HttpManager(new HttpOnNextListener<LiveRoomUserInfoResult>() {
            @Override
            public void onNext(LiveRoomUserInfoResult result, String s) {
                // Only null is filtered; the view receives the result without a code check.
                if (result != null) {
                    mView.setUserInfoData(result);
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, mActivity).doHttpDeal(mApi);
    }

    @Override
    public void setFollowState(RxAppCompatActivity mActivity, int follow_type, String to_account, String stream_id, int live_id, String nickName) {
        FollowApi mApi = new FollowApi();
        mApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        mApi.setFollow_type(follow_type);
        mApi.setLive_stream_id(stream_id);
        mApi.setLive_id(live_id);
        mApi.setTo_account(to_account);


        new HttpManager(new HttpOnNextListener<FollowStateResult>() {
            @Override
            public void onNext(FollowStateResult followStateResult, String s) {
                if (followStateResult != null) {
                    // A non-zero follow state logs a follow event. For example, state 0 sends no
                    // event, but the view still receives 0 on the next line.
                    if (followStateResult.getFollow_state()!=0){
                        // Each side is labelled "account(nickname)": a stored ACCOUNT of "a1" with
                        // nickname "Ann" gives "a1(Ann)".
                        FacebookUtil.logFollowEvent(SpUtil.getStringValue("ACCOUNT","")+"("+SpUtil.getStringValue("LOGIN_NICK_NAME","")+")",to_account+"("+nickName+")",App.getAppContext());
                    }
                    // The view gets the target account and the raw follow state, so it can update
                    // that one user.
                    mView.setFollowSuccess(to_account,followStateResult.getFollow_state());
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, mActivity).doHttpDeal(mApi);
    }

    @Override
    public void setManager(RxAppCompatActivity mActivity, int live_id, String live_stream_id, String account, boolean is_manager) {
        SetManagerApi mApi = new SetManagerApi();
        mApi.setLive_id(live_id);
        mApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        mApi.setLive_stream_id(live_stream_id);
        mApi.setAuthorization(is_manager);
        mApi.setManager_account(account);

        new HttpManager(new HttpOnNextListener<EmptyResult>() {
            @Override
            public void onNext(EmptyResult emptyResult, String s) {

                // Fires for any delivered result, whatever its content.
                mView.setManagerSuccess();
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, mActivity).doHttpDeal(mApi);
    }

    @Override
    public void setBanned(RxAppCompatActivity mActivity, int live_id, String live_stream_id, String account, boolean forbid) {
        SetBannedApi mApi = new SetBannedApi();
        mApi.setLive_id(live_id);
        mApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        mApi.setLive_stream_id(live_stream_id);
        mApi.setForbid(forbid);
        mApi.setUser_account(account);
        new HttpManager(new HttpOnNextListener<EmptyResult>() {
            @Override
            public void onNext(EmptyResult emptyResult, String s) {
                // Same rule as setManager: any delivered result counts as success.
                mView.setBannedSuccess();
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, mActivity).doHttpDeal(mApi);
    }

    @Override
    public void reportAccount(RxAppCompatActivity activity, String account) {
        ReportApi mApi=new ReportApi();
        // The token goes through setAceess_token, the setter this Api exposes.
        mApi.setAceess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        mApi.setAccount(account);
        new HttpManager(new HttpOnNextListener<ReportResult>() {
            @Override
            public void onNext(ReportResult reportResult, String s) {
                // A null result and a non-zero code both end silently, so reportSuccess runs only
                // for code 0.
                if (reportResult==null){
                    return;
                }
                if (reportResult.getCode()!=0){
                    return;
                }
                mView.reportSuccess();
            }

            @Override
            public void onError(ApiException e) {

            }
        },activity).doHttpDeal(mApi);
    }

    @Override
    public void black(RxAppCompatActivity activity,String live_id,int type,String stream_id,String account) {
        BlackApi mApi=new BlackApi();
        // live_id is a String for this request, unlike the int used elsewhere.
        mApi.setLive_id(live_id);
        mApi.setStream_id(stream_id);
        mApi.setAccount(account);
        mApi.setType(type);
        new HttpManager(new HttpOnNextListener<BlackResult>() {
            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(BlackResult response,String s) {
                // Code 0 reuses reportSuccess, so the view cannot tell a block from a report.
                if (response.getCode()==0){
                    mView.reportSuccess();
                }
            }
        },activity).doHttpDeal(mApi);
    }


    @Override
    public void livePoke(RxAppCompatActivity rx, int live_id, String uidTo) {
        // LivePokeApi is built inline from the token, live id and target; its result is only
        // logged.
        new HttpManager(new HttpOnNextListener<BaseResultEntity>() {

            @Override
            public void onNext(BaseResultEntity baseResultEntity, String s) {
                // Logs the result code, or null when there is no result.
                XLog.d( "livePoke 主播戳一戳用户 " + (baseResultEntity == null ? null : baseResultEntity.getCode()));
            }

            @Override
            public void onError(ApiException e) {

            }
        }, rx).doHttpDeal(new LivePokeApi(SpUtil.getStringValue("ACCESS_TOKEN",""),live_id,uidTo));

    }

    @Override
    public void kickDownSeat(RxAppCompatActivity rx, int liveId, String account) {
        // Only the live id and account are passed; both outcomes are ignored, so the view learns
        // nothing.
        KickDownSeatApi kickDownSeatApi=new KickDownSeatApi(liveId, account);
        new HttpManager(new HttpOnNextListener<BaseResultEntity>() {

            @Override
            public void onNext(BaseResultEntity baseResultEntity, String s) {

            }

            @Override
            public void onError(ApiException e) {

            }
        }, rx).doHttpDeal(kickDownSeatApi);
    }
}
