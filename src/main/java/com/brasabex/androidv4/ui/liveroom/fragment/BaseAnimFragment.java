/*
 * Runs the live room's gift and entry animations: two gift combo banner slots, plus a queue of
 * ordinary users entering the room who are shown one at a time. An incoming gift bean either
 * refreshes the slot already showing the same sender and gift, or takes a free slot. The slot then
 * slides in, shows the count, and is dismissed by a delayed runnable on mHandler. When a slot
 * clears, nextCombo asks the subclass for more. Entry beans wait in a list that the end listener
 * of the shared entry animation drains. EventBus handlers move both slots when the screen
 * orientation changes or a game window appears.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.HaveGameMacEvent;
import com.brasabex.androidv4.bean.event.PlayerSwitchScreenEvent;
import com.brasabex.androidv4.bean.push.ImBean;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.util.Util;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.game.bean.SwitchGameRespond;
import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.ImageLoaderUtil;

/**
 * Subclasses must implement nextCombo and must call initCOmmonUser before addCommonUserList.
 * initViews sets up the combo slots itself.
 */
public abstract class BaseAnimFragment extends MyAbsBaseFragment {
    private Animation animComboBig2Small;
    private Animation animComboBig2Small2;
    private TranslateAnimation animLeftIn;
    private TranslateAnimation animLeftIn2;
    private TextView tv_play_seer;
    private ImageView icon_gift;
    private TextView tv_chat_pub_info;
    private ImageView pub_mine_iv;
    private TextView tv_play_seer2;
    private ImageView icon_gift2;
    private TextView tv_chat_pub_info2;
    private ImageView pub_mine_iv2;
    private Runnable runnable;
    private Runnable runnable2;
    View ll_gift_anim;
    protected FrameLayout mAnimBaseFl;
    View ll_gift_anim2;
    public TextView tv_continue_anim;
    public TextView tv_continue_anim2;
    /**
     * Bean currently shown in slot one. Null means the slot is free for a new sender and gift.
     */
    public ImBean mBeanOne;
    /**
     * Bean currently shown in slot two, following the same null-means-free rule as mBeanOne.
     */
    public ImBean mBeanTwo;
    private AnimationSet mAnimationSet;
    private RelativeLayout mCommon_user_anim;
    private ImageView mIv_head;
    private TextView mTv_name;
    private ArrayList<ImBean> mCommon_user_list;
    /**
     * True between the entry animation's start and end callbacks. addCommonUserList checks it so
     * it never starts a second entry animation over a running one.
     */
    private boolean isShowCOmmonUserAinm;
    private Runnable mAddCommonUserListRunnable;
    private AnimationSet set;
    private AnimationSet set2;
    private int screenWidth;
    private int screenHeight;
    RelativeLayout rl_anim_gift1;
    RelativeLayout rl_anim_gift2;
    protected boolean isShowBean;
    /**
     * Every delayed dismissal and queue-drain runnable is posted here. onDestroy and switchRoom
     * therefore cancel them all through this one handler.
     */
    protected Handler mHandler = new Handler();
    protected boolean isShowAnim = false;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The width and height are read from the default display of the hosting activity's window.
        WindowManager wm = getActivity().getWindowManager();
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        // The two small_anim_gift_anim views are the combo banners. The rl_anim_gift containers
        // are the ones repositioned by the layout methods below.
        ll_gift_anim = view.findViewById(R.id.small_anim_gift_anim1);
        mAnimBaseFl = (FrameLayout) view.findViewById(R.id.anim_base_fl);
        ll_gift_anim2 = view.findViewById(R.id.small_anim_gift_anim2);
        rl_anim_gift1 = (RelativeLayout) view.findViewById(R.id.rl_anim_gift1);
        rl_anim_gift2 = (RelativeLayout) view.findViewById(R.id.rl_anim_gift2);
        // 礼物连击
        initComboView();
    }

    private void initComboView() {
        // Both banners inflate the same layout, so the same view ids are looked up under each
        // banner to get separate copies for slot one and slot two.
        tv_play_seer = ll_gift_anim.findViewById(R.id.pub_tv_seer);
        pub_mine_iv = ll_gift_anim.findViewById(R.id.pub_mine_iv);
        icon_gift = ll_gift_anim.findViewById(R.id.icon_gift);
        tv_chat_pub_info = ll_gift_anim.findViewById(R.id.tv_chat_pub_info);
        tv_continue_anim = ll_gift_anim.findViewById(R.id.tv_continue_anim);
        tv_play_seer2 = ll_gift_anim2.findViewById(R.id.pub_tv_seer);
        pub_mine_iv2 = ll_gift_anim2.findViewById(R.id.pub_mine_iv);
        icon_gift2 = ll_gift_anim2.findViewById(R.id.icon_gift);
        tv_chat_pub_info2 = ll_gift_anim2.findViewById(R.id.tv_chat_pub_info);
        tv_continue_anim2 = ll_gift_anim2.findViewById(R.id.tv_continue_anim);
        // Exit effect for slot one: rises 150 px while fading from opaque to transparent, over
        // 1000 ms for both parts.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -150);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        set = new AnimationSet(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        set.setDuration(1000);
        // Slide-in from 200 px left of the resting position, over 500 ms. setFillAfter keeps the
        // animation attached after it ends, so showCombo1 sees a non-null getAnimation() and
        // treats the slot as already shown.
        animLeftIn = new TranslateAnimation(-200, 0, 0, 0);
        animLeftIn.setDuration(500);
        animLeftIn.setFillAfter(true);
        // Each slot gets its own loaded copy of the count bounce, so the two counters can animate
        // independently.
        animComboBig2Small = AnimationUtils.loadAnimation(App.mApp.getCurrentActivity(), R.anim.big_2_small);
        animComboBig2Small2 = AnimationUtils.loadAnimation(App.mApp.getCurrentActivity(), R.anim.big_2_small);
        animLeftIn2 = new TranslateAnimation(-200, 0, 0, 0);
        animLeftIn2.setDuration(500);
        animLeftIn2.setFillAfter(true);
        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, 0, -150);

        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1, 0);
        set2 = new AnimationSet(true);
        set2.addAnimation(translateAnimation2);
        set2.addAnimation(alphaAnimation2);
        set2.setDuration(1000);
        // Dismissal for slot one, posted by showCombo1. The exit animation plays, then the end
        // listener resets the slot.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (ll_gift_anim == null) {
                    return;
                }
                ll_gift_anim.startAnimation(set);
                set.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hiding the banner, clearing its animation and nulling mBeanOne returns
                        // the slot to its free state. The next bean then gets a fresh slide-in.
                        // nextCombo(100) then lets the subclass feed a pending combo 100 ms later.
                        ll_gift_anim.setVisibility(View.GONE);
                        ll_gift_anim.clearAnimation();
                        tv_continue_anim.setText("");
                        mBeanOne = null;
                        nextCombo(100);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        };
        // Dismissal for slot two. It mirrors runnable, but uses set2, mBeanTwo and the second
        // banner's views.
        runnable2 = new Runnable() {
            @Override
            public void run() {
                if (ll_gift_anim2 == null) {
                    return;
                }
                ll_gift_anim2.startAnimation(set2);
                set2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ll_gift_anim2.setVisibility(View.GONE);
                        ll_gift_anim2.clearAnimation();
                        tv_continue_anim2.setText("");
                        mBeanTwo = null;
                        nextCombo(100);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        };
        // Only when C.isLandSpace is false are the slots placed at their bottom offsets here.
        // Otherwise they keep their layout positions until an event moves them.
        if (!C.isLandSpace) {
            horizontalAnim();
        }

    }
    /**
     * 竖屏
     */
    public void horizontalAnim() {
        // Both slots are anchored to the parent bottom: slot one 210 dp up and slot two 150 dp up,
        // so slot one sits 60 dp above slot two.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin =UIUtil.dip2px(getContext(),210);
        rl_anim_gift1.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.bottomMargin =UIUtil.dip2px(getContext(),150);
        rl_anim_gift2.setLayoutParams(layoutParams2);
    }
