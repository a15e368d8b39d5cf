/*
 * Shows one trend post (avatar, nickname, image or looping video, follow, like and dislike state)
 * in a centered dialog and sends the user's actions to a RecommendTrendDialogPresenter. The caller
 * must pass the post through setTrendsItem before the view is created, or the dialog closes itself
 * at once. Like and dislike first play a one-shot frame animation, then call the presenter 500 ms
 * later from mHandler. The View callbacks below write results back into the shared trendsItem,
 * refresh the icons and counts, and post a TrendCommentDeletEvent on EventBus so other screens can
 * sync. The video player is paused, resumed and released along with the fragment lifecycle.
 */
package com.brasabex.androidv4.ui.trends.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.bean.event.TrendCommentDeletEvent;
import com.brasabex.androidv4.databinding.RecommendDialogFragmentBinding;
import com.brasabex.androidv4.ui.trends.presenter.RecommendTrendDialogContract;
import com.brasabex.androidv4.ui.trends.presenter.RecommendTrendDialogPresenter;
import com.brasabex.androidv4.util.InstanceUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.dialog.TrendShareDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.vellenor.common.util.FastClickUtil;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

public class RecommendTrendDialogFragment extends DialogFragment implements RecommendTrendDialogContract.View {

    private RecommendDialogFragmentBinding binding;
    private RecommendTrendDialogPresenter mPresenter;
    /**
     * The post being shown. Click handlers read it and success callbacks change it, so it is the
     * single source of like, dislike and follow state while the dialog is open.
     */
    private TrendsItem trendsItem;

    public TrendsItem getTrendsItem() {
        return trendsItem;
    }

    public void setTrendsItem(TrendsItem trendsItem) {
        this.trendsItem = trendsItem;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens in onStart because the dialog window exists by then. The width is the
        // screen width minus 30 dp and the height wraps the content. For example, on a 1080 px
        // screen at density 3, the width is 1080 - 90 = 990 px.
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setLayout(dm.widthPixels - UIUtil.dip2px(getContext(), 30), ViewGroup.LayoutParams.WRAP_CONTENT);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, for the no-title mode
        // and the custom theme to take effect.
        setStyle(STYLE_NO_TITLE, R.style.LoadingCenterDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with no parent, so the dialog's real size comes from onStart and
        // not from the layout's root params.
        View view = inflater.inflate(R.layout.recommend_dialog_fragment, null);
        binding = RecommendDialogFragmentBinding.bind(view);
        bindClick();
        mPresenter = InstanceUtil.getInstance(RecommendTrendDialogPresenter.class);
        // Links this fragment as the presenter's View, so the success callbacks below can receive
        // results.
        mPresenter.setView(this);
        // Created here, before any click handler can run, because like() and unlike() post delayed
        // runnables to it.
        mHandler = new Handler();
        // The media area is a square as wide as the dialog and sits below the header row.
        int windowWidth = Util.getWindowWidth(getContext()) - UIUtil.dip2px(getContext(), 30);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(windowWidth, windowWidth);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_head);
        binding.rlVideo.setLayoutParams(layoutParams);
        initDate();
        return view;
    }


