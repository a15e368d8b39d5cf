/*
 * Shows a car as a looping frame animation and slides it across the screen. The constructor
 * inflates the layout, starts the AnimationDrawable and builds a two-step translate set: a 500 ms
 * entrance, then a 500 ms exit offset by 6500 ms. startAnimView notifies the listener and starts
 * the set. When the set ends, the view is hidden, the frames stop and animStop is reported.
 * DestroyView does nothing.
 */
package app.io.vellenor.anim;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import app.io.vellenor.anim.utils.AnimDisplayUtil;

import io.vellenor.anim.R;

public class LanBoCarAnim implements BaseAnim {
    private AnimationDrawable mAnimationDrawable;
    private AnimationSet mSet;
    private BaseAnimListener animListener;
    private View mView;

    @Override
    public View getView() {
        return mView;
    }
    public LanBoCarAnim(Context context, WindowManager mWindowsManager , int resId){
        mView = LayoutInflater.from(context).inflate(R.layout.anim_show_lan_bo_car, null);
        //gif 循环播放，核心就是利用AnimationDrawable
        ImageView mImageView = (ImageView) mView.findViewById(R.id.lan_bo_car_iv);
        mImageView.setImageResource(resId);
        // The cast requires resId to be an animation-list drawable; any other drawable type throws
        // ClassCastException here.
        mAnimationDrawable = (AnimationDrawable) mImageView.getDrawable();
        // The frames start cycling in the constructor, before startAnimView, and stop only in the
        // set's end callback.
        mAnimationDrawable.start();

        //动画区域
        int winWidth = mWindowsManager.getDefaultDisplay().getWidth();
        //动画
        mSet = new AnimationSet(true);
        //动画的时长
        long duration = 500;
        // 300 dp is converted to pixels. For example, on a 1080 px wide window with carWidth 900,
        // lx is -1980 and the entrance stops at w = -450.
        int carWidth = AnimDisplayUtil.dip2px(context ,300);
        int lx = -(winWidth + carWidth);
        int w = 0 - carWidth/2;
        TranslateAnimation enterAnimation = new TranslateAnimation(lx, w, 150, 150);
        enterAnimation.setInterpolator(new DecelerateInterpolator());
        enterAnimation.setDuration(duration);
        mSet.addAnimation(enterAnimation);
        // The exit starts from winWidth/2 and ends at winWidth + carWidth, fully past the right
        // edge, beginning 6500 ms into the set.
        TranslateAnimation exitAnimation = new TranslateAnimation(winWidth/2, winWidth + carWidth, 150, 150);
        exitAnimation.setDuration(duration);
        exitAnimation.setStartOffset(6500);
        exitAnimation.setInterpolator(new DecelerateInterpolator(2f));
        mSet.addAnimation(exitAnimation);
        // setAnimation only attaches the set; it does not run until mSet.start() in startAnimView.
        mImageView.setAnimation(mSet);

        mSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is hidden before the frames stop and before the listener hears
                // animStop.
                mView.setVisibility(View.GONE);
                mAnimationDrawable.stop();
                if (animListener != null){
                    animListener.animStop();
                }
            }
        });
    }

    @Override
    public void DestroyView() {

    }

    @Override
    public LanBoCarAnim startAnimView() {
        if (animListener != null){
            animListener.animStart();
            animListener.animBegin();
        }
        // Each call restarts the same AnimationSet built in the constructor; no new animations are
        // created per call.
        mSet.start();
        return this;
    }

    @Override
    public LanBoCarAnim setAnimListener(BaseAnimListener liveSuccListener) {
        this.animListener = liveSuccListener;
        return this;
    }
}
