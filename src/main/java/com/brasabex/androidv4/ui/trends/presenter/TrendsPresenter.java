/*
 * Drives the trends feed by turning each user action into one request object, filled with the
 * stored access token and the action's parameters. It hands that object to a new HttpManager along
 * with a listener that forwards a successful result (code 0) to the view. The general and followed
 * feeds both use this presenter as their listener, while the recommended feed has its own listener
 * with the same paging logic. All three feeds share the mIndex offset and the isLoadMore flag:
 * refresh methods reset both, load-more methods set the flag, and each successful page advances
 * mIndex by its size, so the next load-more continues where the last page ended.
 */
package com.brasabex.androidv4.ui.trends.presenter;

import com.google.gson.Gson;
import com.brasabex.androidv4.api.AdvApi;
import com.brasabex.androidv4.api.CollectTrendApi;
import com.brasabex.androidv4.api.DeleteTrendsApi;
import com.brasabex.androidv4.api.FollowApi;
import com.brasabex.androidv4.api.FollowTrendListApi;
import com.brasabex.androidv4.api.OperateApi;
import com.brasabex.androidv4.api.RecommendTrendApi;
import com.brasabex.androidv4.api.ReportApi;
import com.brasabex.androidv4.api.TrendGiftBoxApi;
import com.brasabex.androidv4.api.TrendShareApi;
import com.brasabex.androidv4.api.TrendUnlikeApi;
import com.brasabex.androidv4.api.TrendsLikeApi;
import com.brasabex.androidv4.api.TrendsListApi;
import com.brasabex.androidv4.bean.AdvResult;
import com.brasabex.androidv4.bean.DeleteTrendsResult;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.bean.OperateBean;
import com.brasabex.androidv4.bean.OperateResult;
import com.brasabex.androidv4.bean.ReportResult;
import com.brasabex.androidv4.bean.TrendGiftBoxResult;
import com.brasabex.androidv4.bean.TrendShareResult;
import com.brasabex.androidv4.bean.TrendUnlikeResult;
import com.brasabex.androidv4.bean.TrendsLikeResult;
import com.brasabex.androidv4.bean.TrendsListResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

public class TrendsPresenter extends TrendsContract.Presenter implements HttpOnNextListener<TrendsListResult> {
    /**
     * Offset sent as the index of the next feed request. It is shared by the general, followed and
     * recommended feeds, so switching feeds without a refresh continues from the other feed's
     * offset.
     */
    private int mIndex = 0;
    /**
     * Page size sent as count; it is also the threshold for the boolean handed to the view, which
     * is true only for a page shorter than this.
     */
    private int mCount = 20;
    /**
     * Read when the response arrives, not when the request is sent, to choose between setMoreList
     * and setTrendsList; a new load should therefore not start before the previous page has
     * arrived.
     */
    private boolean isLoadMore = false;

    /**
     * Builds a general feed request: trendsClass is sent as the account, params as the post id,
     * and type and post_class as the type and post type. Because this presenter is the listener,
     * the result lands in onNext below and failures land in onError.
     */
    private void innerLoadLives(RxAppCompatActivity context, String trendsClass, int params, int type, int post_class) {
        TrendsListApi trendsListApi = new TrendsListApi();
        // The token is read from shared preferences on every request, so a changed token is used
        // from the next call on.
        trendsListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        trendsListApi.setIndex(mIndex);
        trendsListApi.setCount(mCount);
        trendsListApi.setAccount(trendsClass);
        trendsListApi.setPost_id(params);
        trendsListApi.setType(type);
        trendsListApi.setPostType(post_class);
        HttpManager manager = new HttpManager(this, context);
        manager.doHttpDeal(trendsListApi);
    }

    /**
     * Same as innerLoadLives, but for the followed feed and without a type or post type. It also
     * reports through this class's onNext and onError, so both feeds share one set of paging
     * bookkeeping.
     */
    private void innerLoadFollowLives(RxAppCompatActivity context, String trendsClass, int params) {
        FollowTrendListApi trendsListApi = new FollowTrendListApi();
        trendsListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        trendsListApi.setIndex(mIndex);
        trendsListApi.setCount(mCount);
        trendsListApi.setAccount(trendsClass);
        trendsListApi.setPost_id(params);
        HttpManager manager = new HttpManager(this, context);
        manager.doHttpDeal(trendsListApi);
    }

