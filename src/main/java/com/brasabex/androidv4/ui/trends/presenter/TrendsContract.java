/*
 * Defines the contract between the trends feed screen and its presenter. Each abstract Presenter
 * method starts one server request: a feed page, the banner, or a like, unlike, delete, report,
 * share, follow, collect, gift box or hide action. The View methods are the callbacks the
 * presenter invokes when that request succeeds. List loading comes in three kinds (general,
 * followed, recommended), each with a refresh entry point answered through setTrendsList and a
 * load-more entry point answered through setMoreList. Every Presenter method takes the hosting
 * RxAppCompatActivity, which the implementation passes to its HTTP layer.
 */
package com.brasabex.androidv4.ui.trends.presenter;

import com.brasabex.androidv4.bean.AdvResult;
import com.brasabex.androidv4.bean.TrendGiftBoxResult;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.bean.TrendsLikeResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.BasePresenter;
import vellenor.lib.baseUI.BaseView;

public interface TrendsContract {
    interface View extends BaseView {
        /**
         * Receives the first page after a refresh; the presenter derives the boolean from the page
         * size, so see TrendsPresenter for its exact value.
         */
        void setTrendsList(List<TrendsItem> list, boolean hasMore);
        /**
         * Receives a further page after a load-more request, to be appended to what setTrendsList
         * delivered.
         */
        void setMoreList(List<TrendsItem> list, boolean hasMore);
        void setTitleImgList(AdvResult advResult);
        void likeSuccess(int post_id, boolean isLike);
        void unlikeSuccess(int post_id, boolean unlike);
        void deleteSuccess(int post_id);
        void repoterSuccess();
        void shareSuccess(int post_id);
        void collectSuccess(long post_id, int type, int position);
        void showGiftBox(TrendGiftBoxResult result);
        void hideSuccess(int post_id);
        void followSuccess(int followState ,String account );
        void shareContent(TrendsLikeResult.ShareContent shareContent);
        /**
         * Only failures of the general and followed feed loads are routed here; no other request
         * produces a callback on failure.
         */
        void showError();//加载出错
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadTitleImgList(RxAppCompatActivity context, int type);
        public abstract void refleshTrendsList(RxAppCompatActivity context,String account ,int friend_level,int type,int post_class);
        public abstract void loadMoreTrends(RxAppCompatActivity context,String account ,int friend_level,int type,int post_class);
        public abstract void trendsLike(RxAppCompatActivity context,int friend_level,boolean is_like, String poster_account);
        public abstract void trendsUnLike(RxAppCompatActivity context,int friend_level,boolean dislike, String poster_account);
        public abstract void deledtTrend(RxAppCompatActivity context,int friend_level);
        public abstract void repoterTrends(RxAppCompatActivity context,String account);
        /**
         * Overrides the paging offset that the next load-more sends; a refresh always resets it to
         * 0.
         */
        public abstract void setIndex(int Index);
        public abstract void trendShare(RxAppCompatActivity activity,String share_type,int post_id,int if_share);
        public abstract void follow(RxAppCompatActivity activity, String to_account, int follow_type);
        public abstract void collect(RxAppCompatActivity activity,long post_id,int type,int is_collect);
        public abstract void getGiftBox(RxAppCompatActivity activity);
        public abstract void hideTrend(RxAppCompatActivity activity,int post_id);
        public abstract void refleshFollowTrendsList(RxAppCompatActivity context,String account ,int friend_level);
        public abstract void loadMoreFollowTrends(RxAppCompatActivity context,String account ,int friend_level);
        public abstract void refreshRecommendList(RxAppCompatActivity context);
        public abstract void loadMoreRecommendList(RxAppCompatActivity context);
    }
}
