/*
 * Floats chat messages from the right edge to past the left edge of a host FrameLayout. Each show
 * call inflates a row with avatar, name and text, then builds a TranslateAnimation from the screen
 * width and the shared height field. It adds the view and removes it again when the animation
 * ends. setSoftKeyBoard changes height so that later messages run higher while the keyboard is
 * open, and DestroyView stops and removes the latest views.
 */
package app.io.vellenor.anim;

import android.app.Activity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.io.vellenor.anim.bean.BarrageBean;
import app.io.vellenor.anim.utils.AnimDisplayUtil;
import app.io.vellenor.anim.utils.AnimImageLader;

import io.vellenor.anim.R;

import java.util.Random;

public class BarrageAnim {
    /**
     * Codes passed to setSoftKeyBoard; any other code leaves the barrage height unchanged.
     */
    public static final int showSoftKeyBoard = 5;
    public static final int hideSoftKeyBoard = 4;
    private WindowManager windowManager;
    private final Activity context;
    private final FrameLayout animBaseFl;
    /**
     * Only the most recently shown view of each lane is referenced here.
     */
    private View mViewOne;
    private String barrageOne;
    private View mViewTwo;
    private String barrageTwo;
    private final Random mRandom;
    private int mIRandomWidth;
    private int softKeybardHeight;
    /**
     * Reference height for vertical placement. Rows sit relative to height / 2, and height starts
     * as the full window height.
     */
    private int height;
    private int windowWidth;
    private int windowHeight;
    private final int placeHolder;

    public BarrageAnim(Activity context, FrameLayout animBaseFl, int placeHolder) {
        this.animBaseFl = animBaseFl;
        this.windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        this.windowWidth = display.getWidth();
        this.windowHeight = display.getHeight();
        height = windowHeight;
        mRandom = new Random();
        this.placeHolder = placeHolder;
        this.context = context;
    }

    public void showBarrageOne(String urlPic, String name, String msgL) {
        mViewOne = LayoutInflater.from(context).inflate(R.layout.item_anim_barrage, null);
        TextView nameTv = (TextView) mViewOne.findViewById(R.id.tv_name);
        TextView msgTv = (TextView) mViewOne.findViewById(R.id.tv_text);
        ImageView pic = (ImageView) mViewOne.findViewById(R.id.sdv_head);
        nameTv.setText(name);
        msgTv.setText(msgL);

        AnimImageLader.setRoundImgView(context, pic, urlPic, placeHolder);

        // Fixed row 40 px above the middle of height, travelling from the right edge to -500 px
        // over 6 s.
        TranslateAnimation translateAnimation = new TranslateAnimation(windowWidth, -500, height / 2 - 40, height / 2 - 40);
        translateAnimation.setDuration(6000);
        // Keeps the view at its end position until the end listener removes it from the host.
        translateAnimation.setFillAfter(true);
        mViewOne.setAnimation(translateAnimation);
        final View shownOne = mViewOne;
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BarrageAnim.this.animBaseFl.removeView(shownOne);
                barrageOne = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        this.animBaseFl.addView(mViewOne);
        translateAnimation.start();


    }

    public void showBarrageTwo(String urlPic, String name, String msgTwo) {
        mViewTwo = LayoutInflater.from(context).inflate(R.layout.item_anim_barrage, null);

        TextView nameTv = (TextView) mViewTwo.findViewById(R.id.tv_name);
        TextView msgTv = (TextView) mViewTwo.findViewById(R.id.tv_text);
        ImageView pic = (ImageView) mViewTwo.findViewById(R.id.sdv_head);

        // A null or empty message counts as one character, so the travel distance never drops
        // below the fixed 150 sp part.
        int msgLength = msgTwo == null ? 0 : msgTwo.length();
        if (msgTwo == null || msgLength == 0) {
            msgLength = 1;
        }
        // Estimated width is 13 sp per character plus a fixed 150 sp; 10 characters give 280 sp in
        // pixels. Ending at minus that value carries the whole row past the left edge.
        int textWith = AnimDisplayUtil.sp2px(context, 13) * msgLength;
        int left = AnimDisplayUtil.sp2px(context, 150);
        int lengthDis = left + textWith;
        msgTv.setText(msgTwo);
        nameTv.setText(name);
        AnimImageLader.setRoundImgView(context, pic, urlPic, placeHolder);

        // Random offset from 0 to 169 px above the middle, so successive messages land on
        // different rows.
        int randomWidth = mRandom.nextInt(170);
        mIRandomWidth = randomWidth;
        int lefttheheight = randomWidth - randomWidth;

        if (lefttheheight < AnimDisplayUtil.dip2px(context, 40)) {
            randomWidth = randomWidth * 2;
        }
        // Y is fixed for the whole run, so the row moves only horizontally, over 7 s.
        TranslateAnimation translateAnimation = new TranslateAnimation(windowWidth, 0 - lengthDis, height / 2 - randomWidth, height / 2 - randomWidth);
        translateAnimation.setDuration(7000);
        translateAnimation.setFillAfter(true);
        mViewTwo.setAnimation(translateAnimation);
        final View shownTwo = mViewTwo;
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BarrageAnim.this.animBaseFl.removeView(shownTwo);
                barrageTwo = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        this.animBaseFl.addView(mViewTwo);
        translateAnimation.start();

    }

    /**
     * Incoming messages always use the second lane, with its length-based distance and random row.
     */
    public void showAnim(BarrageBean data) {
        showBarrageTwo(data.pic_head_low, data.nickname, data.msg);
    }

    /**
     * Stops any running animation and detaches the latest view of each lane; older views still
     * animating are not referenced here.
     */
    public void DestroyView() {
        barrageOne = null;
        barrageTwo = null;
        if (mViewTwo != null) {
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
     * 软键盘显示或隐藏时调整弹幕的显示高度
     */
    public void setSoftKeyBoard(int i, int softKeybardHeight) {

        // With the keyboard shown, height becomes half the window, e.g. 1920 gives 960, so rows
        // placed around height / 2 move from the screen middle to the upper quarter. Hiding the
        // keyboard restores the full height.
        if (i == showSoftKeyBoard) {

            this.height = windowHeight - windowHeight / 2;
        } else if (i == hideSoftKeyBoard) {

            this.height = windowHeight;
        }

        // Running animations keep the Y they were built with; invalidate only redraws, so the new
        // height affects only barrages started later.
        if (mViewOne != null)
            mViewOne.invalidate();
        if (mViewTwo != null)
            mViewTwo.invalidate();

    }


}
