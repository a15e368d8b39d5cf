/*
 * Loads the paged home live list and the side data for the home screen (banner ads and game
 * categories). It also runs the entry-privilege and ticket-purchase requests for a chosen live.
 * Both list requests use this class as their listener: refreshHomeLives and loadMoreHomeLives only
 * set mIndex and isLoadMore and then hand off to innerLoadLives. When the response arrives, onNext
 * reads those fields to grow the offset and choose the view callback. The other requests each use
 * their own anonymous listener and keep no state between calls. Every request reads the access
 * token from SpUtil at call time.
 */
package com.brasabex.androidv4.ui.main.presenter;

import com.brasabex.androidv4.api.AdvApi;
import com.brasabex.androidv4.api.BuyTicketsApi;
import com.brasabex.androidv4.api.CheckEnterPrivilegeApi;
import com.brasabex.androidv4.api.GameCategoryApi;
import com.brasabex.androidv4.api.GetListApi;
import com.brasabex.androidv4.bean.AdvResult;
import com.brasabex.androidv4.bean.BuyTicketsResult;
import com.brasabex.androidv4.bean.CheckEnterPrivilegeResult;
import com.brasabex.androidv4.bean.GameCategoryResult;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.LiveListResult;
import com.brasabex.androidv4.bean.PwdLiveBean;
import com.brasabex.androidv4.util.PwdLiveUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

public class HomeFragmentPresenter extends HomeFragmentContract.Presenter implements HttpOnNextListener<LiveListResult> {

    /**
     * Offset of the next page, equal to the number of list items received since the last refresh.
     * The official live that onNext inserts is not counted.
     */
    private int mIndex = 0;
    /**
     * Page size sent with every list request, and also the threshold for the hasMore flags.
     */
    private int mCount = 30;

    /**
     * Decides in onNext whether the response is appended or replaces the list. It is read when the
     * response arrives, not when the request is made.
     */
    private boolean isLoadMore = false;

    @Override
    public void refreshHomeLives(RxAppCompatActivity activity, int type, String typeValue, int tagId) {
        // Resetting the offset before the request makes the server return the first page.
        mIndex = 0;
        isLoadMore = false;
        innerLoadLives(activity, type, typeValue, tagId);
    }

    @Override
    public void loadTagTextList(RxAppCompatActivity activity) {
    }

