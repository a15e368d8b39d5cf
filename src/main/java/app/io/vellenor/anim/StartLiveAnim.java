/*
 * Runs the pre-live overlay inside a caller-supplied FrameLayout. The constructor inflates the
 * countdown view and adds it right away, giving the progress bar the supplied drawable and label.
 * startBar and stopBar toggle the loading bar. startTimeAnim hides the bar and counts 3, 2, 1 with
 * chained scalesmall animations, then calls stopTimeAnim, which removes the overlay. Each public
 * step also calls the matching method of the optional StartLiveListenter; set the listener first
 * so no step is missed.
 */
package app.io.vellenor.anim;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.vellenor.anim.R;

public class StartLiveAnim {

    /**
     * One callback per public step, each fired after that step changes visibility and before it
     * returns or starts animating.
     */
    public interface StartLiveListenter {
        void stopTimeAnim();
        void stopBar();
        void startBar();
        void startTimeAnim();
    }

    private FrameLayout fl;
    private View mView;
    private ProgressBar mProgressBar;
    private TextView mTv_pbText;
    private TextView mTv_start_live;
    private Context context;

    public StartLiveAnim(Context context , FrameLayout fl , Drawable d , String text){
        this.context = context;
        this.fl = fl;
        mView = LayoutInflater.from(context).inflate(R.layout.live_count_down, null);
        // The overlay is in the hierarchy from construction on; only stopTimeAnim removes it
        // again.
        fl.addView(mView);
        mProgressBar = (ProgressBar) mView.findViewById(R.id.pb_load_2);
        mProgressBar.setIndeterminateDrawable(d);

        mTv_pbText = (TextView) mView.findViewById(R.id.pb_text);
        mTv_pbText.setText(text);
        mTv_start_live = (TextView) mView.findViewById(R.id.start_live_text);
    }

    public StartLiveAnim startBar(){
        mTv_pbText.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        if (startLiveListenter != null){
            startLiveListenter.startBar();
        }
        return this;
    }
    public StartLiveAnim stopBar(){
        // stopBar only hides the bar and its label; unlike stopTimeAnim, it leaves the overlay
        // attached.
        mTv_pbText.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        if (startLiveListenter != null){
            startLiveListenter.stopBar();
        }
        return this;
    }
    public StartLiveAnim stopTimeAnim(){
        mTv_pbText.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mTv_start_live.setVisibility(View.GONE);
        if (startLiveListenter != null){
            startLiveListenter.stopTimeAnim();
        }
        // Removal is the last step, after the listener hears stopTimeAnim, so the listener still
        // sees the overlay attached.
        fl.removeView(mView);
        return this;
    }
    public StartLiveAnim startTimeAnim(){
        mTv_pbText.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mTv_start_live.setVisibility(View.VISIBLE);
        if (startLiveListenter != null){
            startLiveListenter.startTimeAnim();
        }
        /* 倒计时*/
        mTv_start_live.setText("3");
        Animation animation_countDown3 = AnimationUtils.loadAnimation(context, R.anim.scalesmall);
        // With fillAfter false, the text returns to its untransformed state before the next digit
        // is shown.
        animation_countDown3.setFillAfter(false);
        animation_countDown3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                mTv_start_live.setText("2");
                Animation animation_countDown2 = AnimationUtils.loadAnimation(context,R.anim.scalesmall);
                animation_countDown2.setFillAfter(false);
                animation_countDown2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mTv_start_live.setText("1");
                        Animation animation_countDown1 = AnimationUtils.loadAnimation(context, R.anim.scalesmall);
                        animation_countDown1.setFillAfter(false);
                        animation_countDown1.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }
                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // After the last digit the text is hidden; stopTimeAnim then hides
                                // it again, notifies the listener and detaches the overlay.
                                mTv_start_live.setVisibility(View.GONE);
                                stopTimeAnim();
                            }
                        });
                        // The finished animation is cleared from the text view before the next one
                        // is started on it.
                        mTv_start_live.clearAnimation();
                        mTv_start_live.startAnimation(animation_countDown1);
                    }
                });
                mTv_start_live.clearAnimation();
                mTv_start_live.startAnimation(animation_countDown2);
            }
        });
        mTv_start_live.startAnimation(animation_countDown3);
        return this;
    }
    /**
     * Null until setOnStartLiveListenter is called; every step checks it, so the overlay works
     * without one.
     */
    private StartLiveListenter startLiveListenter;
    public void setOnStartLiveListenter(StartLiveListenter startLiveListenter){
        this.startLiveListenter = startLiveListenter;
    }
}
