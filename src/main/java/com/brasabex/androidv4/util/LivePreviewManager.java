/*
 * Keeps two Tencent live players, left and right, in a lazily created singleton and plays stream
 * previews into a video view that it adds to a caller's layout. previewLive stops the chosen
 * player, shrinks its render view, attaches a TXCloudVideoView and starts playback. A shared
 * observer restores the view to full size once video plays. changePlayState pauses or resumes both
 * players, and stopPlayer stops both and detaches their views.
 */
package com.brasabex.androidv4.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.brasabex.androidv4.App;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.reflect.Field;

import vellenor.lib.utils.LogUtils;

public class LivePreviewManager {

    /**
     * init creates this instance once and keeps it for the process, so later init calls do
     * nothing.
     */
    private static LivePreviewManager manager;
    /**
     * The id is generated once, so every root uses the same id. This lets getVideoView find the
     * view it added earlier instead of adding another one.
     */
    private static final int VIDEO_VIEW_ID = View.generateViewId();
    private V2TXLivePlayer playerLeft, playerRight;
    /**
     * Caches a reflective handle to V2TXLivePlayerImpl's "mView" field, looked up on first use in
     * setVideoViewVisibility.
     */
    private Field mViewField;

    public static void init(Context context) {
        if (manager == null) {
            manager = new LivePreviewManager();
            manager.initLivePlayer(context);
        }
    }

    private void initLivePlayer(Context context) {
        playerLeft = new V2TXLivePlayerImpl(context);
        playerRight = new V2TXLivePlayerImpl(context);
        // Both players start with audio paused, and nothing in this class resumes it.
        playerLeft.pauseAudio();
        playerRight.pauseAudio();
        // One observer serves both players. The player argument tells it which render view to
        // enlarge when frames start playing.
        V2TXLivePlayerObserver observer = new V2TXLivePlayerObserver() {
            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlaying, Bundle extraInfo) {
                super.onVideoPlaying(player, firstPlaying, extraInfo);
                LogUtils.e("LivePreviewManager onVideoPlaying " + firstPlaying + " " + player);
                setVideoViewVisibility(player, true);
            }
        };
        playerLeft.setObserver(observer);
        playerRight.setObserver(observer);
    }

    public static LivePreviewManager getInstance() {
        // getInstance creates the players with the application context if needed, so callers never
        // have to call init first.
        init(App.getAppContext());
        return manager;
    }


    public void changePlayState(boolean restart) {
        LogUtils.e("LivePreviewManager changePlayState " + restart);
        if (restart) {
            playerLeft.resumeVideo();
            playerRight.resumeVideo();
        } else {
            playerLeft.pauseVideo();
            playerRight.pauseVideo();
        }
        // The size follows restart: resumed players go full size and paused players shrink to 1x1.
        setVideoViewVisibility(playerLeft, restart);
        setVideoViewVisibility(playerRight, restart);
    }

    public boolean stopPlayer() {
        // Playing state is read before stopping, so the return value reports whether either player
        // was playing when the call came in.
        boolean isPlaying = isPlaying();
        playerLeft.stopPlay();
        playerRight.stopPlay();
        // The cast selects the TXCloudVideoView overload, which detaches the render view from each
        // player.
        playerLeft.setRenderView((TXCloudVideoView) null);
        playerRight.setRenderView((TXCloudVideoView) null);
        LogUtils.e("LivePreviewManager stopPlayer " + isPlaying);
        return isPlaying;
    }

    public void previewLive(Context context, ViewGroup root, int index, boolean left, String url) {
        LogUtils.e("LivePreviewManager previewLive " + (left ? "left" : "right") + " " + url);
        V2TXLivePlayer player = left ? playerLeft : playerRight;
        player.stopPlay();
        // Stopping and shrinking happen before input checks, so even a rejected call leaves the
        // chosen player stopped and hidden.
        setVideoViewVisibility(player, false);
        if (context == null || root == null || TextUtils.isEmpty(url)) {
            LogUtils.e("LivePreviewManager previewLive error  return");
            return;
        }
        // If getVideoView returns null because index is negative, nothing is played.
        TXCloudVideoView videoView = getVideoView(context, root, index);
        if (videoView != null) {
            player.setRenderView(videoView);
            LogUtils.e("LivePreviewManager previewLive startPlay : " + (left ? "left" : "right") + " " + url);
            // This does the same as calling startLivePlay on player, which already refers to the
            // chosen side.
            if (left) {
                playerLeft.startLivePlay(url);
            } else {
                playerRight.startLivePlay(url);
            }
        }
    }


    public TXCloudVideoView getVideoView(Context context, ViewGroup root, int index) {
        // A null context or root, or a negative index, returns null without touching the layout.
        if (context == null || root == null || index < 0) return null;
        TXCloudVideoView txCloudVideoView = root.findViewById(VIDEO_VIEW_ID);
        if (txCloudVideoView == null) {
            txCloudVideoView = new TXCloudVideoView(context);
            txCloudVideoView.setId(VIDEO_VIEW_ID);
            txCloudVideoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The view is inserted just after the child at index. addView throws
            // IndexOutOfBoundsException if index + 1 exceeds the root's child count.
            root.addView(txCloudVideoView, index + 1);
        }
        return txCloudVideoView;
    }

    public void setVideoViewVisibility(V2TXLivePlayer player, boolean flag) {
        LogUtils.e("LivePreviewManager setVideoViewVisibility : " + flag);
        try {
            if (player != null) {
                // 通过反射取得播放器内部的渲染视图
                if (mViewField == null) {
                    // Any failure, such as a missing field or a view that is not a View, falls
                    // into the empty catch. In that case the size simply stays unchanged.
                    mViewField = V2TXLivePlayerImpl.class.getDeclaredField("mView");
                    mViewField.setAccessible(true);
                }
                View view = (View) mViewField.get(player);
                if (view != null) {
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Hidden means 1x1 pixels rather than a visibility flag. The existing params
                    // object is changed in place.
                    layoutParams.width = flag ? ViewGroup.LayoutParams.MATCH_PARENT : 1;// 直播预览
                    layoutParams.height = flag ? ViewGroup.LayoutParams.MATCH_PARENT : 1;// 直播预览
                    view.setLayoutParams(layoutParams);
                }
            }
        } catch (Exception e) {
        }
    }

    public boolean isPlaying() {
        // The non-short-circuit | calls isPlaying on both players. The result is true if either
        // one is playing.
        if ((playerLeft.isPlaying() | playerRight.isPlaying()) != 0) {
            return true;
        } else {
            return false;
        }
    }
}
