/*
 * Turns swipes on a live-room touch view into layout changes: horizontal swipes switch between the
 * normal screen and a "clean" screen where overlay views fade out, and vertical swipes slide a
 * game panel in or out. The touch listener set up by gameFlip reads the press and release points,
 * decides the direction, posts a LiveRoomSlideEvent, and calls one of the four public animation
 * methods. Those methods can also be called on their own. All state is static and shared by every
 * caller: the press point, isClean, isTopOrBottom (copied into C.isTopOrBottom), and a single
 * FlingListener told about each clean or recover.
 */
package com.brasabex.androidv4.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.LiveRoomSlideEvent;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间页面滑动工具类
 *
 */
public class LiveViewSlideUtil {

    /** 向左滑 */
    public static final int FLING_LEFT = 0;
    /** 向右滑 */
    public static final int FLING_RIGHT = 1;

    private static final float FLING_MIN_DISTANCE = 100;// 识别左右滑动的坐标最小差值
    /**
     * The threshold is compared with the Y distance between press and release, not with a speed.
     */
    private static final float FLING_MIN_VELOCITY = 60;// 识别上下滑动的坐标最小差值

    /** 手指按下X */
    private static float mLastMotionX;
    /** 手指按下Y */
    private static float mLastMotionY;

    /** 是否处于清屏状态 */
    private static boolean isClean;

    /** 游戏布局是否处于弹出状态 */
    private static boolean isTopOrBottom = true;

    /**
     * A single static listener; a new call replaces the old one, and null turns callbacks off.
     */
    public static void setFlingListener(FlingListener flingListener) {
        LiveViewSlideUtil.flingListener = flingListener;
    }

    private static FlingListener flingListener;

    public interface FlingListener {

        /**
         * 滑动类型返回
         *
         * @param type 回收还是清屏,0为回收,1为清屏
         */
        void onFlingType(int type);
    }

