/*
 * A message strip that slides in at the top or bottom, stays for a given time and slides out. It
 * is shown either inside a container of the current screen, or, from a plain Context, in its own
 * window through FloatWindowService so it can appear outside the app.
 */
package com.brasabex.androidv4.widget.view.toast;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Toast extends FrameLayout {

    public enum Position {TOP, BOTTOM}

    /**
     * Each slide, in and out, lasts 300 ms.
     */
    private static final long ANIM_TIME = 300;
    private final TextView mText;
    private Position mPosition = Position.TOP;
    /**
     * This is how long the strip stays between sliding in and sliding out.
     */
    private long mTime = 2000;
    /**
     * This is set only by the Context-based make. When it is non-null, show forwards to
     * FloatWindowService instead of animating this view.
     */
    private Context mServiceContext;
    private String mContent;
    private int mBackgroundColor;
    private int mTextColor;

    public Toast(Context context) {
        this(context, null);
    }

    public Toast(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setPadding(pad, pad, pad, pad);
        mText.setTextColor(0xFFFFFFFF);
        setBackgroundColor(0xCC000000);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The toast is attached at once, full width and pinned to the top or bottom of the container.
     * show then hides it until its delay passes.
     */
    protected static Toast make(Position position, ViewGroup container, String content, long time) {
        Toast toast = new Toast(container.getContext());
        toast.setText(content);
        toast.setPosition(position);
        toast.setTime(time);
        container.addView(toast, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                position == Position.BOTTOM ? Gravity.BOTTOM : Gravity.TOP));
        return toast;
    }

    /**
     * The toast is not attached anywhere; only its settings are sent on to the service in show.
     */
    protected static Toast make(Position position, Context context, String content, long time) {
        Toast toast = new Toast(context);
        toast.mServiceContext = context;
        toast.setText(content);
        toast.setPosition(position);
        toast.setTime(time);
        return toast;
    }

    public void setText(String content) {
        mContent = content;
        mText.setText(content);
    }

    public void setPosition(Position position) {
        mPosition = position;
    }

    public void setTime(long time) {
        mTime = time;
    }

    public void setBackground(int color) {
        mBackgroundColor = color;
        setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        mTextColor = color;
        mText.setTextColor(color);
    }

    public void show(long delay) {
        if (mServiceContext != null) {
            // The values are sent as extras. Position is an enum and so goes through as
            // Serializable.
            mServiceContext.startService(new Intent(mServiceContext, FloatWindowService.class)
                    .putExtra("delay", delay).putExtra("time", mTime)
                    .putExtra("backgroundColor", mBackgroundColor).putExtra("textColor", mTextColor)
                    .putExtra("position", mPosition).putExtra("message", mContent));
            return;
        }
        // Hiding the view first keeps it from showing at its resting place before the slide
        // starts.
        setVisibility(INVISIBLE);
        postDelayed(() -> {
            // Height is read after the delay, once layout has run. Top toasts start at −height and
            // bottom toasts at +height. If the height is still 0, no slide is visible.
            float from = mPosition == Position.BOTTOM ? getHeight() : -getHeight();
            setTranslationY(from);
            setVisibility(VISIBLE);
            // The animation slides in, waits mTime, slides back out and then detaches. With the
            // defaults that is 300 + 2000 + 300 = 2600 ms after the delay.
            animate().translationY(0).setDuration(ANIM_TIME).withEndAction(() ->
                    animate().translationY(from).setStartDelay(mTime).setDuration(ANIM_TIME).withEndAction(() -> {
                        ViewGroup parent = (ViewGroup) getParent();
                        // A parent tagged "service_parent" is a window of its own and is removed
                        // through WindowManager. Any other parent only loses this child.
                        if ("service_parent".equals(parent.getTag())) {
                            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(parent);
                        } else {
                            parent.removeView(this);
                        }
                    }).start()).start();
        }, delay);
    }
}
