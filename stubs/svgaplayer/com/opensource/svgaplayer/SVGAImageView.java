// Stand-in for SVGAPlayer (not served here): parses to an empty animation and draws nothing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An empty animation has no frames, so each start finishes at once (reported on the main thread). */
public class SVGAImageView extends ImageView {
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onFinished();
        });
    }

    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) startAnimation();
    }

    public void stopAnimation(boolean clear) {
        if (clear) clear();
    }

    public void clear() {
        setImageDrawable(null);
    }
}