    private void innerLoadLives(RxAppCompatActivity activity, int type, String typeValue, int tagId) {
        GetListApi api = new GetListApi();
        api.setType(type);
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setIndex(mIndex);
        api.setCount(mCount);
        // Only these three type codes send typeValue and tagId. Every other type sends an empty
        // type value and sets no tag id.
        if (type == 10 || type == 5 || type == 12) {
            api.setType_value(typeValue);
            api.setTagId(tagId);
        } else {
            api.setType_value("");
        }
        // Passing this as the listener routes the result to onNext or onError below.
        HttpManager manager = new HttpManager(this, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void loadMoreHomeLives(RxAppCompatActivity activity, int type, String typeValue, int tagId) {
        LogUtils.d("loadMoreHomeLives==");
        // mIndex is left unchanged, so the request continues from the offset reached by earlier
        // responses.
        isLoadMore = true;
        innerLoadLives(activity, type, typeValue, tagId);
    }

    @Override
    public void loadTitleImgList(RxAppCompatActivity activity, int type) {
        AdvApi api = new AdvApi();
        api.setType(type);
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        HttpManager manager = new HttpManager(new HttpOnNextListener<AdvResult>() {
            @Override
            public void onNext(AdvResult result, String msg) {
                mView.setTitleImgList(result);
            }

            @Override
            public void onError(ApiException e) {
                // A failed ad request is only logged, so the view gets no callback and keeps
                // whatever banners it had.
                LogUtils.d(" loadTitleImgList  错误  " + e);
            }
        }, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void checkEnterPrivilege(RxAppCompatActivity activity, final int liveId, final int position,
                                    final int liveType, String pwd, final int coastType) {
        CheckEnterPrivilegeApi API = new CheckEnterPrivilegeApi();
        API.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        API.setLive_id(liveId);
        API.setType(coastType);
        // The password is sent only for lives that isPrivacyLive accepts for liveType.
        if (LiveItemBean.isPrivacyLive(liveType)) {
            API.setLive_pwd(pwd);
        }
        HttpManager manager = new HttpManager(new HttpOnNextListener<CheckEnterPrivilegeResult>() {
            @Override
            public void onNext(CheckEnterPrivilegeResult result, String msg) {
                if (result == null) {
                    return;
                }
                // Password lives treat code 0 as a completed purchase: the view gets
                // buyTicketSuccess, and the account, live id and current time are saved through
                // PwdLiveUtil. Any other code shows the server message through showPwdMsg.
                if (LiveItemBean.isPrivacyLive(liveType)) {
                    if (result.getCode() == 0) {
                        mView.buyTicketSuccess(position);
                        PwdLiveUtil.addPwdLive(new PwdLiveBean(SpUtil.getStringValue("ACCOUNT", ""), liveId, System.currentTimeMillis()));
                    } else {
                        mView.showPwdMsg(result.getMsg());
                    }
                } else {
                    // For other lives, three status codes each reach their own callback. Any other
                    // code, and any network error, leaves the view without a callback.
                    if (result.getCode() == 0) {
                        mView.checkSuccess(result.getMsg(), position, result.getRemain_time(), coastType);
                    }
                    if (result.getCode() == 2007) {
                        mView.checkFail(result.getMsg(), liveId, position, coastType);
                    }
                    if (result.getCode() == 2005) {
                        //直播已经结束
                        mView.checkLiveEnd(result.getMsg());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(API);
    }

    @Override
    public void buyTicket(RxAppCompatActivity activity, final int liveId, final int position, int type) {
        BuyTicketsApi API = new BuyTicketsApi();
        API.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        API.setLive_id(liveId);
        API.setType(type);
        HttpManager manager = new HttpManager(new HttpOnNextListener<BuyTicketsResult>() {
            @Override
            public void onNext(BuyTicketsResult result, String msg) {
                if (result == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    // The diamond balance returned by the server is stored before the view is
                    // notified, so it is already in place when buyTicketSuccess runs.
                    SpUtil.setIntValue("MY_DIAMONDS", result.getMy_diamonds());
                    mView.buyTicketSuccess(position);
                }
                // Only code 0 and this code reach the view; all other codes and errors are
                // dropped.
                if (result.getCode() == 2003) {
                    mView.buyTicketFail();
                }
            }

            @Override
            public void onError(ApiException e) {

            }

        }, activity);
        manager.doHttpDeal(API);
    }

    @Override
    public void getGameCategory(RxAppCompatActivity activity) {
        GameCategoryApi API = new GameCategoryApi();
        API.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        HttpManager manager = new HttpManager(new HttpOnNextListener<GameCategoryResult>() {
            @Override
            public void onNext(GameCategoryResult result, String msg) {
                if (result == null) {
                    return;
                }
                // Categories are handed over only on code 0; other codes and errors are ignored.
                if (result.getCode() == 0) {
                    mView.setGameCategory(result.getGame_category());
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(API);
    }

    @Override
    public void onNext(LiveListResult liveListResult, String msg) {
        // A missing list is treated like a failed request, and the offset is left unchanged.
        if (liveListResult.getLive_list() == null) {
            LogUtils.e("HomeFragmentPresenter", "liveListResult.getLive_list() is null!!");
            mView.loadDataError();
            return;
        }

        // The offset grows by the raw page size, before the official live is inserted. Example: a
        // first page of 30 items moves mIndex from 0 to 30.
        mIndex += liveListResult.getLive_list().size();
        if (isLoadMore) {
            // hasMore is true only when this page held fewer than mCount items: 12 items gives
            // true, 30 gives false.
            mView.setLoadMoreData(liveListResult.getLive_list(),
                    liveListResult.getLive_list().size() >= mCount ? false : true);
        } else {
            if (null != liveListResult.getIs_official_live()) {
                // the official live is shown first, with its own live type
                LiveItemBean officialLiveBean = liveListResult.getIs_official_live();
                officialLiveBean.setLive_type(100);
                List<LiveItemBean> officalList = liveListResult.getLive_list();
                // Inserting at index 0 changes the list held by the result itself and puts the
                // official live at the top.
                officalList.add(0, officialLiveBean);
                liveListResult.setLive_list(officalList);
            }
            // Here the flag compares the total offset with mCount. After a refresh the offset
            // equals the page size, so 30 items gives false and 12 gives true.
            mView.setListData(liveListResult,
                    mIndex >= mCount ? false : true);
        }
        // Checked after either branch, so the message is shown on refresh and on load-more
        // whenever it is non-empty.
        if (!Util.isNullOrEmpty(liveListResult.getVvip_msg())) {
            mView.showMsg(liveListResult.getVvip_msg());
        }
    }

    @Override
    public void onError(ApiException e) {
        // Any failure of a list request, whether refresh or load-more, reaches the view as
        // loadDataError.
        mView.loadDataError();
    }

}
