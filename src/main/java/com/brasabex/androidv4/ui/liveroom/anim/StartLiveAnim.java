/*
 * Controls the pre-broadcast overlay that is inflated into the supplied FrameLayout: a loading bar
 * with text, and a 3-2-1 countdown label. Each public method switches view visibility, then
 * notifies the optional StartLiveListenter. Each returns this so calls can be chained.
 * startTimeAnim chains three scalesmall animations through their end callbacks and changes the
 * label between them. The last one calls stopTimeAnim, so the listener hears stopTimeAnim only
 * once the countdown finishes.
 */
package com.brasabex.androidv4.ui.liveroom.anim;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;

public class StartLiveAnim {
    private final FrameLayout fl;
    private final View mView;
    private final ProgressBar mProgressBar;
    private final TextView mTv_pbText;
    private final TextView mTv_start_live;

    public StartLiveAnim(FrameLayout fl) {
        this.fl = fl;

        // Attached as soon as this is built; the bar stays hidden until startBar.
        mView = LayoutInflater.from(App.getAppContext()).inflate(R.layout.live_count_down, null);
        fl.addView(mView);
        mProgressBar = (ProgressBar) mView.findViewById(R.id.pb_load_2);
        mTv_pbText = (TextView) mView.findViewById(R.id.pb_text);
        mTv_start_live = (TextView) mView.findViewById(R.id.start_live_text);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Optional, and every call checks it for null. It must be set before a state call for that
     * call to be reported.
     */
    private StartLiveListenter startLiveListenter;

    /**
     * 开始 等待进度条
     */
    public StartLiveAnim startBar() {
        // Shows the bar and its text; the countdown label keeps its current visibility.
        mTv_pbText.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        if (startLiveListenter != null) {
            startLiveListenter.startBar();
        }
        return this;
    }

    /**
     * 停止 等待进度条
     */
    public StartLiveAnim stopBar() {
        // Hides only the bar and its text, leaving the countdown label alone.
        mTv_pbText.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        if (startLiveListenter != null) {
            startLiveListenter.stopBar();
        }
        return this;
    }


    /**
     * 停止计数动画
     */
    public StartLiveAnim stopTimeAnim() {
        // Hides the whole overlay. Also reached from the last countdown stage, so the listener is
        // told when the countdown ends by itself.
        mTv_pbText.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mTv_start_live.setVisibility(View.GONE);
        if (startLiveListenter != null) {
            startLiveListenter.stopTimeAnim();
        }
        return this;
    }


    /**
     * 开始计数动画
     */
    public StartLiveAnim startTimeAnim() {
        // Hides the bar so only the countdown label shows.
        mTv_pbText.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mTv_start_live.setVisibility(View.VISIBLE);
        if (startLiveListenter != null) {
            startLiveListenter.startTimeAnim();
        }

        // "3" is shown during the first stage, and each end callback writes the next number.
        mTv_start_live.setText("3");
        final Animation anim = AnimationUtils.loadAnimation(App.getAppContext(), R.anim.scalesmall);
        // Without fill-after, the label drops back to its normal scale before the next number
        // starts.
        anim.setFillAfter(false);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTv_start_live.setText("2");
                // A fresh instance for each stage, so each has its own listener.
                final Animation anim2 = AnimationUtils.loadAnimation(App.getAppContext(), R.anim.scalesmall);
                anim2.setFillAfter(false);

                anim2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mTv_start_live.setText("1");
                        Animation anim3 = AnimationUtils.loadAnimation(App.getAppContext(), R.anim.scalesmall);
                        anim3.setFillAfter(false);

                        anim3.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // 停止
                                mTv_start_live.setVisibility(View.GONE);
                                // Final stage: hides the overlay and notifies the listener through
                                // the shared stop path.
                                stopTimeAnim();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        // Clears the finished animation before starting the next stage on the same
                        // view.
                        mTv_start_live.clearAnimation();
                        mTv_start_live.startAnimation(anim3);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                mTv_start_live.clearAnimation();
                mTv_start_live.startAnimation(anim2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Only the first stage starts here. The later ones start from end callbacks, so this
        // method returns before the countdown finishes.
        mTv_start_live.startAnimation(anim);

        return this;
    }


    /**
     * Lets the caller follow the overlay's state changes, which are reported after the views
     * change.
     */
    public interface StartLiveListenter {

        void startBar();

        void stopBar();

        void stopTimeAnim();

        void startTimeAnim();
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off.
     */
    public void setOnStartLiveListenter(StartLiveListenter startLiveListenter) {
        this.startLiveListenter = startLiveListenter;
    }

}
