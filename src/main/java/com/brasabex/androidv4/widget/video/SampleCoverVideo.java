/*
 * Video player view whose layout shows a cover image and sends taps on the video surface or the
 * thumbnail area to one optional listener. init finds the views and attaches the click handlers
 * during the base player's setup. loadCoverImage stores the URL and default resource as well as
 * drawing them, so startWindowFullscreen can load the same cover into the fullscreen player. init
 * also sets show type 4 through a static GSYVideoType call, so the setting is shared by every
 * player. The last player to initialize decides it, and TrendsVideo sets 0.
 */
package com.brasabex.androidv4.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brasabex.androidv4.R;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import wk.common.imageloader.ImageLoaderUtil;

/**
 * 自定义显示封面的播放器
 *
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    ImageView mCoverImage;//要显示的封面图
    String mUrl;//封面图的URL
    int mDefaultRes;//封面图的默认资源
    /**
     * Both containers get the same click handler, so a tap on the video or on the cover reaches
     * the listener the same way.
     */
    RelativeLayout surface_container, thumb;

    /**
     * May be null; taps are then ignored.
     */
    private OnSurfaceContainerListener onSurfaceContainerListener;

    public void setOnSurfaceContainerListener(OnSurfaceContainerListener onSurfaceContainerListener) {
        this.onSurfaceContainerListener = onSurfaceContainerListener;
    }

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = findViewById(R.id.thumbImage);
        surface_container = findViewById(R.id.surface_container);
        thumb = findViewById(R.id.thumb);

        GSYVideoType.setShowType(4);

        surface_container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSurfaceContainerListener != null) {
                    onSurfaceContainerListener.onclick();
                }

            }
        });
        thumb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSurfaceContainerListener != null) {
                    onSurfaceContainerListener.onclick();
                }

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    /**
     * 加载封面图
     *
     * @param url           封面图的URL
     * @param defaultResId  默认图
     */
    public void loadCoverImage(String url, int defaultResId) {
        this.mUrl= url;
        this.mDefaultRes = defaultResId;
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A default of 0 means none was given and falls back to circle_icon_gray. For example,
        // loadCoverImage(url, 0) shows the gray circle until the URL loads or if it fails.
        ImageLoaderUtil.getInstance().setImgView(mCoverImage, url, defaultResId != 0 ? defaultResId : R.drawable.circle_icon_gray);
    }


    /**
     * 全屏需要显示的封面图
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This cast holds only if the base class builds the fullscreen player as this same class.
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        // The fullscreen player is a separate instance without a cover, so the stored values are
        // reapplied; a stored 0 again selects the gray fallback.
        sampleCoverVideo.loadCoverImage(mUrl, mDefaultRes);
        return sampleCoverVideo;
    }

    /**
     * Fired on a tap on either the surface or the thumbnail container.
     */
    public interface OnSurfaceContainerListener {
        void onclick();
    }
}
