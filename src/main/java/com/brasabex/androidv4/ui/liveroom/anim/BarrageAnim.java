/*
 * Slides chat messages from right to left across the live room, as barrage rows inside the given
 * FrameLayout. showAnim filters and sorts an incoming ImBean, then hands it to showBarrageTwo.
 * That method inflates a row, picks its background and width, and runs a TranslateAnimation whose
 * end callback removes the row. The shared height field sets the vertical band of each row.
 * setSoftKeyBoard changes it, which only affects rows created afterwards. DestroyView and
 * switchRoom remove rows that are still on screen.
 */
package com.brasabex.androidv4.ui.liveroom.anim;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.push.ImBean;
import com.brasabex.androidv4.util.DisplayUtil;
import com.brasabex.androidv4.util.Util;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import mabeijianxi.camera.util.StringUtils;

import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.ImageLoaderUtil;

public class BarrageAnim {
    private final FrameLayout animBaseFl;
    /**
     * Read once from the display; every row starts its slide at this x, just past the right edge.
     */
    private final int windowWidth;
    /**
     * 屏幕高度
     */
    private final int windowHeight;
    private String barrageOne;
    private String barrageTwo;
    private View mViewOne;
    private View mViewTwo;

    private final ArrayList<View> barrageList = new ArrayList<>();
    /**
     * Reference height for placing rows around height / 2. It starts as the full window height and
     * is halved while the keyboard is shown.
     */
    private int height;
    private final String userAccount;

    /**
     * Gives each showBarrageTwo row its own random vertical offset.
     */
    private final Random mRandom;

    public BarrageAnim(FrameLayout animBaseFl, Context context) {
        this.animBaseFl = animBaseFl;
        SoftReference<Context> contextRef = new SoftReference<>(context);
        // The size comes from the activity that App reports as current, not from the context
        // argument.
        WindowManager windowManager = App.getAppContext().getCurrentActivity().getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        windowWidth = defaultDisplay.getWidth();
        windowHeight = defaultDisplay.getHeight();
        height = windowHeight;
        mRandom = new Random();
        // Cached so showAnim can still show a muted sender's message when that sender is this
        // user.
        userAccount = Util.getAccount();
    }


    /**
     * Shows a row with the layout's default background in a fixed lane: 40 px above height / 2,
     * sliding from the right edge to x = -500 over 6 s.
     */
    public void showBarrageOne(String pic_head_low, String nickname, String msg) {

        mViewOne = LayoutInflater.from(App.mApp.getApplicationContext()).inflate(R.layout.item_anim_barrage, null);
        TextView tv_nickname = (TextView) mViewOne.findViewById(R.id.tv_name);
        TextView tv_text = (TextView) mViewOne.findViewById(R.id.tv_text);
        ImageView sdv_head = (ImageView) mViewOne.findViewById(R.id.sdv_head);
        RelativeLayout root_view = (RelativeLayout) mViewOne.findViewById(R.id.root_view);

        tv_nickname.setText(nickname);
        tv_text.setText(msg);
        ImageLoaderUtil.getInstance().setRoundImgView(sdv_head, pic_head_low, R.drawable.ic_panda_default_grey);

        // fromX, toX, fromY, toY
        TranslateAnimation translateAnimation = new TranslateAnimation(windowWidth, -500, height / 2 - 40, height / 2 - 40);
        translateAnimation.setDuration(6000);
        // Keeps the row at its off-screen end position until the end callback detaches it.
        translateAnimation.setFillAfter(true);
        mViewOne.setAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Detaching on end keeps finished rows from piling up in the frame.
                animBaseFl.removeView(mViewOne);
                barrageOne = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The row is added before the animation starts, so it is attached to the frame while the
        // animation runs.
        animBaseFl.addView(mViewOne);
        translateAnimation.start();

    }

