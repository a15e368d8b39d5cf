/*
 * The player view with a centred play/pause button; its icons come from the app's VideoPlayerObservable.
 */
package io.vellenor.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import io.vellenor.videoplayer.observable.VideoPlayerObservable;

public class MyExoPlayerView extends SimpleExoPlayerView {
    /**
     * Static, so one observable serves every instance; until it is set, showButton leaves the icon
     * unchanged.
     */
    private static VideoPlayerObservable observable;
    private final ImageView playButton;
    private SimpleExoPlayer player;
    private boolean playing = true;
    private Listener listener;

    public static void setVideoPlayerObservable(VideoPlayerObservable videoPlayerObservable) {
        observable = videoPlayerObservable;
    }

    public MyExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playButton = new ImageView(context);
        addView(playButton, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Does nothing before a player is attached; otherwise it flips playing, passes it to
        // setPlayWhenReady and swaps the icon.
        playButton.setOnClickListener(v -> {
            if (player != null) {
                playing = !playing;
                player.setPlayWhenReady(playing);
                showButton();
            }
        });
    }

    @Override
    public void setPlayer(SimpleExoPlayer player) {
        super.setPlayer(player);
        this.player = player;
        if (player != null) {
            // Video size changes go to whatever listener is set at that moment, with this view as
            // the third argument.
            player.setVideoListener((width, height, rotation, ratio) -> {
                if (listener != null) {
                    listener.onVideoSizeChanged(width, height, this);
                }
            });
        }
        // Every setPlayer, null included, resets the flag and icon to playing; the player's own
        // playWhenReady is not touched here.
        playing = true;
        showButton();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void showButton() {
        if (observable != null) {
            // Shows the pause icon while playing and the play icon while paused, fetched from the
            // observable by key.
            playButton.setImageDrawable(observable.getImageResId(playing ? "IC_PAUSE" : "IC_PLAY"));
        }
    }

    public interface Listener {
        void onVideoSizeChanged(int width, int height, View view);
    }
}
