/*
 * What the player views ask of the app: their icons (IC_DOT, IC_PAUSE, IC_PLAY).
 */
package io.vellenor.videoplayer.observable;

import android.graphics.drawable.Drawable;

public interface VideoPlayerObservable {
    Drawable getImageResId(String key);
}
