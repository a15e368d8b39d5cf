/*
 * Drives the comment screen of a single post: it pages through the post's comments and sends the
 * comment, delete, like, unlike, share, report and operate actions, each result going back to
 * mView. The presenter is itself the listener for the comment list request. Its paging state
 * therefore lives in fields shared by refleshTrendsList, loadMoreTrends and onNext: mIndex
 * advances by the size of each returned page, and isLoadMore decides whether onNext replaces or
 * appends. Only a refresh resets mIndex, so a refresh must come before load-more calls for a post.
 * The other actions each use a fresh anonymous listener and keep no state.
 */
package com.brasabex.androidv4.ui.trends.presenter;

import com.google.gson.Gson;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.api.CommentApi;
import com.brasabex.androidv4.api.CommentListApi;
import com.brasabex.androidv4.api.DeleteCommentApi;
import com.brasabex.androidv4.api.DeleteTrendsApi;
import com.brasabex.androidv4.api.OperateApi;
import com.brasabex.androidv4.api.ReportApi;
import com.brasabex.androidv4.api.TrendCommentLikeApi;
import com.brasabex.androidv4.api.TrendInfoApi;
import com.brasabex.androidv4.api.TrendShareApi;
import com.brasabex.androidv4.api.TrendUnlikeApi;
import com.brasabex.androidv4.api.TrendsLikeApi;
import com.brasabex.androidv4.api.UpdatePostApi;
import com.brasabex.androidv4.bean.CommentListResult;
import com.brasabex.androidv4.bean.CommentResult;
import com.brasabex.androidv4.bean.DeleteCommentResult;
import com.brasabex.androidv4.bean.DeleteTrendsResult;
import com.brasabex.androidv4.bean.OperateBean;
import com.brasabex.androidv4.bean.OperateResult;
import com.brasabex.androidv4.bean.ReportResult;
import com.brasabex.androidv4.bean.TrendCommentLikeResult;
import com.brasabex.androidv4.bean.TrendShareResult;
import com.brasabex.androidv4.bean.TrendUnlikeResult;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.bean.TrendsLikeResult;
import com.brasabex.androidv4.util.Action;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class TrendCommentPresenter extends TrendCommentContract.Presenter implements HttpOnNextListener<CommentListResult>{
    /**
     * Result code for which a refused comment is handed to the view through commentError; other
     * non-zero codes are not reported.
     */
    private static final int COMMENT_CODE = 7203;
    /**
     * Offset of the next page, equal to the number of list comments received since the last
     * refresh.
     */
    private int mIndex = 0;
    /**
     * Page size; a page with fewer than this many items marks the end of the list.
     */
    private int mCount = 50;
    /**
     * Set before each request so onNext knows whether the reply is a fresh first page or a
     * continuation.
     */
    private boolean isLoadMore = false;

    /**
     * Requests one page at offset mIndex with this presenter as listener, so the reply lands in
     * onNext and onError below. mIndex is copied into the request here, while isLoadMore is read
     * only later, when onNext runs.
     */
    private void innerLoadLives(RxAppCompatActivity rxAppCompatActivity,int post_id){
        CommentListApi api = new CommentListApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setIndex(mIndex);
        api.setCount(mCount);
        api.setPost_id(post_id);
        HttpManager manager = new HttpManager(this,rxAppCompatActivity);
        manager.doHttpDeal(api);
    }

    @Override
    public void refleshTrendsList(RxAppCompatActivity rxAppCompatActivity,int post_id) {
        // Going back to offset 0 and clearing isLoadMore makes onNext replace the shown list
        // instead of appending to it.
        mIndex = 0;
        isLoadMore = false;
        innerLoadLives(rxAppCompatActivity,post_id);
    }

    @Override
    public void loadMoreTrends(RxAppCompatActivity rxAppCompatActivity,int post_id) {
        // mIndex is left as is, so this page starts right after the comments already counted.
        isLoadMore = true;
        innerLoadLives(rxAppCompatActivity,post_id);
    }

    @Override
    public void comment(RxAppCompatActivity rxAppCompatActivity,String content, int post_id,int reply_id) {
        CommentApi api = new CommentApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setPost_id(post_id);
        api.setContent(content);
        api.setReply_id(reply_id);
        HttpManager manager = new HttpManager(new HttpOnNextListener<CommentResult>() {
            @Override
            public void onNext(CommentResult result, String t) {
                if (result == null){
                    return;
                }
                if (result.getCode() == 0){
                    mView.commentSuccess();
                }else if (result.getCode() == COMMENT_CODE){
                    mView.commentError(result);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        },rxAppCompatActivity);
        manager.doHttpDeal(api);
    }

    @Override
    public void deleteComment(RxAppCompatActivity rxAppCompatActivity,int post_id, int comment_id) {
        DeleteCommentApi api = new DeleteCommentApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setPost_id(post_id);
        api.setComment_id(comment_id);
        HttpManager manager = new HttpManager(new HttpOnNextListener<DeleteCommentResult>() {
            @Override
            public void onNext(DeleteCommentResult result, String t) {
                if (result == null){
                    return;
                }
                if (result.getCode() == 0){
                    mView.deleteComment(comment_id);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        },rxAppCompatActivity);
        manager.doHttpDeal(api);
    }

    @Override
    public void likeComment(RxAppCompatActivity rxAppCompatActivity, int post_id, int comment_id) {
        // Returns with no request and no callback when there is no activity to bind the request
        // to.
        if(rxAppCompatActivity == null){
            return;
        }
        TrendCommentLikeApi api = new TrendCommentLikeApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setPost_id(post_id);
        api.setComment_id(comment_id);
        HttpManager manager = new HttpManager(new HttpOnNextListener<TrendCommentLikeResult>() {
            @Override
            public void onNext(TrendCommentLikeResult result, String t) {
                if (result == null){
                    return;
                }
                if (result.getCode() == 0){
                    mView.likeComment(comment_id);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        },rxAppCompatActivity);
        manager.doHttpDeal(api);
    }

    @Override
    public void deledtTrend(RxAppCompatActivity activity, int post_id) {
        DeleteTrendsApi api = new DeleteTrendsApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setPost_id(post_id);
        HttpManager manager = new HttpManager(new HttpOnNextListener<DeleteTrendsResult>() {
            @Override
            public void onNext(DeleteTrendsResult result, String t) {
                if (result == null){
                    return;
                }
                if (result.getCode() == 0){
                    mView.deleteSuccess(post_id);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        },activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void repoterTrends(RxAppCompatActivity activity, String account) {
        ReportApi api = new ReportApi();
        api.setAceess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setAccount(account);
        HttpManager manager = new HttpManager(new HttpOnNextListener<ReportResult>() {
            @Override
            public void onNext(ReportResult result, String t) {
                if (result == null){
                    return;
                }
                if (result.getCode() != 0){
                    return;
                }
                mView.repoterSuccess();
            }

            @Override
            public void onError(ApiException e) {

            }
        },activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void trendsLike(RxAppCompatActivity activity, int post_id, boolean is_like,String poster_account, Action.Void callback) {
        TrendsLikeApi api = new TrendsLikeApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setPost_id(post_id);
        api.setIs_like(is_like);
        api.setPoster_account(poster_account);
        HttpManager manager = new HttpManager(new HttpOnNextListener<TrendsLikeResult>() {
            @Override
            public void onNext(TrendsLikeResult result, String t) {
                if (result == null){
                    return;
                }
                if (result.getCode() == 0){
                    if (callback != null) {
                        callback.invoke();
                    }
                    mView.likeSuccess(post_id,is_like);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        },activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void trendsUnLike(RxAppCompatActivity activity, int post_id, boolean dislike,String poster_account) {
        TrendUnlikeApi api = new TrendUnlikeApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setPost_id(post_id);
        api.setDislike(dislike);
        api.setPoster_account(poster_account);
        HttpManager manager = new HttpManager(new HttpOnNextListener<TrendUnlikeResult>() {
            @Override
            public void onNext(TrendUnlikeResult result, String t) {
                if (result == null){
                    return;
                }
                if (result.getCode() == 0){
                    mView.unlikeSuccess(post_id,dislike);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        },activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void onNext(CommentListResult result, String t) {
        if (result != null && result.getCode() == 0){
            mIndex += result.getList().size();
            if (isLoadMore) {
                mView.setMoreList(result.getList(),result.getList().size() < mCount);
                mView.setTrendDialogMoreList(result,(result.getList().size() + result.getMylist().size()) < mCount);
            }else{
                mView.setTrendsList(result.getList(),result.getList().size() < mCount);
                mView.setTrendDialogList(result,(result.getList().size() + result.getMylist().size()) < mCount);
            }
        }else {
            // A null reply or a non-zero code leaves mIndex unchanged, so calling again asks for
            // the same page.
            mView.showError();
        }
    }

    @Override
    public void onError(ApiException e) {
        mView.showError();
    }

    @Override
    public void trendShare(RxAppCompatActivity activity, String share_type, int post_id) {
        TrendShareApi api = new TrendShareApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setPost_id(post_id);
        api.setShare_type(share_type);
        HttpManager manager = new HttpManager(new HttpOnNextListener<TrendShareResult>() {
            @Override
            public void onNext(TrendShareResult result, String t) {
                if (result == null){
                    return;
                }
                if (result.getCode() == 0){
                    mView.shareSuccess(post_id);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        },activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void opreateTrend(RxAppCompatActivity activity, int type, int post_id,String poster_account) {
        OperateApi api = new OperateApi();
        api.setType(type);
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        OperateBean bean = new OperateBean();
        bean.setPost_id(post_id);
        bean.setPoster_account(poster_account);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        try {
            String params = URLEncoder.encode(json, "utf-8");
            api.setParams(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpManager manager = new HttpManager(new HttpOnNextListener<OperateResult>() {
            @Override
            public void onNext(OperateResult result, String t) {
            }

            @Override
            public void onError(ApiException e) {

            }
        },activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void trendInfo(RxAppCompatActivity activity, int post_id) {
        TrendInfoApi api = new TrendInfoApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setPost_id(post_id);
        HttpManager manager = new HttpManager(new HttpOnNextListener<TrendsItem>() {
            @Override
            public void onNext(TrendsItem result, String t) {
                if (result == null || result.getCode() != 0){
                    return;
                }
                mView.setTrendInfo(result);
            }

            @Override
            public void onError(ApiException e) {

            }
        },activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void checkCommentSucceed(RxAppCompatActivity rxAppCompatActivity,int post_id,List<CommentListResult.CommentItem> mList) {
        StringBuilder commentIds= new StringBuilder();
        for (CommentListResult.CommentItem item :mList){
            if (item.getCheck_status() != 0){
                continue;
            }
            if (commentIds.length() != 0){
                commentIds.append(",");
            }
            commentIds.append(item.getComment_id());
        }
        if (commentIds.length() == 0) {
            return;
        }
        UpdatePostApi api = new UpdatePostApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setPost_id(post_id);
        api.setComment_ids(commentIds.toString());
        HttpManager manager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity result, String t) {
                if (result == null){
                    return;
                }
                if (result.getCode() == 0){
                    refleshTrendsList(rxAppCompatActivity,post_id);
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        },(RxAppCompatActivity) App.getAppContext().getCurrentActivity());
        manager.doHttpDeal(api);
    }

}
