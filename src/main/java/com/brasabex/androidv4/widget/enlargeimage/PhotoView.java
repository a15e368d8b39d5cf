/*
 * An ImageView that reports where it sits on screen (getInfo), can grow out of another view's
 * spot when it first lays out (animateFrom), and, once touchEnable(true) is called, zooms between
 * 1x and 3x with a two-finger pinch. Single taps still reach the click listener.
 */
package com.brasabex.androidv4.widget.enlargeimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Pinch zoom changes the view's own scale, not the image matrix, so the zoom clamp and the entry
 * animation share scaleX and scaleY.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private boolean touchEnabled;
    /**
     * A pending start rectangle. The next layout with a non-zero size uses it once, then clears
     * it.
     */
    private ImageInfo fromInfo;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new scale is the current scale times the gesture's factor, clamped to 1..3.
                // At 2.5, a factor of 1.5 gives 3.75, which clamps to 3; at 1, a factor of 0.8
                // stays at 1.
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    /**
     * The view's bounds in window coordinates, which animateFrom on another PhotoView then reads
     * as its start rectangle.
     */
    public ImageInfo getInfo() {
        int[] location = new int[2];
        getLocationInWindow(location);
        return new ImageInfo(new RectF(location[0], location[1], location[0] + getWidth(), location[1] + getHeight()));
    }

    public void touchEnable(boolean enable) {
        touchEnabled = enable;
    }

    public void animateFrom(ImageInfo info) {
        fromInfo = info;
        // The animation waits for the next layout, when the view's size and position are known.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout at zero size keeps fromInfo, so the animation runs on the first layout that has
        // a size.
        if (fromInfo == null || getWidth() == 0 || getHeight() == 0) return;
        RectF from = fromInfo.mRect;
        // Cleared so later layouts do not replay the animation.
        fromInfo = null;
        int[] location = new int[2];
        getLocationInWindow(location);
        // With the pivot at the top-left, scale and translation both line up top-left corners. For
        // a 300 × 200 source at (40, 500) and this view at 1080 × 720 at (0, 300), the scale is
        // about 0.28 each way and the translation is (40, 200).
        setPivotX(0);
        setPivotY(0);
        setScaleX(from.width() / getWidth());
        setScaleY(from.height() / getHeight());
        setTranslationX(from.left - location[0]);
        setTranslationY(from.top - location[1]);
        animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(300)
                .withEndAction(() -> {
                    // The pivot goes back to the centre after the animation, so later pinches zoom
                    // around the middle.
                    setPivotX(getWidth() / 2f);
                    setPivotY(getHeight() / 2f);
                }).start();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events reach the detector only after touchEnable(true).
        if (touchEnabled) {
            scaleDetector.onTouchEvent(event);
            // A second finger or a running scale gesture consumes the event and cancels any long
            // press. A single finger falls through to super, so clicks still work.
            if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
                cancelLongPress();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
