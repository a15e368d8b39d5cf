/*
 * Maps the video player's icon keys to drawables from the current activity's resources; IC_PLAY
 * and any unknown key both give the start icon.
 */
package com.brasabex.androidv4.util.subscribe;

import android.graphics.drawable.Drawable;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;

import io.vellenor.videoplayer.observable.VideoPlayerObservable;

public class VideoPlayerSubscribe implements VideoPlayerObservable {
    @Override
    public Drawable getImageResId(String key) {
        Drawable drawable;
        // Every branch resolves through the current activity, so App must be tracking one when
        // this is called.
        switch (key){
            case "IC_DOT":
                drawable = App.getAppContext().getCurrentActivity().getResources().getDrawable(R.drawable.ic_dot);
                break;
            case "IC_PAUSE":
                drawable = App.getAppContext().getCurrentActivity().getResources().getDrawable(R.drawable.ic_pause);
                break;
            case "IC_PLAY":
                drawable = App.getAppContext().getCurrentActivity().getResources().getDrawable(R.drawable.ic_start);
                break;
            default:
                drawable = App.getAppContext().getCurrentActivity().getResources().getDrawable(R.drawable.ic_start);

        }

        return drawable;
    }
}