    /**
     * @param pic_head_low
     * @param nickname
     * @param msg
     * @param is_guard       sender is a guard
     * @param is_vip_barrage sender has the VIP barrage privilege
     */
    public void showBarrageTwo(String pic_head_low, String nickname, String msg, boolean is_guard, boolean is_vip_barrage) {

        // Inflated with the current activity rather than the application context used by
        // showBarrageOne.
        mViewTwo = LayoutInflater.from(App.mApp.getCurrentActivity()).inflate(R.layout.item_anim_barrage, null);
        TextView tv_bar_name = (TextView) mViewTwo.findViewById(R.id.tv_name);
        TextView tv_bar_text = (TextView) mViewTwo.findViewById(R.id.tv_text);
        ImageView iv_head = (ImageView) mViewTwo.findViewById(R.id.sdv_head);
        RelativeLayout root_view = (RelativeLayout) mViewTwo.findViewById(R.id.root_view);

        // Character count used for the row width; a null or empty message counts as 1, so the
        // width still covers the head and name.
        int tempLenth = 1;
        if (msg != null && msg.length() != 0) {
            tempLenth = msg.length();
        }

        // Guard outranks VIP: a sender who is both gets the guard background.
        if (is_guard) {
            root_view.setBackground(Util.getDrawable(R.drawable.guard_danmu_bg_circle));
        } else if (is_vip_barrage) {
            root_view.setBackground(Util.getDrawable(R.drawable.icon_vip_danmu));
        } else {
            root_view.setBackground(Util.getDrawable(R.drawable.live_danmu_default_bg_circle));
        }


        // Estimated row width: 150 sp plus 13 sp per character, converted to pixels. For example,
        // a 10-character message gives 280 sp. Used as the end x, so the whole row clears the left
        // edge.
        int widthDp = DisplayUtil.sp2px(App.getAppContext(), 150) + tempLenth * DisplayUtil.sp2px(App.getAppContext(), 13);
        tv_bar_text.setText(msg);
        tv_bar_name.setText(nickname);
        ImageLoaderUtil.getInstance().setRoundImgView(iv_head, pic_head_low, R.drawable.ic_panda_default_grey);

        // Random offset from 0 to 169 px that decides how far above the middle this row runs.
        int rangeTemp = mRandom.nextInt(170);
        int rangeDp = DisplayUtil.dip2px(App.getAppContext(), 40);
        if (rangeTemp - rangeTemp < rangeDp) {
            rangeTemp = 2 * rangeTemp;
        }
        // fromX, toX, fromY, toY
        TranslateAnimation translateAnimation2 = new TranslateAnimation(windowWidth, 0 - widthDp, height / 2 - rangeTemp, height / 2 - rangeTemp);
        // These rows take 7 s, versus 6 s for showBarrageOne.
        translateAnimation2.setDuration(7000);
        translateAnimation2.setFillAfter(true);
        mViewTwo.setAnimation(translateAnimation2);
        final View barrageView = mViewTwo;
        translateAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animBaseFl.removeView(barrageView);
                barrageList.remove(barrageView);
                barrageTwo = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        barrageList.add(mViewTwo);
        animBaseFl.addView(mViewTwo);
        translateAnimation2.start();

    }


    /**
     * Entry point for one chat message. It decides whether to show the message and which
     * background to use.
     */
    public void showAnim(ImBean imBean) {
        // A muted sender's message is dropped, except when the sender is this user, so muted users
        // still see their own barrage.
        if (imBean.is_bannedPost && !imBean.account.equals(userAccount)) {
            return;
        }
        String pic_url = imBean.pic_head_low;
        String nickname = imBean.nickname;
        String msg = imBean.msg;
        boolean isVip = false;

        // privilege is a comma-separated list, matched by exact token, so "8" counts but "18" does
        // not.
        if (StringUtils.isNotEmpty(imBean.privilege) && Arrays.asList(imBean.privilege.split(",")).contains("8")) {
            isVip = true;
        }


        showBarrageTwo(pic_url, nickname, msg, imBean.is_guard, isVip);
    }



    /**
     * Stops and detaches the most recent row from each show method; the fields hold only the
     * latest views.
     */
    public void DestroyView() {
        barrageTwo = null;
        barrageOne = null;
        if (mViewTwo != null) {
            // Stops the running slide before the row is detached.
            if (mViewTwo.getAnimation() != null) {
                mViewTwo.clearAnimation();
            }

            animBaseFl.removeView(mViewTwo);
        }

        if (mViewOne != null) {
            if (mViewOne.getAnimation() != null) {
                mViewOne.clearAnimation();
            }
            animBaseFl.removeView(mViewOne);
        }

    }

    /**
     * Status codes for setSoftKeyBoard; any other status leaves height unchanged.
     */
    public final static int showSoftKeyBoard = 5;
    public final static int hideSoftKeyBoard = 4;

    public void setSoftKeyBoard(int status, int category) {
        if (status == showSoftKeyBoard) {
            // 出现键盘
            height = windowHeight - (windowHeight / 2);
            LogUtils.d(category + "    showSoftKeyBoard111    windowHeight  " + height);
        } else if (status == hideSoftKeyBoard) {
            height = windowHeight;
            LogUtils.d(category + "    hideSoftKeyBoard   windowHeight   " + height);
        }
        // Only asks for a redraw. A running TranslateAnimation keeps the y it was built with, so
        // the new height applies to later rows.
        if (mViewOne != null) {
            mViewOne.invalidate();
        }

        if (mViewTwo != null) {
            mViewTwo.invalidate();
        }
    }

    /**
     * Hides, stops and detaches every view in barrageList, then empties the list; returns at once
     * when the list is empty.
     */
    public void switchRoom() {
        if (barrageList == null || barrageList.size() == 0) {
            return;
        }

        for (View view : barrageList) {
            view.setVisibility(View.GONE);
            view.clearAnimation();
            animBaseFl.removeView(view);
        }
        barrageList.clear();
    }
}
