/*
 * Shows a banner with a user's nickname and round avatar, one user at a time. The banner slides up
 * into view, pauses, then slides further up out of view. addCommonUserList queues ImBeans and
 * starts the banner for the head of the queue when none is showing. When the shared AnimationSet
 * ends, a Runnable posted on the Handler calls addCommonUserList(null) to show the next item. The
 * isShowCOmmonUserAinm flag, set by the animation listener, keeps a second banner from starting
 * mid-animation. viewDestroy stops that loop and hides the banner.
 */
package com.brasabex.androidv4.ui.liveroom.anim;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.push.ImBean;

import java.util.ArrayList;

import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.ImageLoaderUtil;

public class CommUserAnim {
    private TextView mTv_name;
    private ImageView mIv_head;
    private RelativeLayout mCommon_user_anim;
    /**
     * True from the moment a banner is started until its animation's end callback.
     */
    private boolean isShowCOmmonUserAinm = false;

    protected Handler mHandler = new Handler();
    /**
     * Queue of users waiting for the banner, taken from index 0 first.
     */
    private ArrayList<ImBean> mCommon_user_list = new ArrayList<ImBean>();
    private AnimationSet mAnimationSet;
    private Runnable mAddCommonUserListRunnable;


    public CommUserAnim(FrameLayout common_user_anim_layout) {
        View mView = LayoutInflater.from(App.mApp.getCurrentActivity()).inflate(R.layout.comm_user_anim, null);
        mTv_name = (TextView) mView.findViewById(R.id.tv_common_user_name);
        mIv_head = (ImageView)mView.findViewById(R.id.iv_common_user_head);
        mCommon_user_anim = (RelativeLayout) mView.findViewById(R.id.common_user_anim_ll);

        // false lets each child keep its own interpolator.
        mAnimationSet = new AnimationSet(false);
        // 位移动画(平移)
        // 先从下方移入  再向上移出
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 200, 0);
        translateAnimation.setDuration(500);
        TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0, 0, -200);
        translateAnimation1.setDuration(500);
        translateAnimation1.setStartOffset(1000);
        translateAnimation1.setInterpolator(new DecelerateInterpolator(2));
        mAnimationSet.addAnimation(translateAnimation);
        mAnimationSet.addAnimation(translateAnimation1);
        mAnimationSet.setFillAfter(true);

        // Passing null only moves the queue on; nothing is added.
        mAddCommonUserListRunnable = new Runnable() {
            @Override
            public void run() {
                addCommonUserList(null);

            }
        };
        // The banner view is attached once, and every later show reuses it.
        common_user_anim_layout.addView(mView);
    }

    public void addCommonUserList(ImBean imBean) {
        // A null argument, used by the Runnable, skips adding and only checks the queue.
        if (imBean != null) {
            mCommon_user_list.add(imBean);
        }

        // Nothing left to show, so the banner is hidden and the loop stops until a new item
        // arrives.
        if (mCommon_user_list == null || mCommon_user_list.size() == 0) {
            LogUtils.d(" 1111 continue ", "run: continue ");
            mCommon_user_anim.setVisibility(View.INVISIBLE);
            return;
        }

        // While a banner is animating, the item stays queued; the end callback's Runnable picks it
        // up later.
        if (!isShowCOmmonUserAinm) {
            isShowCOmmonUserAinm = true;
            showCommonUserAnim(mCommon_user_list.get(0));
            mCommon_user_list.remove(0);
        }

    }

    private void showCommonUserAnim(ImBean imBean) {
        mCommon_user_anim.clearAnimation();
        mCommon_user_anim.invalidate();

        // Drops any pending call to the Runnable so a delayed run doesn't start the next user on
        // top of this one.
        if (mAddCommonUserListRunnable != null) {
            mHandler.removeCallbacks(mAddCommonUserListRunnable);
        }

        if (imBean != null) {
            mTv_name.setText(imBean.nickname);
            ImageLoaderUtil.getInstance().setRoundImgView(mIv_head,imBean.pic_head_low,R.drawable.ic_panda_default_grey);
        }

        // The same AnimationSet is reused each time, and its listener is replaced on every show.
        mCommon_user_anim.setAnimation(mAnimationSet);
        if (mAnimationSet != null) {
            mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isShowCOmmonUserAinm = true;
                    mCommon_user_anim.setVisibility(View.VISIBLE);
                    LogUtils.d("111  监听 开始 动画  " + isShowCOmmonUserAinm);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isShowCOmmonUserAinm = false;
                    LogUtils.d("111  监听 end 动画  " + isShowCOmmonUserAinm);
                    mCommon_user_anim.setVisibility(View.INVISIBLE);
                    // Posted with a 10 ms delay, so the next item starts after this end callback
                    // returns, not inside it.
                    mHandler.postDelayed(mAddCommonUserListRunnable, 10);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        mCommon_user_anim.startAnimation(mAnimationSet);
    }

    /**
     * Drops the listener before cancelling, because cancel posts the end callback, which would
     * repost the Runnable; with the pending Runnable removed too, no new banner starts after
     * teardown. Queued items stay in the list.
     */
    public void viewDestroy() {
        LogUtils.d("111  viewDestroy ");
        mAnimationSet.setAnimationListener(null);
        isShowCOmmonUserAinm = false;
        mAnimationSet.cancel();
        mCommon_user_anim.setVisibility(View.INVISIBLE);
        mCommon_user_anim.clearAnimation();
        mCommon_user_anim.invalidate();
        mHandler.removeCallbacks(mAddCommonUserListRunnable);
    }
}
