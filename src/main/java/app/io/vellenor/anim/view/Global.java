/*
 * Global banners: each queued GlobalBean crosses the room from right to left, one at a time, its
 * HTML text over its background colour. GlobalTtAnim runs near the top, GlobalPdAnim below it.
 */
package app.io.vellenor.anim.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedList;

import app.io.vellenor.anim.bean.GlobalBean;
import app.io.vellenor.anim.utils.AnimDisplayUtil;

public abstract class Global {
    private final Activity activity;
    private final FrameLayout parent;
    private final int topDp;
    /**
     * The queue and playing keep each instance to one banner at a time; beans wait here in arrival
     * order.
     */
    private final LinkedList<GlobalBean> queue = new LinkedList<>();
    private boolean playing;

    Global(Activity activity, FrameLayout parent, int topDp) {
        this.activity = activity;
        this.parent = parent;
        this.topDp = topDp;
    }

    public void addAnim(GlobalBean bean) {
        queue.add(bean);
        // Only an idle instance starts at once; otherwise the end of the current banner polls this
        // bean later.
        if (!playing) {
            playNext();
        }
    }

    private void playNext() {
        GlobalBean bean = queue.poll();
        // Goes false when the queue runs dry, so the next addAnim starts playback again.
        playing = bean != null;
        if (bean == null) {
            return;
        }
        FrameLayout banner = new FrameLayout(activity);
        banner.setBackgroundColor(bean.getBackground());
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setSingleLine();
        int pad = AnimDisplayUtil.dip2px(activity, 12);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        text.setText(Html.fromHtml(bean.getHtmlText() == null ? "" : bean.getHtmlText()));
        banner.addView(text);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = AnimDisplayUtil.dip2px(activity, topDp);
        // Added invisible and animated in post, after layout, so getWidth is measured; with width
        // 0 the run would stop at the left edge instead of just past it.
        banner.setVisibility(View.INVISIBLE);
        parent.addView(banner, lp);
        banner.post(() -> {
            banner.setVisibility(View.VISIBLE);
            // From just past the right edge to just past the left: a 1080-px parent and a 600-px
            // banner travel 1680 px in 8 s, 210 px a second.
            ObjectAnimator anim = ObjectAnimator.ofFloat(banner, View.TRANSLATION_X, parent.getWidth(), -banner.getWidth());
            anim.setDuration(8000);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removing first, then playing the next, so two banners of one instance never
                    // overlap.
                    parent.removeView(banner);
                    playNext();
                }
            });
            anim.start();
        });
    }

    public static class GlobalTtAnim extends Global {
        public GlobalTtAnim(Activity activity, FrameLayout parent) {
            // 80 dp from the top, converted with dip2px; GlobalPdAnim uses 130 dp.
            super(activity, parent, 80);
        }
    }

    public static class GlobalPdAnim extends Global {
        public GlobalPdAnim(Activity activity, FrameLayout parent) {
            super(activity, parent, 130);
        }
    }
}
