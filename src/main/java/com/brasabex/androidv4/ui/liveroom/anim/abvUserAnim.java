/*
 * Plays entry banners for users joining the room, one queued ImBean at a time. addAnimList appends
 * a bean, takes the head of the list and fills the shared view either as a guard banner with a
 * round avatar or as a normal banner with a privilege GIF, an image url or a fixed background.
 * setAnim then slides the view in from the right and out to the left. When that set ends it hides
 * the view and calls addAnimList(null), which plays the next queued bean until the list is empty.
 */
package com.brasabex.androidv4.ui.liveroom.anim;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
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
import com.brasabex.androidv4.util.DisplayUtil;
import com.brasabex.androidv4.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mabeijianxi.camera.util.StringUtils;

import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.GlideApp;
import wk.common.imageloader.ImageLoaderUtil;

/**
 * 直播间进出动画
 */
public class abvUserAnim {
    private final View mView;
    private TextView mTv_name;
    private RelativeLayout rl_bg;
    /**
     * Height in dp above the bottom of the window at which the banner travels; setAnim converts it
     * to pixels.
     */
    private int viewHeight = 360;

    public abvUserAnim(View view) {
        this.mView = view;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    ArrayList<ImBean> list = new ArrayList<>();

    private boolean isAnimating;

    /**
     * Each call plays the head only when no banner is running; being synchronized on
     * this, adds and the end-of-animation call never touch the list at the same time.
     */
    public synchronized void addAnimList(ImBean bean) {
        LogUtils.d("addAnimList:" + list.size());
        if (bean != null) {
            list.add(bean);
        }
        if (isAnimating || list == null || list.isEmpty()) {
            return;
        }
        ImBean removeFirst = list.remove(0);
        // Guard entries run at 370 dp and others at 355 dp, replacing any value from
        // setViewHeight.
        if (removeFirst.is_guard) {
            viewHeight = 370;
            showGuardAnim(removeFirst);
        } else {
            viewHeight = 355;
            showAnim(removeFirst);
        }
    }

    private void showAnim(ImBean imBean) {
        mView.setVisibility(View.VISIBLE);
        rl_bg = mView.findViewById(R.id.rl_bg);
        mTv_name = mView.findViewById(R.id.tv_name);
        TextView tv_grade = mView.findViewById(R.id.tv_grade);
        ImageView iv_bg = mView.findViewById(R.id.iv_bg);

        if (StringUtils.isNotEmpty(imBean.privilege)) {
            int resId = 0;
            // privilege is a comma-separated list; the loop keeps the last of the codes 2, 4 and 6
            // it meets, so "4,2,9" selects 2.
            List<String> stringList = Arrays.asList(imBean.privilege.split(","));
            int privilegeCode = 0;
            for (int i = 0; i < stringList.size(); i++) {
                switch (stringList.get(i)) {
                    case "2":
                        privilegeCode = 2;
                        break;
                    case "4":
                        privilegeCode = 4;
                        break;
                    case "6":
                        privilegeCode = 6;
                        break;
                }
            }

            switch (privilegeCode) {
                default:
                    break;
                case 2:
                    resId = R.drawable.gif_live_enter2;
                    break;
                case 4:
                    resId = R.drawable.gif_live_enter4;
                    break;
                case 6:
                    resId = R.drawable.gif_live_enter6;
                    break;
            }
            // With no recognised code this bean is skipped and the next queued one is played
            // instead.
            if (resId == 0) {
                mView.setVisibility(View.GONE);
                addAnimList(null);
                return;
            }
            GlideApp.with(App.getAppContext()).asGif().load(resId).into(iv_bg);
        } else {
            // Without privilege codes, a null url falls back to a fixed background on rl_bg;
            // otherwise the url image is loaded into iv_bg.
            if (imBean.url == null) {
                rl_bg.setBackgroundResource(R.drawable.bg_tail);
            } else {
                ImageLoaderUtil.getInstance().setImgView(iv_bg, imBean.url);
            }
        }
        mTv_name.setText(imBean.nickname);
        tv_grade.setText("Lv." + imBean.level);
        mTv_name.setTextSize(13);
        setAnim();
    }


    /**
     * 贵族动画
     */
    private void showGuardAnim(ImBean imBean){
        LogUtils.d("addAnimList:"+list.size());
        mView.setVisibility(View.VISIBLE);
        mTv_name = mView.findViewById(R.id.tv_name);
        ImageView iv_image_head = mView.findViewById(R.id.iv_image_head);
        rl_bg = mView.findViewById(R.id.rl_bg);
        TextView tv_welcome = mView.findViewById(R.id.tv_welcome);

        mTv_name.setText(imBean.nickname);
        ImageLoaderUtil.getInstance().setRoundImgView(iv_image_head,imBean.pic_head_low, R.drawable.ic_panda_default_grey);

        Resources resources = App.getAppContext().getResources();
        // The bitmap is decoded only for its width; half of it becomes the left margin of both
        // rl_bg and tv_welcome, e.g. 120 px wide gives 60 px.
        Bitmap bitmap = BitmapFactory.decodeResource(resources,R.drawable.icon_approachhead_live);
        int halfWidth = bitmap.getWidth()/2;

        RelativeLayout.LayoutParams bgLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        bgLayoutParams.leftMargin = halfWidth;
        bgLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rl_bg.setLayoutParams(bgLayoutParams);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = halfWidth;
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tv_welcome.setLayoutParams(layoutParams);

        setAnim();
    }

    private void setAnim() {
        // API levels above R read the size from the current activity's window metrics, older ones
        // from the Util helpers; the activity must not be null because its WindowManager is
        // fetched on both paths.
        Activity activity = App.getAppContext().getCurrentActivity();
        WindowManager windowManager = activity.getWindowManager();
        int width, height;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            width = windowManager.getCurrentWindowMetrics().getBounds().width();
            height = windowManager.getCurrentWindowMetrics().getBounds().height();
        } else {
            width = Util.getWindowWidth(App.getAppContext());
            height = Util.getWindowHeight(App.getAppContext());
        }

        AnimationSet animationSet = new AnimationSet(true);
        // The enter move runs from x = width to x = −width/2 at a fixed y = height − dip2px; e.g.
        // width 1080, height 2340 and 355 dp at density 3 (1065 px) give y = 1275.
        int dip2px = DisplayUtil.dip2px(App.getAppContext(), viewHeight);

        //这里有两个参数fromY和toY ，是表示动画从Y轴的哪里开始和哪里结束
        TranslateAnimation enterAnimation = new TranslateAnimation(width, width / -2f, height - dip2px, height - dip2px);
        enterAnimation.setDuration(500);
        enterAnimation.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(enterAnimation);
        // Starts 2000 ms into the set and lasts 500 ms, so it begins 1.5 s after the 500 ms entry
        // move ends; the whole set lasts 2500 ms.
        TranslateAnimation outAnimation = new TranslateAnimation(width / 2f, -600, 0, 0);
        outAnimation.setDuration(500);
        outAnimation.setStartOffset(2000);
        outAnimation.setInterpolator(new DecelerateInterpolator(2));
        animationSet.addAnimation(outAnimation);

        //将动画设置给视图
        mView.setAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            //动画结束后隐藏视图并播放下一个
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding first clears the finished banner, then addAnimList(null) plays the next
                // queued bean or returns if none is left.
                mView.setVisibility(View.GONE);

                isAnimating = false;
                addAnimList(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        //让动画开始
        isAnimating = true;
        animationSet.start();
    }

    /**
     * Detaches the banner view from the given layout; queued beans stay in the list.
     */
    public void DestroyView(FrameLayout mAnimationLayout) {
        if (mAnimationLayout != null && mView != null)
            mAnimationLayout.removeView(mView);
    }
}
