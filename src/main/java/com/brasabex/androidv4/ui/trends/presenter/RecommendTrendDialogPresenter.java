/*
 * Sends the like, dislike, share, report and follow requests for a trend in the recommendation
 * dialog. Every method attaches the stored access token and starts the call bound to the given
 * activity. The view is called only when the reply is non-null with code 0; nonzero codes and
 * transport errors end with no callback. The success callbacks echo the arguments of the original
 * call rather than values from the reply.
 */
package com.brasabex.androidv4.ui.trends.presenter;

import com.brasabex.androidv4.api.FollowApi;
import com.brasabex.androidv4.api.ReportApi;
import com.brasabex.androidv4.api.TrendShareApi;
import com.brasabex.androidv4.api.TrendUnlikeApi;
import com.brasabex.androidv4.api.TrendsLikeApi;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.bean.ReportResult;
import com.brasabex.androidv4.bean.TrendShareResult;
import com.brasabex.androidv4.bean.TrendUnlikeResult;
import com.brasabex.androidv4.bean.TrendsLikeResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class RecommendTrendDialogPresenter extends RecommendTrendDialogContract.Presenter {
    /**
     * is_like is sent as given. On code 0 the view receives post_id and the same is_like that was
     * sent.
     */
    @Override
    public void trendsLike(RxAppCompatActivity rxAppCompatActivity, int post_id, boolean is_like, String poster_account) {
        TrendsLikeApi trendsLikeApi = new TrendsLikeApi();
        trendsLikeApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        trendsLikeApi.setPost_id(post_id);
        trendsLikeApi.setIs_like(is_like);
        trendsLikeApi.setPoster_account(poster_account);
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<TrendsLikeResult>() {

            @Override
            public void onNext(TrendsLikeResult trendsLikeResult, String mothead) {
                if (trendsLikeResult != null) {
                    if (trendsLikeResult.getCode() == 0) {
                        mView.likeSuccess(post_id, is_like);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, rxAppCompatActivity);
        httpManager.doHttpDeal(trendsLikeApi);
    }

    /**
     * Mirrors trendsLike for the dislike flag. dislike is sent as given and echoed back with
     * post_id on code 0.
     */
    @Override
    public void trendsUnLike(RxAppCompatActivity rxAppCompatActivity, int post_id, boolean dislike, String poster_account) {
        TrendUnlikeApi trendUnlikeApi = new TrendUnlikeApi();
        trendUnlikeApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        trendUnlikeApi.setPost_id(post_id);
        trendUnlikeApi.setDislike(dislike);
        trendUnlikeApi.setPoster_account(poster_account);
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<TrendUnlikeResult>() {
            @Override
            public void onNext(TrendUnlikeResult trendUnlikeResult, String mothead) {
                if(trendUnlikeResult != null){
                    if(trendUnlikeResult.getCode() == 0){
                        mView.unlikeSuccess(post_id,dislike);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        },rxAppCompatActivity);
        httpManager.doHttpDeal(trendUnlikeApi);
    }

    /**
     * share_type is passed through unchanged; success reports only the post id.
     */
    @Override
    public void trendShare(RxAppCompatActivity rxAppCompatActivity, String share_type, int post_id) {
        TrendShareApi trendShareApi = new TrendShareApi();
        trendShareApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        trendShareApi.setPost_id(post_id);
        trendShareApi.setShare_type(share_type);
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<TrendShareResult>() {
            @Override
            public void onNext(TrendShareResult trendShareResult, String mothead) {
                if (trendShareResult != null && trendShareResult.getCode() == 0) {
                    mView.shareSuccess(post_id);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, rxAppCompatActivity);
        httpManager.doHttpDeal(trendShareApi);
    }

    /**
     * Reports an account, not a post. Success carries no data to the view.
     */
    @Override
    public void repoterTrends(RxAppCompatActivity rxAppCompatActivity, String account) {
        ReportApi reportApi = new ReportApi();
        reportApi.setAceess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        reportApi.setAccount(account);
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<ReportResult>() {
            @Override
            public void onNext(ReportResult reportResult, String mothead) {
                if (reportResult == null) {
                    return;
                }
                if (reportResult.getCode() != 0) {
                    return;
                }

                mView.repoterSuccess();

            }

            @Override
            public void onError(ApiException e) {

            }
        },rxAppCompatActivity);
        httpManager.doHttpDeal(reportApi);
    }

    /**
     * follow_state is sent as the follow type, and on code 0 the same value goes back to the view.
     * The reply's own follow state is never read.
     */
    @Override
    public void follow(RxAppCompatActivity rxAppCompatActivity, String account, int follow_state) {
        FollowApi followApi = new FollowApi();
        followApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        followApi.setFollow_type(follow_state);
        followApi.setTo_account(account);
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<FollowStateResult>() {
            @Override
            public void onNext(FollowStateResult followStateResult, String mothead) {
                if (followStateResult == null) {
                    return;
                }
                if (followStateResult.getCode() != 0) {
                    return;
                }

                mView.followSuccess(follow_state,account);

            }

            @Override
            public void onError(ApiException e) {

            }
        },rxAppCompatActivity);

        httpManager.doHttpDeal(followApi);
    }
}