    /**
     * 翻转动作
     *
     * <p/>
     * 左右:切换清屏和回收
     * 下:清屏状态下无效,游戏隐藏
     * 上:清屏状态下无效,弹出游戏布局
     *
     * @param context         上下文
     * @param touchView       滑动外层控件
     * @param slideView       随游戏布局一起移动的布局
     * @param gameView        游戏布局
     * @param cleanView1      直播布局第一层控件
     * @param cleanView2      直播布局第二层控件
     * @param game_view_fill  游戏布局下方的填充控件
     */
    public static void gameFlip(final Context context, View touchView, final View slideView, final View gameView, final View cleanView1,
                                final View cleanView2, final View game_view_fill) {
        // Overwrites any earlier touch listener on touchView.
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Only DOWN and UP matter; move events are ignored, so a swipe is judged just by
                // its start and end points.
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        mLastMotionX = event.getX();
                        mLastMotionY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Vertical swipes are checked first and return early, so a gesture that
                        // passes both thresholds moves the game panel and does not clean the
                        // screen. If gameView is null, control falls through to the horizontal
                        // check.
                        if (C.isHaveGame && !isClean) {    //有游戏且未清屏时处理上下滑动
                            // Example: press at y=500, release at y=420 gives 80 > 60, so this is
                            // an upward swipe. Release at y=460 gives 40, which is too short in
                            // either direction.
                            if (mLastMotionY - event.getY() > FLING_MIN_VELOCITY) {
                                //上滑
                                if (gameView != null) {
                                    isTopOrBottom = true;
                                    C.isTopOrBottom = true;
                                    EventBus.getDefault().post(new LiveRoomSlideEvent(2));
                                    gameLayoutUp(context, slideView, gameView, game_view_fill);
                                    return false;
                                }
                            } else if (event.getY() - mLastMotionY > FLING_MIN_VELOCITY) {
                                if (gameView != null) {
                                    //下滑
                                    isTopOrBottom = false;
                                    C.isTopOrBottom = false;
                                    gameLayoutDown(context, slideView, gameView, game_view_fill);
                                    EventBus.getDefault().post(new LiveRoomSlideEvent(3));
                                    return false;
                                }
                            }
                        }

                        // Example: press at x=300, release at x=180 gives 120 > 100, so this is a
                        // left swipe and the screen is restored. Release at x=420 gives a
                        // difference of -120, so the right-swipe branch cleans the screen.
                        if (mLastMotionX - event.getX() > FLING_MIN_DISTANCE) {
                            //左滑
                            isClean = false;
                            EventBus.getDefault().post(new LiveRoomSlideEvent(0));
                            liveRoomRecoveryScreen(context, cleanView1, cleanView2, gameView);
                        } else if (event.getX() - mLastMotionX > FLING_MIN_DISTANCE) {
                            //右滑
                            isClean = true;
                            EventBus.getDefault().post(new LiveRoomSlideEvent(1));
                            liveRoomCleanScreen(context, cleanView1, cleanView2, gameView);
                        }
                        break;
                }
                // Returning false leaves the event to the view's own handling, so other touch
                // behaviour on touchView still runs.
                return false;
            }
        });
        // A long-clickable view accepts ACTION_DOWN in its own onTouchEvent, so it keeps receiving
        // the rest of the gesture. Without this, ACTION_UP might never reach this listener.
        touchView.setLongClickable(true);
    }

    /**
     * 直播界面回收状态
     *
     * @param mContext   上下文
     * @param cleanView1 滑动布局view
     * @param cleanView2 滑动布局view
     * @param gameView   游戏竞猜布局
     */
    public static void liveRoomRecoveryScreen(Context mContext, View cleanView1, View cleanView2,
                                              View gameView) {
        // The fade runs from the view's current alpha, so restoring is smooth even if a clean fade
        // is still in progress.
        if (cleanView1 != null) {
            cleanView1.setVisibility(View.VISIBLE);
            cleanView1.animate().alpha(1.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {

                }
            });
        }
        if (gameView != null) {
            // While the game panel is slid down, recovering leaves it hidden and also returns
            // before flingListener is called.
            if (!isTopOrBottom) {
                return;
            }
            gameView.setVisibility(View.VISIBLE);
            gameView.animate().alpha(1.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {

                }
            });
        }
        // Reports FLING_LEFT (0), which the interface calls recovery.
        if (flingListener != null) {
            flingListener.onFlingType(FLING_LEFT);
        }
    }

    /**
     * 直播界面清屏状态
     *
     * @param mContext   上下文
     * @param cleanView1 滑动布局view
     * @param cleanView2 滑动布局view
     * @param gameView   游戏竞猜布局
     */
    public static void liveRoomCleanScreen(Context mContext, final View cleanView1, final View cleanView2,
                                           final View gameView) {
        if (cleanView1 != null) {
            // GONE is set only after the 200 ms fade ends, so the view keeps its space while it
            // fades out.
            cleanView1.animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    cleanView1.setVisibility(View.GONE);
                }
            });
        }

        if (gameView != null) {
            // Same rule as recovery: with the panel down, the game view is left alone and the
            // listener is not called.
            if (!isTopOrBottom) {
                return;
            }
            gameView.animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    gameView.setVisibility(View.GONE);
                }
            });
        }
        if (flingListener != null) {
            flingListener.onFlingType(FLING_RIGHT);
        }
    }

    /**
     * 向上滑动,弹出游戏界面
     *
     * @param context 上下文
     */
    public static void gameLayoutUp(Context context, final View slideView, final View gameView, View game_view_fill) {
        // Does nothing when the panel is already visible, so repeated upward swipes don't replay
        // the animation.
        if (gameView != null) {
            if (gameView.getVisibility() == View.VISIBLE) {
                return;
            } else {
                gameView.setVisibility(View.VISIBLE);
            }
        }

        // Gives the filler a 200dp height at the bottom of its RelativeLayout parent, so that
        // space is kept while the panel is up. gameLayoutDown sets it back to 0.
        if (game_view_fill != null) {
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(context, 200.0));
            linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            game_view_fill.setLayoutParams(linearParams);
        }

        // The slide starts one game_height below the final position and moves up to 0. This is a
        // view animation, so the views' real layout positions never change.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                context.getResources().getDimension(R.dimen.game_height), 0);
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // rl_zhua is shown only once the slide has finished; gameLayoutDown hides it
                // before sliding out.
                if (slideView != null) {
                    slideView.clearAnimation();
                }
                if (gameView != null) {
                    View zhuaView = gameView.findViewById(R.id.rl_zhua);
                    if (zhuaView != null) {
                        zhuaView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // One AnimationSet instance drives both views, so they move in step with the same timing.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        if (slideView != null) {
            slideView.startAnimation(animationSet);
        }
        if (gameView != null) {
            gameView.startAnimation(animationSet);
        }
    }

    /**
     * 向下滑动,游戏界面隐藏
     *
     * @param context 上下文
     */
    public static void gameLayoutDown(final Context context, final View slideView, final View gameView, final View game_view_fill) {
        // Returns early if the panel is not visible, which makes a second downward swipe do
        // nothing.
        if (gameView != null) {
            if (gameView.getVisibility() == View.VISIBLE) {
                View zhuaView = gameView.findViewById(R.id.rl_zhua);
                if (zhuaView != null) {
                    zhuaView.setVisibility(View.GONE);
                }
            } else {
                return;
            }
        }
        // Mirror of gameLayoutUp: the panel moves from 0 to one game_height down.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0,
                context.getResources().getDimension(R.dimen.game_height));
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // The panel becomes GONE and the filler height becomes 0 only after the slide ends, so
            // the layout doesn't jump during the motion.
            @Override
            public void onAnimationEnd(Animation animation) {
                if (slideView != null) {
                    slideView.clearAnimation();
                }
                if (gameView != null) {
                    gameView.setVisibility(View.GONE);
                }
                if (game_view_fill != null) {
                    RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(context, 0.0));
                    linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    game_view_fill.setLayoutParams(linearParams);
                }
            }
        });
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        if (gameView != null) {
            gameView.startAnimation(animationSet);
        }
        if (slideView != null) {
            slideView.startAnimation(animationSet);
        }
    }

}
