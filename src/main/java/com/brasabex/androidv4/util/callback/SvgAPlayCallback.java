/*
 * Plays the first file of the list that the SVGA parser hands over, using the app's single shared
 * MediaPlayer.
 */
package com.brasabex.androidv4.util.callback;

import android.media.MediaPlayer;

import com.brasabex.androidv4.util.MediaPlayerUtils;
import com.opensource.svgaplayer.SVGAParser;

import java.io.File;
import java.util.List;

public class SvgAPlayCallback implements SVGAParser.PlayCallback {


    @Override
    public void onPlay(List<? extends File> list) {
        try {
            if (list.size() == 0) return;
            MediaPlayer player = MediaPlayerUtils.getSingleton().getPlayer();
            // reset returns the shared player to idle, which setDataSource needs even if a
            // previous clip is still playing. Failures are printed and the clip is skipped.
            player.reset();
            player.setDataSource(list.get(0).getAbsolutePath());
            player.prepareAsync();
            player.setOnPreparedListener(mp -> player.start());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
