// Stand-in for ExoPlayer r2.0.x (not served here): the members this app calls; it plays nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {
    private PlaybackControlView.VisibilityListener visibilityListener;
    private boolean controllerShown = true;

    public SimpleExoPlayerView(Context context) {
        super(context);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The player is ignored in this stub, while ExoPlayer attaches it and renders its video.
     */
    public void setPlayer(SimpleExoPlayer player) {
    }

    /** Nothing is rendered here, so the mode has no frame to fit. */
    public void setResizeMode(int resizeMode) {
    }

    public void setControllerVisibilityListener(PlaybackControlView.VisibilityListener listener) {
        visibilityListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        controllerShown = !controllerShown;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChange(controllerShown ? VISIBLE : GONE);
        }
        return true;
    }
}