    @Override
    public void setIndex(int Index) {
        // Affects only the next load-more; a refresh sets mIndex back to 0 regardless of what was
        // set here.
        this.mIndex = Index;
    }

    @Override
    public void refleshFollowTrendsList(RxAppCompatActivity context, String account, int trendsId) {
        // Resetting both fields before sending makes the response replace the list from its first
        // item instead of appending to it.
        mIndex = 0;
        isLoadMore = false;
        innerLoadFollowLives(context, account, trendsId);
    }

    @Override
    public void loadMoreFollowTrends(RxAppCompatActivity context, String account, int trendsId) {
        // mIndex keeps the value the previous page advanced it to, so the request asks for the
        // items directly after that page.
        isLoadMore = true;
        innerLoadFollowLives(context, account, trendsId);
    }

    @Override
    public void refleshTrendsList(RxAppCompatActivity context, String trendsClass, int params, int type, int post_class) {
        // Same reset as the followed-feed refresh: start from offset 0 and deliver through
        // setTrendsList.
        mIndex = 0;
        isLoadMore = false;
        innerLoadLives(context, trendsClass, params, type, post_class);
    }

    @Override
    public void loadMoreTrends(RxAppCompatActivity context, String trendsClass, int params, int type, int post_class) {
        // Continues from the current mIndex and delivers through setMoreList.
        isLoadMore = true;
        innerLoadLives(context, trendsClass, params, type, post_class);
    }

    /**
     * On code 0 the view first gets the post id and the isLike value that was requested, not a
     * value from the server, and then any share content the response carries. The parameters are
     * final so the anonymous listener can capture them.
     */
    @Override
    public void trendsLike(RxAppCompatActivity context, final int id, final boolean isLike, final String posterAccount) {
        TrendsLikeApi trendsListApi = new TrendsLikeApi();
        trendsListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        trendsListApi.setPost_id(id);
        trendsListApi.setIs_like(isLike);
        trendsListApi.setPoster_account(posterAccount);
        HttpManager manager = new HttpManager(new HttpOnNextListener<TrendsLikeResult>() {
            @Override
            public void onNext(TrendsLikeResult trendsLikeResult, String s) {
                if (trendsLikeResult != null) {
                    if (trendsLikeResult.getCode() == 0) {
                        mView.likeSuccess(id, isLike);
                        // 是否有分享内容需要展示
                        if (trendsLikeResult.getShare_content() != null) {
                            mView.shareContent(trendsLikeResult.getShare_content());
                        }
                    }
                }
            }

            // A failed like produces no view callback.
            @Override
            public void onError(ApiException e) {

            }
        }, context);
        manager.doHttpDeal(trendsListApi);
    }

