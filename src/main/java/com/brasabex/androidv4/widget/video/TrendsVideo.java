/*
 * Video player view whose surface tap opens a separate screen through the router, passing the
 * stored video URL. loadCoverImage draws no image despite its name; it only stores the URL and a
 * default resource. startWindowFullscreen copies both into the fullscreen player so that taps
 * there navigate too. init sets show type 0 through the static GSYVideoType call, which changes
 * the setting for every player.
 */
package com.brasabex.androidv4.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class TrendsVideo extends StandardGSYVideoPlayer {
    ImageView mCoverImage;//要显示的封面图
    /**
     * Set only by loadCoverImage; until then taps do nothing.
     */
    String mUrl;//视频的URL
    int mDefaultRes;//封面图的默认资源
    FrameLayout surface_container;


    public TrendsVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);


    }

    public TrendsVideo(Context context) {
        super(context);
    }

    public TrendsVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = findViewById(R.id.thumbImage);
        surface_container = findViewById(R.id.surface_container);
        // 默认显示比例
        GSYVideoType.setShowType(0);

        surface_container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty URL leaves the tap without effect.
                if (!Util.isNullOrEmpty(mUrl)) {
                    // The URL is passed under the TRENDS_VEDIO_URL extra key to the TRENDS_VEDIO
                    // route.
                    WkRouterUtils.go("TRENDS_VEDIO", new ExtraData(
                            "TRENDS_VEDIO_URL", mUrl).build());
                }

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.trends_video;
    }

    /**
     * 保存视频地址
     *
     * @param url          视频的URL
     * @param defaultResId 默认图
     */
    public void loadCoverImage(String url, int defaultResId) {
        this.mUrl = url;
        // The default resource is never drawn here; it is kept only to pass on to the fullscreen
        // copy.
        this.mDefaultRes = defaultResId;
    }


    /**
     * 全屏时传递视频地址
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This cast relies on the base class creating the fullscreen player as a TrendsVideo.
        TrendsVideo trendsVideo = (TrendsVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        trendsVideo.loadCoverImage(mUrl, mDefaultRes);
        return trendsVideo;
    }

}
