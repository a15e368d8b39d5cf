// Stand-in for ExoPlayer r2.0.x (not served here): the members this app calls.
package com.google.android.exoplayer2.ui;

public class PlaybackControlView {
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
