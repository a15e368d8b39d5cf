/*
 * Inflates a castle layout and plays a timed run of frame animations on it through one Handler,
 * reporting the lifecycle to a BaseAnimListener. startAnimView posts two callbacks. mYanhuaRun
 * re-posts itself every 200 ms and on each pass starts the next frame animation, chosen by
 * yanHuanTpye. mViewStopRun fires at 6000 ms, stops every drawable that was started and calls
 * animStop. DestroyView cancels both callbacks and stops the drawables without notifying the
 * listener, and setAnimListener must come before startAnimView because nothing is scheduled
 * without a listener.
 */
package app.io.vellenor.anim;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import io.vellenor.anim.R;

/**
 * 城堡动画实现类
 */
public class ChengBoAnim implements BaseAnim {

    private Context context;
    private View view;
    private BaseAnimListener animListener; // 动画监听
    private ImageView mChengbao_xinxin;
    private ImageView mChengbao_yanhua1;
    private ImageView mChengbao_yanhua2;
    private ImageView mChengbao_yanhua3;
    private ImageView mChengbao_yanhua4;
    private ImageView mChengbao_yanhua5;
    /**
     * Counts passes of mYanhuaRun and is never reset, so on a second startAnimView on the same
     * instance the first pass already sees a value above 4 and no step replays.
     */
    private int yanHuanTpye; // 当前播放到第几步烟花
    private Runnable mViewStopRun; // 城堡动画展示结束
    private Runnable mYanhuaRun; // 每隔200ms依次播放下一段烟花
    private Handler mHandler;
    public AnimationDrawable mAnimationDrawable1;
    public AnimationDrawable mAnimationDrawable2;
    public AnimationDrawable mAnimationDrawable3;
    public AnimationDrawable mAnimationDrawable4;
    /**
     * These drawables stay null until their step has run, which is why DestroyAnim checks each one
     * before stopping it.
     */
    private AnimationDrawable mAnimationDrawable0;

    @Override
    public View getView() {
        return view;
    }

    @Override
    public ChengBoAnim startAnimView() {
        if (animListener != null) {
            animListener.animBegin();
            animListener.animStart();
            // Scheduling happens only inside the listener check. Timeline: steps 0 to 4 start at
            // 200, 400, 600, 800 and 1000 ms, the pass at 1200 ms ends the chain, and the stop
            // callback fires at 6000 ms.
            mHandler.postDelayed(mYanhuaRun, 200);
            mHandler.postDelayed(mViewStopRun, 6000);
        }
        return this;
    }

    public ChengBoAnim(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.anim_show_castle, null);
        // new Handler() binds to the looper of the constructing thread, so both runnables run on
        // that thread and the constructor has to be called on a looper thread.
        mHandler = new Handler();
        mChengbao_xinxin = (ImageView) view.findViewById(R.id.chengbao_xinxin);
        mChengbao_yanhua1 = (ImageView) view.findViewById(R.id.chengbao_yanhua1);
        mChengbao_yanhua2 = (ImageView) view.findViewById(R.id.chengbao_yanhua2);
        mChengbao_yanhua3 = (ImageView) view.findViewById(R.id.chengbao_yanhua3);
        mChengbao_yanhua4 = (ImageView) view.findViewById(R.id.chengbao_yanhua4);
        mChengbao_yanhua5 = (ImageView) view.findViewById(R.id.chengbao_yanhua5);
        mViewStopRun = new Runnable() {
            @Override
            public void run() {
                DestroyAnim();
                if (animListener != null) {
                    animListener.animStop();
                }
            }
        };
        mYanhuaRun = new Runnable() {
            @Override
            public void run() {
                // After step 4 the counter is 5, and returning without re-posting is what ends the
                // chain.
                if (yanHuanTpye > 4) {
                    mHandler.removeCallbacks(mYanhuaRun);
                    return;
                }
                switch (yanHuanTpye) {
                    case 0:
                        mChengbao_xinxin.setImageResource(R.drawable.chengbao_xinxin);
                        // The result of getDrawable is cast to AnimationDrawable, so the resource
                        // set just before must be an animation-list drawable or this throws
                        // ClassCastException.
                        mAnimationDrawable0 = (AnimationDrawable) mChengbao_xinxin.getDrawable();
                        mAnimationDrawable0.start();
                        break;
                    case 1:
                        mChengbao_yanhua1.setImageResource(R.drawable.chengbao_yanhua);
                        mAnimationDrawable1 = (AnimationDrawable) mChengbao_yanhua1.getDrawable();
                        mAnimationDrawable1.start();
                        break;
                    case 2:
                        mChengbao_yanhua2.setImageResource(R.drawable.chengbao_yanhua);
                        mAnimationDrawable2 = (AnimationDrawable) mChengbao_yanhua2.getDrawable();
                        mAnimationDrawable2.start();
                        break;
                    case 3:
                        mChengbao_yanhua3.setImageResource(R.drawable.chengbao_yanhua);
                        mAnimationDrawable3 = (AnimationDrawable) mChengbao_yanhua3.getDrawable();
                        mAnimationDrawable3.start();
                        break;
                    case 4:
                        mChengbao_yanhua4.setImageResource(R.drawable.chengbao_yanhua);
                        mAnimationDrawable4 = (AnimationDrawable) mChengbao_yanhua4.getDrawable();
                        mAnimationDrawable4.start();
                        break;
                    default:
                        break;
                }
                yanHuanTpye++;
                // Each pass re-posts itself 200 ms later, so the chain ends only through the check
                // above or removeCallbacks.
                mHandler.postDelayed(mYanhuaRun, 200);
            }
        };


    }

    @Override
    public void DestroyView() {
        // Removing the pending posts before DestroyAnim keeps a late step from starting another
        // drawable after everything has been stopped.
        if (mYanhuaRun != null) {
            mHandler.removeCallbacks(mYanhuaRun);
        }
        if (mViewStopRun != null) {
            mHandler.removeCallbacks(mViewStopRun);
        }
        DestroyAnim();
    }

    /**
     * Hides four firework views and stops whichever drawables have been started. Both the 6000 ms
     * stop callback and DestroyView call it.
     */
    private void DestroyAnim() {
        mChengbao_yanhua1.setVisibility(View.GONE);
        mChengbao_yanhua2.setVisibility(View.GONE);
        mChengbao_yanhua3.setVisibility(View.GONE);
        mChengbao_yanhua4.setVisibility(View.GONE);
        if (mAnimationDrawable0 != null) {
            mAnimationDrawable0.stop();
        }
        if (mAnimationDrawable1 != null) {
            mAnimationDrawable1.stop();
        }
        if (mAnimationDrawable2 != null) {
            mAnimationDrawable2.stop();
        }

        if (mAnimationDrawable3 != null) {
            mAnimationDrawable3.stop();
        }
        if (mAnimationDrawable4 != null) {
            mAnimationDrawable4.stop();
        }
    }

    @Override
    public ChengBoAnim setAnimListener(BaseAnimListener animListener) {
        this.animListener = animListener;
        return this;
    }
}