    /**
     * On code 0 the view receives the id and the dislike value that were passed in, echoing the
     * request.
     */
    @Override
    public void trendsUnLike(RxAppCompatActivity context, final int id, final boolean dislike, final String posterAccount) {
        TrendUnlikeApi trendsListApi = new TrendUnlikeApi();
        trendsListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        trendsListApi.setPost_id(id);
        trendsListApi.setDislike(dislike);
        trendsListApi.setPoster_account(posterAccount);
        HttpManager manager = new HttpManager(new HttpOnNextListener<TrendUnlikeResult>() {
            @Override
            public void onNext(TrendUnlikeResult trendsLikeResult, String s) {
                if (trendsLikeResult != null) {
                    if (trendsLikeResult.getCode() == 0) {
                        mView.unlikeSuccess(id, dislike);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, context);

        manager.doHttpDeal(trendsListApi);
    }

    /**
     * The int argument is sent as the id of the post to delete, and deleteSuccess receives that
     * same id on code 0.
     */
    @Override
    public void deledtTrend(RxAppCompatActivity context, final int id) {
        DeleteTrendsApi trendsListApi = new DeleteTrendsApi();
        trendsListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        trendsListApi.setPost_id(id);
        HttpManager manager = new HttpManager(new HttpOnNextListener<DeleteTrendsResult>() {
            @Override
            public void onNext(DeleteTrendsResult deleteTrendsResult, String s) {
                if (deleteTrendsResult != null) {
                    if (deleteTrendsResult.getCode() == 0) {
                        mView.deleteSuccess(id);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, context);
        manager.doHttpDeal(trendsListApi);
    }

    /**
     * The postId argument is sent through setAccount. repoterSuccess carries no id, so the caller
     * has to keep track of which item it reported.
     */
    @Override
    public void repoterTrends(RxAppCompatActivity context, String postId) {
        ReportApi trendsListApi = new ReportApi();
        trendsListApi.setAceess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        trendsListApi.setAccount(postId);
        HttpManager manager = new HttpManager(new HttpOnNextListener<ReportResult>() {
            @Override
            public void onNext(ReportResult reportResult, String s) {
                if (reportResult == null)
                    return;
                if (reportResult.getCode() != 0)
                    return;
                mView.repoterSuccess();
            }

            @Override
            public void onError(ApiException e) {

            }
        }, context);
        manager.doHttpDeal(trendsListApi);
    }

    /**
     * Handles pages for both the general and the followed feed. For example, with mCount 20, a
     * refresh returning 20 items sets mIndex to 20 and passes false to setTrendsList; a load-more
     * then sends index 20, gets 7 items, sets mIndex to 27 and passes true to setMoreList.
     */
    @Override
    public void onNext(TrendsListResult trendsListResult, String s) {
        if (trendsListResult != null) {
            if (trendsListResult.getCode() == 0) {
                // The offset is advanced before the view is notified, so a load-more started from
                // inside the view callback already sends the new offset.
                mIndex += trendsListResult.getList().size();
                if (isLoadMore) {
                    mView.setMoreList(trendsListResult.getList(), trendsListResult.getList().size() >= mCount ? false : true);
                } else {
                    mView.setTrendsList(trendsListResult.getList(), trendsListResult.getList().size() >= mCount ? false : true);
                }
            }
        }
    }

    /**
     * Only requests that use this presenter as their listener reach here, which means the general
     * and followed feeds; the recommended feed has its own listener.
     */
    @Override
    public void onError(ApiException e) {
        mView.showError();
    }

    /**
     * The view receives the AdvResult as delivered, whatever its code, and must inspect it itself;
     * a failed request is only logged.
     */
    @Override
    public void loadTitleImgList(RxAppCompatActivity context, int type) {
        AdvApi api = new AdvApi();
        api.setType(type);
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        HttpManager manager = new HttpManager(new HttpOnNextListener<AdvResult>() {
            @Override
            public void onNext(AdvResult advResult, String s) {
                mView.setTitleImgList(advResult);
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.d(" loadTitleImgList  错误  " + e);
            }
        }, context);
        manager.doHttpDeal(api);
    }

    @Override
    public void trendShare(RxAppCompatActivity activity, String share_type, int post_id, int if_share) {
        // Copied into a final local so the anonymous listener can capture it; the if_share value
        // is sent through setIf_like.
        final int id = post_id;
        TrendShareApi api = new TrendShareApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setPost_id(post_id);
        api.setShare_type(share_type);
        api.setIf_like(if_share);
        HttpManager manager = new HttpManager(new HttpOnNextListener<TrendShareResult>() {
            @Override
            public void onNext(TrendShareResult trendShareResult, String s) {
                if (trendShareResult == null)
                    return;
                if (trendShareResult.getCode() != 0)
                    return;
                mView.shareSuccess(id);
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void follow(RxAppCompatActivity activity, final String to_account, int follow_type) {
        // Captured for the callback, so followSuccess gets the follow_type that was requested and
        // the target account, not a state returned by the server.
        final int followState = follow_type;
        FollowApi api = new FollowApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setFollow_type(follow_type);
        api.setTo_account(to_account);
        HttpManager manager = new HttpManager(new HttpOnNextListener<FollowStateResult>() {
            @Override
            public void onNext(FollowStateResult result, String s) {
                if (result == null)
                    return;
                if (result.getCode() != 0)
                    return;
                mView.followSuccess(followState, to_account);
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(api);
    }

    /**
     * The position argument is never sent; it is only handed back to collectSuccess together with
     * the post id and type once the server answers with code 0.
     */
    @Override
    public void collect(RxAppCompatActivity activity, long post_id, int type, int position) {
        final int state = type;
        final long _postId = post_id;
        final int postion = position;
        CollectTrendApi api = new CollectTrendApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setPost_id(post_id);
        api.setType(type);
        HttpManager manager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity result, String s) {
                if (result == null)
                    return;
                if (result.getCode() != 0)
                    return;
                mView.collectSuccess(_postId, state, postion);
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(api);
    }

    /**
     * The gift box is shown only for a non-null result with code 0; a failure produces no
     * callback.
     */
    @Override
    public void getGiftBox(RxAppCompatActivity activity) {
        TrendGiftBoxApi trendGiftBoxApi = new TrendGiftBoxApi();
        trendGiftBoxApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        trendGiftBoxApi.setShowToast(false);
        HttpManager manager = new HttpManager(new HttpOnNextListener<TrendGiftBoxResult>() {
            @Override
            public void onNext(TrendGiftBoxResult trendGiftBoxResult, String s) {
                if (trendGiftBoxResult != null && trendGiftBoxResult.getCode() == 0) {
                    mView.showGiftBox(trendGiftBoxResult);
                }
            }

            @Override
            public void onError(ApiException e) {


            }
        }, activity);
        manager.doHttpDeal(trendGiftBoxApi);
    }

    /**
     * 隐藏动态
     */
    @Override
    public void hideTrend(RxAppCompatActivity activity, final int post_id) {
        OperateApi api;
        try {
            api = new OperateApi();
            api.setType(3);
            api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
            OperateBean operateBean = new OperateBean();
            operateBean.setPost_id(post_id);
            String json = new Gson().toJson(operateBean);
            // URLEncoder.encode declares the checked UnsupportedEncodingException, which is why
            // the try/catch exists. Every Java platform must support UTF-8, so the catch branch,
            // which would skip the request entirely, is not reached in practice.
            json = URLEncoder.encode(json, "utf-8");
            api.setParams(json);
            HttpManager manager = new HttpManager(new HttpOnNextListener<OperateResult>() {
                @Override
                public void onNext(OperateResult operateResult, String s) {
                    if (operateResult != null && operateResult.getCode() == 0) {
                        mView.hideSuccess(post_id);

                    }
                }

                @Override
                public void onError(ApiException e) {


                }
            }, activity);
            manager.doHttpDeal(api);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only index and count, then applies the same paging logic as onNext through its own
     * listener, so failures of the recommended feed never reach showError.
     */
    private void innerLoadRecommendList(RxAppCompatActivity context) {
        RecommendTrendApi trendsListApi = new RecommendTrendApi();
        trendsListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        trendsListApi.setIndex(mIndex);
        trendsListApi.setCount(mCount);
        HttpManager manager = new HttpManager(new HttpOnNextListener<TrendsListResult>() {
            @Override
            public void onNext(TrendsListResult trendsListResult, String s) {
                if (trendsListResult != null) {
                    if (trendsListResult.getCode() == 0) {
                        mIndex += trendsListResult.getList().size();
                        if (isLoadMore) {
                            mView.setMoreList(trendsListResult.getList(), trendsListResult.getList().size() >= mCount ? false : true);
                        } else {
                            mView.setTrendsList(trendsListResult.getList(), trendsListResult.getList().size() >= mCount ? false : true);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, context);
        manager.doHttpDeal(trendsListApi);
    }

    @Override
    public void refreshRecommendList(RxAppCompatActivity context) {
        // Starts the recommended feed from offset 0 and delivers the page through setTrendsList.
        mIndex = 0;
        isLoadMore = false;
        innerLoadRecommendList(context);
    }

    @Override
    public void loadMoreRecommendList(RxAppCompatActivity context) {
        // Continues the recommended feed from the current mIndex and delivers through setMoreList.
        isLoadMore = true;
        innerLoadRecommendList(context);
    }
}
