/*
 * Queues nobility-user banners and plays them one at a time. addAnimList enqueues a TallGradeBean
 * and starts the head of the queue when no banner is running. showAnim fills the texts and runs a
 * slide-in, drift and slide-out set. Its end callback clears isToAnim and calls addAnimList(null)
 * to pull the next bean. The banner's vertical offset comes from height, which setSoftKeyBoard
 * moves for the soft keyboard and which is read each time a banner starts.
 */
package app.io.vellenor.anim;

import android.app.Activity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.io.vellenor.anim.bean.TallGradeBean;
import app.io.vellenor.anim.utils.AnimDisplayUtil;

import io.vellenor.anim.R;

import java.util.ArrayList;

/**
 * 贵族显示的动画类
 */
public class nobilityUserAnim {

    /**
     * Type codes for setSoftKeyBoard; any other value leaves height unchanged.
     */
    public static final int showSoftKeyBoard = 5;//show
    public static final int hideSoftKeyBoard = 4;// hide
    private static final int NOTIFYLIVEANIM = 1;

    private View mView;
    private TranslateAnimation mAnimEnter;
    private TranslateAnimation mAnimStop;
    private TranslateAnimation mAnimLeave;
    private AnimationSet mSet;
    private final Activity activity;
    private int winHeight;
    private int winWidth;

    /**
     * Added back to the window height while the keyboard shows; a hide call overwrites it with the
     * softheight passed in.
     */
    private int softErrorHeight = 60;
    private int height;

    /**
     * FIFO queue: the head is shown and then removed, so beans play in the order added.
     */
    ArrayList<TallGradeBean> list = new ArrayList<TallGradeBean>();
    private TextView mTv_name;
    private TextView tv_grade;
    private BaseAnimListener animListener;
    /**
     * msgHeight plus commUserHeight, in dp, set how far above height the banner sits.
     */
    private int msgHeight = 231;
    private int commUserHeight = 0;
    private int AnimStopWidth = 40;
    private TextView mTv_go_to;
    private final String goTOText;
    private RelativeLayout rl_nobility_user;

    @SuppressWarnings("deprecation")
    public nobilityUserAnim(Activity activity, String goTOText, int drawBackRes){
    	mView = LayoutInflater.from(activity).inflate(R.layout.anim_nobility_user, null);
    	mView.setVisibility(View.GONE);
        this.goTOText = goTOText;
        this.activity = activity;
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        winWidth = defaultDisplay.getWidth();
        winHeight = defaultDisplay.getHeight();
        height = winHeight;
        mTv_name = (TextView) mView.findViewById(R.id.tv_name);
        tv_grade = (TextView) mView.findViewById(R.id.tv_grade);
        mTv_go_to = (TextView) mView.findViewById(R.id.tv_go_to);
        rl_nobility_user = (RelativeLayout) mView.findViewById(R.id.rl_nobility_user);
        rl_nobility_user.setBackgroundResource(drawBackRes);
    }

    public void addAnimList(TallGradeBean bean){
        if (bean != null){
            list.add(bean);
        }
        // While a banner is running, new beans only wait in the queue; the end callback pulls them
        // later.
        if (isToAnim){
            return;
        }else if (list != null && list.size() != 0){
	         isToAnim = true;
	         showAnim(list.get(0));
	         list.remove(0);
        }
    }

    public View getView(){
        return mView;
    }

    private boolean isToAnim;
    private void showAnim(TallGradeBean bean) {
    	mView.setVisibility(View.VISIBLE);
        mTv_go_to.setText(goTOText);
        mTv_name.setText(bean.nickname);
        tv_grade.setText(bean.level);
        //TextSize
        mTv_name.setTextSize(13f);

        //动画
        int distance = AnimDisplayUtil.dip2px(activity, msgHeight + commUserHeight);

        // Timeline of the set: enter slides from winWidth to 40 px over 0–200 ms, stop drifts 40
        // to 0 over 200–3200 ms, and leave exits to -winWidth over 3200–3400 ms.
        mAnimEnter = new TranslateAnimation(winWidth, AnimStopWidth , height-distance, height-distance);
        mAnimEnter.setDuration(200);
        mAnimEnter.setInterpolator(new DecelerateInterpolator());

        mAnimStop = new TranslateAnimation(AnimStopWidth, 0, 0, 0);
        mAnimStop.setDuration(3000);
        mAnimStop.setStartOffset(200);
        mAnimStop.setInterpolator(new DecelerateInterpolator(2f));

        mAnimLeave = new TranslateAnimation(0, -winWidth, 0, 0);
        mAnimLeave.setDuration(200);
        mAnimLeave.setStartOffset(3200);
        mAnimLeave.setInterpolator(new DecelerateInterpolator(2f));

        mSet = new AnimationSet(true);
        mSet.addAnimation(mAnimEnter);
        mSet.addAnimation(mAnimStop);
        mSet.addAnimation(mAnimLeave);
        mView.setAnimation(mSet);
        mSet.setAnimationListener(new Animation.AnimationListener() {
                                      @Override
                                      public void onAnimationStart(Animation animation) {
                                          // isToAnim is already true when the set is scheduled,
                                          // stays true while it runs, and is false again at its end.
                                          isToAnim = true;
                                      }
                                      @Override
                                      public void onAnimationRepeat(Animation animation) {
                                      }
                                      @Override
                                      public void onAnimationEnd(Animation animation) {
                                    	  mView.setVisibility(View.GONE);
                                          isToAnim = false;
                                          // Passing null adds nothing but re-runs the queue check,
                                          // so the next waiting bean starts right after this one
                                          // ends.
                                          addAnimList(null);
                                      }
                                  });
        mSet.start();
    }

    /**
     * The layout argument is only checked for null; the queue is cleared only when it and mView
     * are non-null, and the view is never removed from it.
     */
    public void DestroyView(FrameLayout layout){
        if (layout != null && mView != null){
            list.clear();
        }
        mView.clearAnimation();
        isToAnim = false;
    }

    /**
     *
     * @param type SoftInputView switch
     * @param softheight SoftInputView'Height
     */
    public void setSoftKeyBoard(int type , int softheight){
        if (type == showSoftKeyBoard){
            // Example: with winHeight 1920, softheight 800 and softErrorHeight 60, height becomes
            // 1180, moving banners above the keyboard.
            height = winHeight - softheight + softErrorHeight;
        }else if (type == hideSoftKeyBoard){
            softErrorHeight = softheight;
            height = winHeight;
        }
        if (mView != null){
            // invalidate only redraws; a banner already running keeps its old offset, because the
            // translation is computed in showAnim.
            mView.invalidate();
        }
    }
}
