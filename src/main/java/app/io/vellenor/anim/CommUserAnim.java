/*
 * Shows a queue of user-entry banners one at a time inside a parent FrameLayout. The constructor
 * inflates the banner, adds it to the given root and builds one shared AnimationSet that slides
 * the banner in and back out. addCommonUserList appends a user and, when no banner is playing,
 * shows the head of the queue. When a banner's animation ends, a Handler post calls
 * addCommonUserList again with null, which either shows the next user or hides the banner once the
 * queue is empty. viewDestroy cancels the pending post and the running animation but leaves queued
 * users in the list.
 */
package app.io.vellenor.anim;

import android.content.Context;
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

import app.io.vellenor.anim.bean.CommUserBean;
import app.io.vellenor.anim.utils.AnimImageLader;

import io.vellenor.anim.R;

import java.util.ArrayList;

public class CommUserAnim {
    //有新用户进入产生的动画
    private RelativeLayout mCommon_user_anim;
    //用户集合
    private ArrayList<CommUserBean> mCommon_user_list;
    //是否正在展示普通用户进入的动画
    private boolean isShowCOmmonUserAinm = false;
    /**
     * One set is shared by every banner, and its listener is replaced on each show.
     */
    private AnimationSet mAnimationSet;
    //普通用户进入时需要显示的名字
    private TextView mTv_name;

    //触发创建view的那个activity
    private final Context context;
    //普通用户头像
    private ImageView mIv_head;
    //普通用户头像,默认头像
    private final int placeHolder;

    /**
     * Calls addCommonUserList(null), so the queue is checked again without adding anyone.
     */
    private Runnable mAddCommonUserListRunnable;
    //去直播间跟换的文字
    private final TextView mTv_goto;

    public CommUserAnim(FrameLayout layout_root, Context context, int placeHolder, String tv_text) {
        this.context = context;
        this.placeHolder = placeHolder;
        mCommon_user_list = new ArrayList<>();
        View layout_common_user = LayoutInflater.from(context).inflate(R.layout.comm_user_anim, null);

        mTv_name = (TextView) layout_common_user.findViewById(R.id.tv_common_user_name);
        mIv_head = (ImageView) layout_common_user.findViewById(R.id.iv_common_user_head);

        //去直播间跟换的文字
        mTv_goto = (TextView) layout_common_user.findViewById(R.id.to_go_live_text);
        mTv_goto.setText(tv_text);


        mCommon_user_anim = (RelativeLayout) layout_common_user.findViewById(R.id.common_user_anim_ll);
        // Passing false lets each child keep its own interpolator instead of sharing one from the
        // set.
        mAnimationSet = new AnimationSet(false);
        // These offsets are absolute pixels: the banner starts 200 px below its layout position
        // and reaches it in 500 ms.
        TranslateAnimation mShowAction = new TranslateAnimation(0.0f, 0.0f, 200, 0.0f);
        mShowAction.setDuration(500);
        // 隐藏
        TranslateAnimation mHiddenAction = new TranslateAnimation(0.0f, 0.0f, 0.0f, -200);
        mHiddenAction.setDuration(500);
        // With the 1000 ms offset the whole set lasts 1500 ms: the banner slides in over 0 to 500
        // ms, holds until 1000 ms, then rises 200 px above its place by 1500 ms.
        mHiddenAction.setStartOffset(1000);
        mHiddenAction.setInterpolator(new DecelerateInterpolator(2.0f));
        mAnimationSet.addAnimation(mShowAction);
        mAnimationSet.addAnimation(mHiddenAction);
        // Keeps the banner at its final raised offset after the set ends, until onAnimationEnd
        // hides it.
        mAnimationSet.setFillAfter(true);
        mAddCommonUserListRunnable = new Runnable() {
            @Override
            public void run() {
                addCommonUserList(null);
            }
        };


        layout_root.addView(layout_common_user);
    }

    /**
     * Instance field initializers run before the constructor body, so this Handler exists before
     * the runnable is built; it is bound to the constructing thread's looper.
     */
    protected Handler mHandler = new Handler();

    /**
     * 有新的用户进入，加入队列；没有在播放动画时展示队列中的第一个用户
     *
     * @param pCommonUserBean
     */
    public void addCommonUserList(final CommUserBean pCommonUserBean) {
        if (pCommonUserBean != null) {
            mCommon_user_list.add(pCommonUserBean);
        }
        // The end callback reaches this point with null once the queue has drained, and that is
        // what hides the banner.
        if (mCommon_user_list == null || ((mCommon_user_list != null) && (mCommon_user_list.size() == 0))) {
            mCommon_user_anim.setVisibility(View.INVISIBLE);
            return;
        }
        // 如果有动画则缓存，等展示完毕后，再展示缓存的动画
        if (!isShowCOmmonUserAinm) {
            isShowCOmmonUserAinm = true;
            // 展示动画
            showCommonUserAnim(mCommon_user_list.get(0));
            // 从列表移除
            mCommon_user_list.remove(0);
            return;
        }
    }

    /**
     * 显示普通用户动画
     *
     * @param pComm_user_bean
     */
    private void showCommonUserAnim(final CommUserBean pComm_user_bean) {
        // 清空原有动画
        mCommon_user_anim.clearAnimation();
        mCommon_user_anim.invalidate();
        // 删掉展示动画结束事件，此处重新检测用户列表，不需要之前的任务
        if (mAddCommonUserListRunnable != null) {
            mHandler.removeCallbacks(mAddCommonUserListRunnable);
        }
        if (pComm_user_bean != null) {
            // 设置用户名
            mTv_name.setText(pComm_user_bean.nickname);
            // 设置用户头像
            AnimImageLader.setRoundImgView(context, mIv_head, pComm_user_bean.pic_head_low, placeHolder);

        }

        mCommon_user_anim.setAnimation(mAnimationSet);
        if (mAnimationSet != null) {
            mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The busy flag is raised before the animation is started, set again here,
                    // and lowered in onAnimationEnd.
                    isShowCOmmonUserAinm = true;
                    mCommon_user_anim.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isShowCOmmonUserAinm = false;
                    // 隐藏动画播放完毕后，隐藏当前动画
                    mCommon_user_anim.setVisibility(View.INVISIBLE);
                    // 10ms后展示下一个用户动画
                    mHandler.postDelayed(mAddCommonUserListRunnable, 10);
                }
            });
        }
        mCommon_user_anim.startAnimation(mAnimationSet);
    }

    /**
     * 退出房间，回收资源
     */
    public void viewDestroy() {
        // cancel posts the end callback, which would post the next user after teardown, so the
        // listener is dropped first. Users still in mCommon_user_list stay there.
        mAnimationSet.setAnimationListener(null);
        isShowCOmmonUserAinm = false;
        mAnimationSet.cancel();
        mCommon_user_anim.setVisibility(View.INVISIBLE);
        mCommon_user_anim.clearAnimation();
        mCommon_user_anim.invalidate();
        mHandler.removeCallbacks(mAddCommonUserListRunnable);

    }
}
