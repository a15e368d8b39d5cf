/*
 * Wraps a SimpleExoPlayer that plays one URI, as HLS when linkType is 2 or as a plain extracted
 * media file otherwise, and repeats it in a loop. A constructor stores the target view and
 * callback, then initView builds the player, binds it to whichever view was given and builds the
 * media source without preparing it. playUri must be called next to seek, prepare and start
 * playback, and releasePlayer ends the life cycle. Player state changes and HLS load errors are
 * forwarded to PlayerCallBack, while the other listener methods do nothing.
 */
package io.vellenor.videoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveVideoTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

/**
 * Registers itself as both the player event listener and the adaptive source listener, so one
 * object routes every forwarded event to playerCallBack.
 */
public class BasePlayer implements ExoPlayer.EventListener, AdaptiveMediaSourceEventListener {

    /**
     * Created in initView on the constructing thread, so the constructor must run on a thread with
     * a Looper; HLS load events are delivered through it.
     */
    private Handler mainHandler;
    /**
     * The source that playUri actually prepares; it wraps videoSource so playback restarts after
     * each end.
     */
    private LoopingMediaSource loopingVideoSource;
    private SimpleExoPlayer player;
    /**
     * Only one of this and myExoPlayerView is set, depending on which constructor ran.
     */
    private SimpleExoPlayerView simpleExoPlayer;
    private MyExoPlayerView myExoPlayerView;
    /**
     * Set to null by releasePlayer, which is why every use of the callback is null-checked.
     */
    private PlayerCallBack playerCallBack;
    private MediaSource videoSource;

    /**
     * @param playerView 布局中的playerview
     * @param linkUrl 媒体资源的链接(本地或者网络)
     * @param linkType
     *            类型 == 2 为HLS(m3u8)视频
     *            其他类型为普通媒体文件
     */
    @Deprecated
    public BasePlayer(Context context, SimpleExoPlayerView playerView, Uri linkUrl, PlayerCallBack playerCallBack, int linkType) {
        // The fields are assigned before initView because it reads the view fields to decide which
        // view receives the player.
        this.simpleExoPlayer = playerView;
        this.playerCallBack = playerCallBack;
        initView(context, linkUrl, linkType, "default");
    }
    public BasePlayer(Context context, SimpleExoPlayerView playerView, Uri linkUrl, PlayerCallBack playerCallBack, int linkType, String defaultType) {
        this.simpleExoPlayer = playerView;
        this.playerCallBack = playerCallBack;
        initView(context, linkUrl, linkType, defaultType);
    }

    /**
     * Same as the deprecated constructor above but binds the player to a MyExoPlayerView.
     */
    @Deprecated
    public BasePlayer(Context context, MyExoPlayerView playerView,Uri linkUrl, PlayerCallBack playerCallBack, int linkType) {
        this.myExoPlayerView = playerView;
        this.playerCallBack = playerCallBack;
        initView(context, linkUrl, linkType, "default");
    }
    public BasePlayer(Context context, MyExoPlayerView playerView,Uri linkUrl, PlayerCallBack playerCallBack, int linkType, String defaultType) {
        this.myExoPlayerView = playerView;
        this.playerCallBack = playerCallBack;
        initView(context, linkUrl, linkType, defaultType);
    }