    private void initDate() {
        // With no post to show, the dialog closes at once and none of the views below get filled.
        if (trendsItem == null) {
            dismiss();
            return;
        }
        ImageLoaderUtil.getInstance().setRoundImgView(binding.ivHead, trendsItem.getAvatar(), R.drawable.circle_icon_gray);
        binding.tvNickname.setText(trendsItem.getNickname());
        //1是图片，否则是视频
        if (trendsItem.getType() == 1) {
            binding.videoItemPlayer.setVisibility(View.GONE);
            // Only the first image is shown, and this expects post_images to hold at least one
            // entry.
            ImageLoaderUtil.getInstance().setImgView(binding.ivImage, trendsItem.getPost_images().get(0).getUrl());
        } else {
            binding.ivImage.setVisibility(View.GONE);
            // The player is a square as wide as the full window, not the dialog width minus 30 dp,
            // and is centered horizontally inside the media area.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Util.getWindowWidth(getContext().getApplicationContext()), Util.getWindowWidth(getContext().getApplicationContext()));
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            binding.videoItemPlayer.setLayoutParams(layoutParams);
            // The player then plays on a loop without touch gestures and with its back button
            // hidden. Playback starts right away, and the cover is loaded from the same video URL.
            binding.videoItemPlayer.setUp(trendsItem.getPost_video().get(0).getVideo_url(), true, "");
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.videoItemPlayer.setThumbImageView(imageView);
            binding.videoItemPlayer.setLooping(true);
            binding.videoItemPlayer.setIsTouchWiget(false);
            binding.videoItemPlayer.getBackButton().setVisibility(View.GONE);
            binding.videoItemPlayer.startPlayLogic();
            binding.videoItemPlayer.loadCoverImage(trendsItem.getPost_video().get(0).getVideo_url(), 0);
        }

        if (trendsItem.getFollow_state() == 1) {
            binding.ivFollow.setImageResource(R.drawable.icon_follow_dynamic);
        } else {
            binding.ivFollow.setImageResource(R.drawable.icon_follownor_dynamic);
        }

        // When the post is not liked, the background holds the like animation drawable, which
        // like() casts to AnimationDrawable. Once it is liked, a static icon is shown and the
        // background is cleared.
        if (trendsItem.is_like()) {
            binding.ivLikeState.setImageResource(R.drawable.icon_approve_dynamic);
            binding.ivLikeState.setBackgroundResource(0);
        } else {
            binding.ivLikeState.setBackgroundResource(R.drawable.wk_widget_trend_like_progress);
            binding.ivLikeState.setImageResource(0);
        }

        if (trendsItem.isDislike()) {
            binding.ivUnlikeState.setImageResource(R.drawable.icon_trample_dynamic);
            binding.ivUnlikeState.setBackgroundResource(0);
        } else {
            binding.ivUnlikeState.setBackgroundResource(R.drawable.wk_widget_trend_unlike_progress);
            binding.ivUnlikeState.setImageResource(0);
        }
        // Counts are joined with an empty string to turn them into text.
        binding.tvLike.setText(trendsItem.getLike_count() + "");
        binding.tvUnlike.setText(trendsItem.getDislike_count() + "");
    }

    private void bindClick() {
        binding.ivMore.setOnClickListener(v -> more());
        binding.ivLikeState.setOnClickListener(v -> like());
        binding.ivUnlikeState.setOnClickListener(v -> unlike());
        binding.ivFollow.setOnClickListener(v -> follow());
        binding.ivHead.setOnClickListener(v -> head());
    }

    public void more() {
        // Taps that come within 1000 ms of an earlier tap are ignored.
        if (io.vellenor.common.util.FastClickUtil.isFastClick(1000)) {
            return;
        }
        showMoreDialog(trendsItem);
    }


    public void like() {
        if (io.vellenor.common.util.FastClickUtil.isFastClick(1000)) {
            return;
        }
        // Like and dislike are one-way and cannot both be set. A post that is already liked or
        // already disliked ignores both buttons.
        if (trendsItem.is_like()) {
            //已经喜欢不可取消喜欢
            return;
        }
        //踩了不能赞
        if (trendsItem.isDislike()) {
            return;
        }
        // This cast relies on initDate having set the animation drawable as the background, which
        // is true while the post is neither liked nor disliked.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivLikeState.getBackground();
        animationDrawable.setOneShot(true);
        animationDrawable.start();
        // The 500 ms delay lets the animation play before the request goes out.
        mHandler.postDelayed(like, 500);
    }

    Runnable like = new Runnable() {
        @Override
        public void run() {
            // Sends the post id, true and the author account. The result arrives through
            // likeSuccess.
            mPresenter.trendsLike((RxAppCompatActivity) getActivity(), trendsItem.getPost_id(), true, trendsItem.getAccount());
        }
    };

    public void unlike() {
        if (io.vellenor.common.util.FastClickUtil.isFastClick(1000)) {
            return;
        }
        if (trendsItem.is_like()) {
            //已经赞了不能踩
            return;
        }
        //已经踩过不能再踩
        if (trendsItem.isDislike()) {
            return;
        }

        AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivUnlikeState.getBackground();
        animationDrawable.setOneShot(true);
        animationDrawable.start();
        mHandler.postDelayed(unlike, 500);
    }

    Runnable unlike = new Runnable() {
        @Override
        public void run() {
            mPresenter.trendsUnLike((RxAppCompatActivity) getActivity(), trendsItem.getPost_id(), true, trendsItem.getAccount());
        }
    };

