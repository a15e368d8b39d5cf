/*
 * Plays one video whose URL and cover image come from the launching intent's video_url and
 * cover_url extras. initViewsAndEvents keeps the screen on, locks the player view to its width and
 * shows the cover. It then builds a BasePlayer from the URL and starts it. The PlayerCallBack
 * methods then show or hide the cover, spinner, replay button and error panel, and onDestroy stops
 * and releases the player.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityPlayVideoBinding;
import com.brasabex.androidv4.util.DarkUtil;

import io.vellenor.common.util.Util;
import io.vellenor.videoplayer.BasePlayer;
import io.vellenor.videoplayer.PlayerCallBack;

import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

public class PlayVideoActivity extends MyAbsSwipeBackActivity implements PlayerCallBack {
    public static String GuideVideoPlayPath = "";
    private ActivityPlayVideoBinding binding;

    private Animation animShow, animHide;
    private BasePlayer player;
    /**
     * Read from the intent. It is null when the extra is missing, and initPlayer treats that as a
     * load error.
     */
    private String video_url;
    private String cover_url;


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindowManager();
        video_url = getIntent().getStringExtra("video_url");
        cover_url = getIntent().getStringExtra("cover_url");
        DarkUtil.dark(this);
        // The video always fills the view's width, and the height follows from the aspect ratio.
        binding.surfaceView1.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        initView();
        initAnim();
        initPlayer();
        binding.progress.setVisibility(View.VISIBLE);
    }

    private void initAnim() {
        animShow = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.view_hide);

    }

    private void initView() {
        ImageLoaderUtil.getInstance().setImgView(binding.ivLoding, cover_url, 0);
    }

    private void initPlayer() {
        if (player == null) {
            // An empty URL, or one with no dot after index 0, shows the error panel and leaves
            // player null. Otherwise the text from the last dot, such as ".mp4", lets ExoPlayer
            // pick the stream type.
            if (Util.isNullOrEmpty(video_url)) {
                setPlayerLoadError();
                return;
            }
            int index = video_url.lastIndexOf(".");
            if (index <= 0) {
                setPlayerLoadError();
                return;
            }
            String extension = video_url.substring(index);
            Uri uri = Uri.parse(video_url);
            int type = com.google.android.exoplayer2.util.Util.inferContentType(extension);
            // Built only once; later calls to initPlayer reuse this instance.
            player = new BasePlayer(getApplicationContext(), binding.surfaceView1, uri, this, type);
        }
        // Runs on every call, so a later call restarts the player that already exists.
        player.playUri();
    }

    public void playbtn() {
        // Pairs with setPlayerStateEnded, which shows this button when playback finishes.
        binding.playImageButton.setVisibility(View.GONE);
        player.playUri();
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_video);
        binding.playImageButton.setOnClickListener((View v) -> {
            playbtn();
        });
        binding.ivClose.setOnClickListener((View v) -> {
            finish();
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where initPlayer returned before a player was created; stop runs before
        // releasePlayer.
        if (player != null) {
            player.stop();
            player.releasePlayer();
        }
    }

    /**
     * 系统横竖屏的变化
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An orientation change only produces a toast naming the new orientation.
        String string = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? "屏幕设置为：横屏" : "屏幕设置为：竖屏";
        string = string.concat("onConfigurationChanged");
        ToastUtil.show(string);
    }

    @Override
    public void setPlayerStateReady() {
        // Once the player is ready, the cover image, spinner and replay button are hidden.
        binding.ivLoding.setVisibility(View.GONE);
        binding.progress.setVisibility(View.GONE);
        binding.playImageButton.setVisibility(View.GONE);
    }

    @Override
    public void setPlayerLoading() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPlayerStateEnded() {
        binding.playImageButton.setVisibility(View.VISIBLE);
        player.stop();
    }

    @Override
    public void setPlayerLoadError() {
        // Also called directly by initPlayer when the URL cannot be used.
        binding.infoRelativeLayout.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
    }

}
