/*
 * The app's one shared MediaPlayer, used for the sound of gift animations.
 */
package com.brasabex.androidv4.util;

import android.media.MediaPlayer;

public class MediaPlayerUtils {
    private static final MediaPlayerUtils SINGLETON = new MediaPlayerUtils();
    private final MediaPlayer player = new MediaPlayer();

    public static MediaPlayerUtils getSingleton() {
        return SINGLETON;
    }

    public MediaPlayer getPlayer() {
        return player;
    }
}
