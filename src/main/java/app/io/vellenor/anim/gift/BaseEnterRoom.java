/*
 * Shows a queued entrance banner for users joining a room, one TallGradeBean at a time. Each
 * banner slides in from the right, stays about three seconds, then slides off to the left.
 * Subclasses supply the layout, bind its widgets in initView and fill it per bean in setViewData,
 * optionally returning an AnimationDrawable that is stopped when the banner ends. addAnimList
 * feeds the queue, and the animation's end callback calls it again with null to play the next
 * bean. setSoftKeyBoard shifts the vertical position used by later banners.
 */
package app.io.vellenor.anim.gift;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.io.vellenor.anim.BaseAnimListener;
import app.io.vellenor.anim.bean.TallGradeBean;
import app.io.vellenor.anim.observer.GiftObserver;
import app.io.vellenor.anim.utils.AnimDisplayUtil;

import java.util.ArrayList;

public abstract class BaseEnterRoom {
    private BaseAnimListener animListener;
    private final FrameLayout mRootView;
    private View mView;
    /**
     * Subclass initView replaces this before the constructor tags mView. This lets a common banner
     * and a moto banner share one root view without one blocking the other.
     */
    protected String viewTag = "viewTag";
    protected static String commonViewTag = "CommonViewTag";
    protected static String motoViewTag = "motoViewTag";
    private final Context mContext;
    private int softErrorHeight = 60;
    protected int mMessageViewHeight;
    private TextView mTv_name;
    private TextView mTv_go_to;
    private TextView tv_grade;
    public ArrayList<TallGradeBean> list = new ArrayList<>();
    /**
     * True from the animation's start until its end. While it is set, new beans wait in list.
     */
    private boolean isToAnim;

    /**
     * 消息高度+头像高度，根据view定制这两个值
     */
    protected int msgHeight = 231;
    private int commUserHeight = 0;
    private AnimationDrawable mAnimationDrawable;
    private TranslateAnimation mAnimEnter;
    private TranslateAnimation mAnimStop;
    private TranslateAnimation mAnimLeave;
    private AnimationSet mSet;
    private int AnimStopWidth = 40;
    private boolean isAddView;
    protected int winWidth, winHeight, height;

    public BaseEnterRoom(Context context, FrameLayout rootView) {
        mContext = context;
        mRootView = rootView;
        Display display = GiftObserver.appObserver.getCurrentWindowManager().getDefaultDisplay();
        winWidth = display.getWidth();
        winHeight = display.getHeight();
        height = winHeight;
        // initView is called from this constructor, so subclass fields it assigns must not have
        // initializers. Those initializers run after super returns and would overwrite the values.
        mView = LayoutInflater.from(context).inflate(getViewRes(), null);
        initView(mView);
        mView.setTag(viewTag);
    }

    public void addAnimList(TallGradeBean bean) {
        if (bean != null)
            list.add(bean);
        // While a banner plays, the bean only joins the queue. Otherwise the oldest bean is shown
        // and removed, so passing null just advances the queue.
        if (isToAnim)
            return;
        if (list != null && list.size() != 0) {
            showAnim(list.get(0));
            list.remove(0);
        }
    }

    public View getView() {
        return mView;
    }


    private static final int NOTIFYLIVEANIM = 1;
    public static final int showSoftKeyBoard = 5;
    public static final int hideSoftKeyBoard = 4;

    /**
     * 播放入场动画：滑入、停留、滑出
     *
     * @param bean
     */
    private void showAnim(TallGradeBean bean) {
        mView.setVisibility(View.VISIBLE);
        // The view is added only when nothing with its tag is attached; later banners reuse it.
        if (mRootView.findViewWithTag(viewTag) == null) {
            mRootView.addView(mView);
        }

        mAnimationDrawable = setViewData(mView, bean);
        // The banner's Y is the current height minus the message height in pixels. For example, if
        // dip2px gives 693 px for 231 dp, a 1920 px window places it at 1920 - 693 = 1227.
        mMessageViewHeight = AnimDisplayUtil.dip2px(mContext,
                msgHeight + commUserHeight);
        // Timeline: slide from winWidth to x 40 in 200 ms; move toward 0 over 3000 ms starting at
        // 200 ms; leave toward -winWidth over 200 ms starting at 3200 ms. That is about 3400 ms in
        // all.
        mAnimEnter = new TranslateAnimation(Animation.ABSOLUTE, winWidth,
                Animation.ABSOLUTE, AnimStopWidth, Animation.ABSOLUTE, height
                - mMessageViewHeight, Animation.ABSOLUTE, height
                - mMessageViewHeight);
        mAnimEnter.setDuration(200);
        mAnimEnter.setInterpolator(new DecelerateInterpolator());

        mAnimStop = new TranslateAnimation(Animation.ABSOLUTE,
                AnimStopWidth, Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
                0, Animation.ABSOLUTE, 0);
        mAnimStop.setDuration(3000);
        mAnimStop.setStartOffset(200);
        mAnimStop.setInterpolator(new DecelerateInterpolator(2f));

        mAnimLeave = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -winWidth, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0);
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
            public void onAnimationStart(Animation arg0) {
                isToAnim = true;
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // The view is hidden rather than removed, so it stays attached for the next
                // banner. addAnimList(null) then plays the next queued bean, if any.
                isToAnim = false;
                mView.setVisibility(View.INVISIBLE);
                if (mAnimationDrawable != null)
                    mAnimationDrawable.stop();
                addAnimList(null);
            }
        });
        isToAnim = true;
        mSet.start();
    }

    public abstract int getViewRes();

    protected abstract void initView(View view);

    public abstract AnimationDrawable setViewData(View view, TallGradeBean bean);


    /**
     * Does nothing when rootView or mView is null, and queued beans then stay in place.
     */
    public void DestroyView(FrameLayout rootView) {

        if (rootView != null && mView != null) {
            list.clear();
            rootView.removeView(mView);
            mView.clearAnimation();
            isToAnim = false;
        }
    }

    /**
     * Only changes height, which is read when the next banner's animations are built, so a banner
     * already playing keeps its position. For example, showing with a keyboard of 800, winHeight
     * 1920 and the default softErrorHeight 60 gives 1180. Hiding stores the passed height as
     * softErrorHeight for the next show.
     */
    public void setSoftKeyBoard(int handlerWhat, int softKeyBoardHeight) {
        if (handlerWhat == showSoftKeyBoard) {
            height = winHeight - softKeyBoardHeight + softErrorHeight;

        } else if (handlerWhat == hideSoftKeyBoard) {
            softErrorHeight = softKeyBoardHeight;
            height = winHeight;
        }

        if (mView != null)
            mView.invalidate();
    }
}
