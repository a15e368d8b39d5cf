/*
 * Plays the like-heart effect. Each addHeart call adds a randomly coloured heart at the bottom
 * centre and moves it along a random cubic Bézier curve to the top edge over three seconds while
 * fading it out, then removes it. Calls are independent, so rapid taps run several hearts at once,
 * each with its own animator.
 */
package com.brasabex.androidv4.ui.liveroom.anim.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brasabex.androidv4.R;

import java.util.Random;

/** Like hearts: each addHeart floats a coloured heart from the bottom centre up a random curve, fading out. */
public class ClickLiveView extends RelativeLayout {
    private static final int[] HEARTS = {R.drawable.icon_livelike_redheat, R.drawable.icon_livelike_purpleheat,
            R.drawable.icon_livelike_blueheat, R.drawable.icon_livelike_greenheat, R.drawable.icon_livelike_yellowheat};
    private static final long DURATION = 3000;

    private final Random random = new Random();

    public ClickLiveView(Context context) {
        super(context);
    }

    public ClickLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeart() {
        // Before layout the size is zero and the random bounds below would be meaningless, so the
        // call is dropped.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        ImageView heart = new ImageView(getContext());
        heart.setImageResource(HEARTS[random.nextInt(HEARTS.length)]);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(heart, params);
        // Zero specs mean unspecified, which gives the drawable's natural size before any layout
        // pass; w and h are then the room left for the heart's top-left corner.
        heart.measure(0, 0);
        int w = getWidth() - heart.getMeasuredWidth();
        int h = getHeight() - heart.getMeasuredHeight();
        // The start matches where the layout rules place the heart, so translation begins at zero.
        // For example, a 300 by 600 view and a 60 by 60 heart give w 240, h 540 and a start of
        // (120, 540).
        PointF start = new PointF(w / 2f, h);
        // c1 lies in the lower half, c2 in the upper half, and end on the top edge. max(1, …)
        // keeps nextInt's bound positive when the heart is as large as the view.
        PointF c1 = new PointF(random.nextInt(Math.max(1, w)), random.nextInt(Math.max(1, h / 2)) + h / 2f);
        PointF c2 = new PointF(random.nextInt(Math.max(1, w)), random.nextInt(Math.max(1, h / 2)));
        PointF end = new PointF(random.nextInt(Math.max(1, w)), 0);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            float u = 1 - t;
            float x = u * u * u * start.x + 3 * u * u * t * c1.x + 3 * u * t * t * c2.x + t * t * t * end.x;
            float y = u * u * u * start.y + 3 * u * u * t * c1.y + 3 * u * t * t * c2.y + t * t * t * end.y;
            // The Bézier point is turned into an offset from the heart's laid-out position.
            heart.setTranslationX(x - start.x);
            heart.setTranslationY(y - start.y);
            // Alpha falls linearly from 1 to 0 as t runs from 0 to 1.
            heart.setAlpha(u);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view at the end keeps finished hearts from piling up in the layout.
                removeView(heart);
            }
        });
        animator.start();
    }
}