/**
 * 横屏
 */
    private void verticalAnim() {
        // The same bottom anchoring with larger offsets, 250 dp and 190 dp, which keeps the 60 dp
        // gap between the slots.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin =UIUtil.dip2px(getContext(),250);
        rl_anim_gift1.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.bottomMargin =UIUtil.dip2px(getContext(),190);
        rl_anim_gift2.setLayoutParams(layoutParams2);
    }
    /**
     * 普通用户进入直播间
     *
     * @param rootView
     */
    protected void initCOmmonUser(View rootView) {
        // The list is a FIFO of users waiting for the entry banner. Index 0 is shown next.
        mCommon_user_list = new ArrayList<>();
        mTv_name = (TextView) rootView.findViewById(R.id.tv_common_user_name);
        mIv_head = (ImageView) rootView.findViewById(R.id.iv_common_user_head);
        mCommon_user_anim = (RelativeLayout) rootView.findViewById(R.id.common_user_anim_ll);
        mAnimationSet = new AnimationSet(true);
        // First move: enter from 300 px below over 500 ms. Despite its name, it is a translation,
        // not a fade.
        TranslateAnimation inAlpha = new TranslateAnimation(0, 0, 300, 0);
        inAlpha.setDuration(500);
        // Second move: leave 300 px upward, starting at 1000 ms and lasting 500 ms, with a
        // decelerating curve. The whole entry animation therefore lasts 1500 ms. fillAfter holds
        // the last frame until the end listener hides the view.
        TranslateAnimation outAlpha = new TranslateAnimation(0, 0, 0, -300);
        outAlpha.setDuration(500);
        outAlpha.setStartOffset(1000);
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2);
        outAlpha.setInterpolator(decelerateInterpolator);
        mAnimationSet.addAnimation(inAlpha);
        mAnimationSet.addAnimation(outAlpha);
        mAnimationSet.setFillAfter(true);
        // Calling addCommonUserList with null adds nothing; it only pulls the next queued user if
        // one is waiting.
        mAddCommonUserListRunnable = new Runnable() {
            @Override
            public void run() {
                addCommonUserList(null);
            }
        };
        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isShowCOmmonUserAinm = true;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mCommon_user_anim.setVisibility(View.VISIBLE);
                LogUtils.d("111  监听 开始 动画  " + isShowCOmmonUserAinm);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is reset so it can be animated again. The drain is posted 100 ms later,
                // so queued users show about every 1600 ms (the 1500 ms animation plus the 100 ms
                // delay).
                isShowCOmmonUserAinm = false;
                mCommon_user_anim.setVisibility(View.GONE);
                mCommon_user_anim.clearAnimation();
                mCommon_user_anim.invalidate();//刷新
                mHandler.postDelayed(mAddCommonUserListRunnable, 100);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The animation set is attached here, but nothing is shown until showCommonUserAnim calls
        // startAnimation.
        mCommon_user_anim.setAnimation(mAnimationSet);
    }

    /**
     * 添加一个用户信息入数据，并开启动画
     */
    public void addCommonUserList(ImBean imBean) {
        // A non-null bean is always queued first. It is shown at once only if no entry animation
        // is running; otherwise the end listener will reach it later.
        if (imBean != null) {
            mCommon_user_list.add(imBean);
        }
        // An empty queue just keeps the banner hidden. This is the normal end of the drain chain
        // started by the end listener.
        if (mCommon_user_list == null || mCommon_user_list.size() == 0) {
            LogUtils.d("  continue ", "run: continue ");
            mCommon_user_anim.setVisibility(View.GONE);
        } else {
            if (!isShowCOmmonUserAinm) {
                // The bean is shown before it is removed from the front. The size logged inside
                // showCommonUserAnim therefore still counts it.
                showCommonUserAnim(mCommon_user_list.get(0));
                mCommon_user_list.remove(0);
            }
        }
    }

    /**
     * 显示公共动画
     *
     * @param bean
     */
    private void showCommonUserAnim(ImBean bean) {
        // The name and round avatar are filled in before the shared animation restarts on the same
        // banner view.
        mTv_name.setText(bean.nickname);
        ImageLoaderUtil.getInstance().setRoundImgView(mIv_head, bean.pic_head_low);
        if (mAnimationSet != null) {
            LogUtils.d("111  开始动画   mCommon_user_list.size  " + mCommon_user_list.size());
            mCommon_user_anim.startAnimation(mAnimationSet);
        }
    }

    /**
     * 礼物连击动画
     */
    public void showComboGiftAnim(ImBean mBean) {
        LogUtils.d("showComboGiftAnim : " + JSONObject.toJSONString(mBean));

        // Slot matching. Example: slot one holds account A, gift 5, count 3. An incoming A/5 with
        // count 2 is dropped as stale. A/5 with count 3 or 4 replaces it and refreshes the slot.
        if (mBeanOne != null && mBeanOne.account.equals(mBean.account) && mBeanOne.gift_id == mBean.gift_id) {
            //比较谁的连续数大，先到先展示
            if (mBeanOne.count_num > mBean.count_num) {
                return;
            }
            mBeanOne = mBean;
            showCombo1(mBean);
        } else if (mBeanTwo != null && mBeanTwo.account.equals(mBean.account) && mBeanTwo.gift_id == mBean.gift_id) {
            if (mBeanTwo.count_num > mBean.count_num) {
                return;
            }
            mBeanTwo = mBean;
            showCombo2(mBean);
        } else {
            // A sender or gift not already on screen takes the first free slot. If both slots are
            // busy, the bean is not shown by this call.
            if (mBeanOne == null) {
                mBeanOne = mBean;
                showCombo1(mBean);
            } else if (mBeanTwo == null) {
                mBeanTwo = mBean;
                showCombo2(mBean);
            }
        }
    }

    /**
     * Called with a delay in ms after a slot has been cleared, so the subclass can offer its next
     * pending combo bean.
     */
    protected abstract void nextCombo(long delay);


    private void showCombo1(ImBean bean) {
        // Any pending dismissal is cancelled first, so a slot that keeps receiving combos stays on
        // screen.
        mHandler.removeCallbacks(runnable);
        if (App.mApp == null) {
            return;
        }
        String gift_img = bean.gift_img;
        if (!Util.isNullOrEmpty(gift_img)) {
            ImageLoaderUtil.getInstance().setImgView(icon_gift, gift_img);
        }
        tv_play_seer.setText(bean.nickname);
        tv_chat_pub_info.setText(bean.gift_name);
        String pic_head_low = bean.pic_head_low;
        ImageLoaderUtil.getInstance().setRoundImgView(pub_mine_iv, pic_head_low);
        // A null animation means the slot is free, because runnable clears it; the exit set means
        // the slot is leaving, and an update then brings it back in place of the exit. The slot
        // then slides in, and only after that does it show the count and schedule dismissal
        // 4000 ms later.
        if (ll_gift_anim.getAnimation() == null || ll_gift_anim.getAnimation() == set) {
            ll_gift_anim.setVisibility(View.VISIBLE);
            ll_gift_anim.setAnimation(animLeftIn);
            animLeftIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mHandler.removeCallbacks(runnable);
                    // The counter shows the larger of count_num and gift_num. For example,
                    // count_num 1 and gift_num 10 gives "X10".
                    tv_continue_anim.setText("X" + Math.max(bean.count_num, bean.gift_num));
                    mHandler.postDelayed(runnable, 4000);
                    tv_continue_anim.startAnimation(animComboBig2Small);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            animLeftIn.start();
        } else {
            // The slot is already showing, so only the count is refreshed and bounced. Dismissal
            // is pushed back to 3000 ms after this update.
            mHandler.removeCallbacks(runnable);
            tv_continue_anim.setText("X" + Math.max(bean.count_num, bean.gift_num));
            mHandler.postDelayed(runnable, 3000);
            tv_continue_anim.startAnimation(animComboBig2Small);
        }
    }

    private void showCombo2(ImBean bean) {
        // Same flow as showCombo1, but for slot two, using runnable2, animLeftIn2 and
        // animComboBig2Small2.
        mHandler.removeCallbacks(runnable2);
        if (App.mApp == null) {
            return;
        }
        String gift_img = bean.gift_img;
        if (!Util.isNullOrEmpty(gift_img)) {
            ImageLoaderUtil.getInstance().setImgView(icon_gift2, gift_img);
        }
        String pic_head_low = bean.pic_head_low;
        ImageLoaderUtil.getInstance().setRoundImgView(pub_mine_iv2, pic_head_low);
        tv_play_seer2.setText(bean.nickname);
        tv_chat_pub_info2.setText(bean.gift_name);
        if (ll_gift_anim2.getAnimation() == null || ll_gift_anim2.getAnimation() == set2) {
            ll_gift_anim2.setVisibility(View.VISIBLE);
            ll_gift_anim2.setAnimation(animLeftIn2);
            animLeftIn2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    mHandler.removeCallbacks(runnable2);
                    tv_continue_anim2.setText("X" + Math.max(bean.count_num, bean.gift_num));
                    mHandler.postDelayed(runnable2, 4000);
                    tv_continue_anim2.startAnimation(animComboBig2Small2);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            animLeftIn2.start();
        } else {
            mHandler.removeCallbacks(runnable2);
            tv_continue_anim2.setText("X" + Math.max(bean.count_num, bean.gift_num));
            mHandler.postDelayed(runnable2, 3000);
            tv_continue_anim2.startAnimation(animComboBig2Small2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a delayed dismissal or queue drain from touching views, or calling
        // nextCombo, after the fragment is destroyed.
        mHandler.removeCallbacks(runnable2);
        mHandler.removeCallbacks(runnable);
        mHandler.removeCallbacks(mAddCommonUserListRunnable);
    }
    /**
     * 是否有游戏小窗口
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void haveGameAnim(SwitchGameRespond event) {
        // New params without ALIGN_PARENT_BOTTOM replace the bottom anchoring. The slots are then
        // placed from the top: slot one at 115 dp and slot two at 170 dp.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin =UIUtil.dip2px(getContext(),115);
        rl_anim_gift1.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin =UIUtil.dip2px(getContext(),170);
        rl_anim_gift2.setLayoutParams(layoutParams2);
    }
    /**
     * 有游戏机时调整礼物动画位置
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void haveGameAnim1(HaveGameMacEvent event) {
        // Applies the same top placement as haveGameAnim, at 115 dp and 170 dp, in response to a
        // HaveGameMacEvent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin =UIUtil.dip2px(getContext(),115);
        rl_anim_gift1.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin =UIUtil.dip2px(getContext(),170);
        rl_anim_gift2.setLayoutParams(layoutParams2);
    }
    /**
     * 根据屏幕方向调整礼物动画位置
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playerSwitchScreenEvent(PlayerSwitchScreenEvent event) {
        // Orientation value 0 selects the larger bottom offsets of verticalAnim (250/190 dp). Any
        // other value selects horizontalAnim (210/150 dp).
        if (event.getCurrentOrientation() == 0) {
           verticalAnim();
        } else {
            horizontalAnim();
        }
    }

    /**
     * Only the pending timers are cancelled here. mBeanOne, mBeanTwo and the entry queue keep
     * their contents, and a slot whose dismissal was cancelled stays visible until the next combo
     * reschedules it. The null checks cover a fragment where initCOmmonUser never ran, leaving
     * mAddCommonUserListRunnable unset.
     */
    public void switchRoom(){
        if(runnable2!=null){
            mHandler.removeCallbacks(runnable2);
        }
        if(runnable!=null){
            mHandler.removeCallbacks(runnable);
        }  if(mAddCommonUserListRunnable!=null){
            mHandler.removeCallbacks(mAddCommonUserListRunnable);
        }
    }

}