    private void initView(final Context context, Uri linkUrl, final int linkType, String defaultType) {
        // 获取主线程的handler
        mainHandler = new Handler();
        // 测量带宽
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // 自适应视频轨道选择
        AdaptiveVideoTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveVideoTrackSelection.Factory(bandwidthMeter);
        // 创建播放器
        player = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector(videoTrackSelectionFactory), new DefaultLoadControl());
        // 绑定播放器视图
        if (null == myExoPlayerView) {
            // myExoPlayerView is null only when a SimpleExoPlayerView constructor ran, so the view
            // passed there receives the player.
            simpleExoPlayer.setPlayer(player);
        } else {
            myExoPlayerView.setPlayer(player);
        }
        // 媒体传输速度
        DefaultBandwidthMeter mBandwidthMeter = bandwidthMeter;
        // 创建视频源
        if (2 == linkType) {
            // 如果是M3u8地址
            DefaultHttpDataSourceFactory m3u8Factory = new DefaultHttpDataSourceFactory(Util.getUserAgent(context, defaultType), mBandwidthMeter);
            // Passes mainHandler and this as the event listener, so HLS load events such as
            // onLoadError arrive on the constructing thread; these downloads are measured by
            // mBandwidthMeter, the same meter used for track selection.
            videoSource = new HlsMediaSource(linkUrl, m3u8Factory, 5, mainHandler, this);
        } else {
            // Any linkType other than 2, for example 0 or 1, takes this path, and
            // DefaultDataSourceFactory serves both local and network URIs.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, defaultType), mBandwidthMeter);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // The handler and listener are null, so this source reports no load events, and
            // onLoadError is reached only for HLS links.
            videoSource = new ExtractorMediaSource(linkUrl, dataSourceFactory, extractorsFactory, null, null);
        }
        // 循环加载播放源
        loopingVideoSource = new LoopingMediaSource(videoSource);
        player.setAudioStreamType(C.STREAM_TYPE_MUSIC); // 音乐后置播放
        // Registering here means state changes triggered by playUri's prepare already reach
        // onPlayerStateChanged.
        player.addListener(this); // 播放器事件监听
    }

    /**
     * 设置播放源, 并且循环播放
     */
    public void playUri() {
        // 定位到第一个窗口的1103ms处
        player.seekTo(0, 1103L);
        // Prepares the looping wrapper rather than videoSource, so the media repeats instead of
        // stopping at its end; it cannot follow releasePlayer.
        player.prepare(loopingVideoSource);
        // Playback starts on its own once the player reaches STATE_READY, which also fires
        // setPlayerStateReady.
        player.setPlayWhenReady(true);
    }

    /**
     * Stops playback but keeps the player, so playUri can prepare it again.
     */
    public void stop() { player.stop(); }

    /**
     * 释放VideoPlayer的资源
     */
    public void releasePlayer() {
        // Releases the player; the field is kept, so the instance cannot be reused afterwards.
        if (null != player){
            player.release();
        }
        if (null != mainHandler) {
            mainHandler = null;
        }
        // Clearing the callback stops any late listener events from reaching the caller.
        if (null != playerCallBack) {
            playerCallBack = null;
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * playWhenReady is ignored; only the buffering, ended and ready states are forwarded, and
     * STATE_IDLE matches no case.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            // 播放器正在加载等待播放资源
            case ExoPlayer.STATE_BUFFERING:
                if (null != playerCallBack) {
                    playerCallBack.setPlayerLoading();
                }
                break;
            // 播放结束
            case ExoPlayer.STATE_ENDED:
                if (null != playerCallBack) {
                    playerCallBack.setPlayerStateEnded();
                }
                break;
            // 播放器准备就绪
            case ExoPlayer.STATE_READY:
                if (null != playerCallBack) {
                    playerCallBack.setPlayerStateReady();
                }
                break;
        }
    }

    /**
     * Playback errors are not forwarded, so callers learn of failures only through onLoadError.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity() {

    }

    @Override
    public void onLoadStarted(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason,
                              Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs) {

    }

    @Override
    public void onLoadCompleted(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason,
                                Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs,
                                long loadDurationMs, long bytesLoaded) {

    }

    @Override
    public void onLoadCanceled(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason,
                               Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs,
                               long loadDurationMs, long bytesLoaded) {

    }

    /**
     * Reports only that a load failed, without the exception or the cancel flag.
     */
    @Override
    public void onLoadError(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason,
                            Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs,
                            long loadDurationMs, long bytesLoaded, IOException error, boolean wasCanceled) {
        if (null != playerCallBack) {
            playerCallBack.setPlayerLoadError();
        }
    }

    @Override
    public void onUpstreamDiscarded(int trackType, long mediaStartTimeMs, long mediaEndTimeMs) {

    }

    @Override
    public void onDownstreamFormatChanged(int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaTimeMs) {

    }
}