    /**
     * This handler has no fast-click guard. It asks for state 1 when the current state is 0, and
     * for 0 otherwise.
     */
    public void follow() {
        mPresenter.follow((RxAppCompatActivity) getActivity(), trendsItem.getAccount(),
                trendsItem.getFollow_state() == 0 ? 1 : 0);
    }

    public void head() {
        if (io.vellenor.common.util.FastClickUtil.isFastClick(1000)) {
            return;
        }
        // Tapping your own avatar does nothing. The post account is compared with the account
        // stored under "ACCOUNT".
        if (trendsItem.getAccount().equals(SpUtil.getStringValue("ACCOUNT", ""))) {
            return;
        }
        WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", trendsItem.getAccount()).build());
    }

    private void showMoreDialog(TrendsItem item) {
        // The share dialog is opened in mode 1. Its report callback sends a report for the author
        // and closes the share dialog.
        TrendShareDialog trenShareDialog = new TrendShareDialog(getContext(), item, 1);
        trenShareDialog.show();
        trenShareDialog.setTrendReptor(() -> {
            mPresenter.repoterTrends((RxAppCompatActivity) getActivity(), item.getAccount());
            trenShareDialog.dismiss();
        });

        trenShareDialog.setPlayerShareToOk((channelType, accout) -> {
            mPresenter.trendShare((RxAppCompatActivity) getActivity(), channelType, accout);
        });
        trenShareDialog.setPlayerShareToFaceBook((title, imageUrl, content, url, postId) -> {
            // The Facebook share is not done here. An event with code 6 carries the title, image,
            // text and URL to a subscriber elsewhere.
            TrendCommentDeletEvent event = new TrendCommentDeletEvent(postId, 6);
            event.setText(content);
            event.setImageUrl(imageUrl);
            event.setTitle(title);
            event.setUrl(url);
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
        });
    }


    protected Handler mHandler;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding stays null if the view was never created, so the player is released only
        // when it exists. This releases its callbacks and every GSY video.
        if (null != binding) {
            binding.videoItemPlayer.release();
            binding.videoItemPlayer.setVideoAllCallBack(null);
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void repoterSuccess() {
        ToastUtil.show(R.string.dialog_report_success);
    }

    @Override
    public void followSuccess(int fellow, String account) {
        // Stores the new follow state, swaps the icon, then posts an event with code 2 that
        // carries the account and the state.
        trendsItem.setFollow_state(fellow);
        if (fellow == 1) {
            binding.ivFollow.setImageResource(R.drawable.icon_follow_dynamic);
        } else {
            binding.ivFollow.setImageResource(R.drawable.icon_follownor_dynamic);
        }

        TrendCommentDeletEvent event = new TrendCommentDeletEvent(account, 2, fellow);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    @Override
    public void likeSuccess(int likeCount, boolean shareModify) {
        trendsItem.setIs_like(true);
        binding.ivLikeState.setImageResource(R.drawable.icon_approve_dynamic);
        // The shown count is the local count plus one. The likeCount argument is only passed on in
        // the event.
        trendsItem.setLike_count(trendsItem.getLike_count() + 1);
        binding.tvLike.setText(trendsItem.getLike_count() + "");

        TrendCommentDeletEvent event = new TrendCommentDeletEvent(likeCount, 2);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    @Override
    public void unlikeSuccess(int unlikeCount, boolean shareModify) {
        // Same pattern as likeSuccess: mark the post disliked, bump the local count by one and
        // post an event with code 3.
        trendsItem.setDislike(true);
        binding.ivUnlikeState.setImageResource(R.drawable.icon_trample_dynamic);
        trendsItem.setDislike_count(trendsItem.getDislike_count() + 1);
        binding.tvUnlike.setText(trendsItem.getDislike_count() + "");

        TrendCommentDeletEvent event = new TrendCommentDeletEvent(unlikeCount, 3);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    @Override
    public void shareSuccess(int postId) {
        // An event with code 5 reports a successful share of this post id.
        TrendCommentDeletEvent event = new TrendCommentDeletEvent(postId, 5);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != binding) {
            // Video playback follows the fragment: it pauses here and resumes in onResume.
            binding.videoItemPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != binding) {
            binding.videoItemPlayer.onVideoResume();
        }
    }


}
