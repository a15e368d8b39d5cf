// Stand-in for ExoPlayer r2.0.x (not served here): the members this app calls; it plays nothing.
package com.google.android.exoplayer2;

import android.media.AudioManager;

public final class C {
    public static final int STREAM_TYPE_MUSIC = AudioManager.STREAM_MUSIC;
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    private C() {
    }
}
