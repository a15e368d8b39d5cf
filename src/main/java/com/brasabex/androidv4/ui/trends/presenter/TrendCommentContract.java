/*
 * Defines the contract between the post comment screen and its presenter. Every View callback is a
 * default no-op, so a screen overrides only the ones it shows, for example the plain list or the
 * dialog list. The abstract Presenter, typed on this View, declares one request per user action.
 * Each takes the current activity, and results come back later through the View callbacks rather
 * than as return values.
 */
package com.brasabex.androidv4.ui.trends.presenter;

import com.brasabex.androidv4.bean.CommentListResult;
import com.brasabex.androidv4.bean.CommentResult;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.util.Action;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface TrendCommentContract {
    interface View extends BaseView {
        /**
         * Receives the first page of comments; in TrendCommentPresenter, isLast is true when the
         * page came back shorter than the page size.
         */
        default void setTrendsList(List<CommentListResult.CommentItem> lives, boolean isLast){
        }

        /**
         * The dialog variant gets the whole result, including the separate own-comment list, and
         * its isLast counts both lists together.
         */
        default void setTrendDialogList(CommentListResult list, boolean isLast){

        }
        default void setTrendDialogMoreList(CommentListResult list, boolean isLast){

        }
        default void setMoreList(List<CommentListResult.CommentItem> lives, boolean isLast){

        }

        default void commentSuccess(){
        }

        default void commentError(CommentResult result){
        }

        /**
         * Called once the server confirms a delete, with the id taken from the request, so the
         * view can drop that row without reloading.
         */
        default void deleteComment(int comment_id){
        }

        default void likeComment(int comment_id){
        }

        default void deleteSuccess(int post_id){
        }

        default void repoterSuccess(){
        }

        /**
         * is_like echoes the value sent with the request, not a value read from the reply.
         */
        default void likeSuccess(int post_id,boolean is_like){

        }

        default void unlikeSuccess(int post_id,boolean is_unlike){

        }

        default void shareSuccess(int post_id){

        }

        default void setTrendInfo(TrendsItem item){

        }

        default void showError(){
        }
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Restarts the comment list at the first page, while loadMoreTrends continues after the
         * comments already received.
         */
        public abstract void refleshTrendsList(RxAppCompatActivity activity, int post_id);

        public abstract void loadMoreTrends(RxAppCompatActivity activity, int post_id);

        public abstract void comment(RxAppCompatActivity activity, String content, int post_id, int reply_id);

        public abstract void deleteComment(RxAppCompatActivity activity, int post_id, int comment_id);

        public abstract void likeComment(RxAppCompatActivity activity, int post_id, int comment_id);

        public abstract void deledtTrend(RxAppCompatActivity activity, int post_id);

        public abstract void repoterTrends(RxAppCompatActivity activity, String account);

        public abstract void trendsLike(RxAppCompatActivity activity, int post_id,boolean is_like,String poster_account, Action.Void callback);

        public abstract void trendsUnLike(RxAppCompatActivity activity, int post_id, boolean dislike,String poster_account);

        public abstract void trendShare(RxAppCompatActivity activity, String share_type,int post_id);

        public abstract void opreateTrend(RxAppCompatActivity activity, int type,int post_id,String poster_account);

        public abstract void trendInfo(RxAppCompatActivity activity, int post_id);

        /**
         * Resubmits the comments whose check status is 0, and reloads the list if the server
         * accepts them.
         */
        public abstract void checkCommentSucceed(RxAppCompatActivity activity, int post_id,List<CommentListResult.CommentItem> commentItems);

    }
}
