// Stand-in for ExoPlayer r2.0.x (not served here): the members this app calls; it plays nothing.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArraySet;

/** Walks the state changes of a player (buffering, ready, ended for a non-looping source) on the main thread without decoding. */
public class SimpleExoPlayer implements ExoPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private MediaSource source;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private VideoListener videoListener;

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        source = mediaSource;
        report(STATE_BUFFERING);
        if (playWhenReady) {
            play();
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (playWhenReady && state == STATE_BUFFERING) {
            play();
        }
    }

    private void play() {
        report(STATE_READY);
        if (!(source instanceof LoopingMediaSource)) {
            report(STATE_ENDED);
        }
    }

    private void report(int newState) {
        state = newState;
        boolean ready = playWhenReady;
        handler.post(() -> {
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(ready, newState);
            }
        });
    }

    /**
     * The window and position are ignored, so no seek happens in this stub, while ExoPlayer moves
     * playback there.
     */
    @Override
    public void seekTo(int windowIndex, long positionMs) {
    }

    @Override
    public void stop() {
        source = null;
        if (state != STATE_IDLE) {
            report(STATE_IDLE);
        }
    }

    @Override
    public void release() {
        source = null;
        state = STATE_IDLE;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The stream type is ignored here, while ExoPlayer applies it to its audio output.
     */
    public void setAudioStreamType(int audioStreamType) {
    }

    /** Stored only: frames are never decoded here, so no size is reported. */
    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public interface VideoListener {
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }
}
