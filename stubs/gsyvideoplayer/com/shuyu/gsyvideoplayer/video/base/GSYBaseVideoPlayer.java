// Stand-in for GSYVideoPlayer (not served here; it needs native ijkplayer): the members this app calls; it plays nothing.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/** Inflates the subclass layout and walks the play states (prepared, playing, paused) without decoding anything. */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected boolean mIfCurrentIsFullscreen;
    protected ImageView mBackButton;
    protected View mThumbImageView;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mLooping;
    protected boolean mIsTouchWiget = true;
    protected VideoAllCallBack mVideoAllCallBack;
    protected int mCurrentState = CURRENT_STATE_NORMAL;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_media_previous);
        mBackButton.setVisibility(mIfCurrentIsFullscreen ? VISIBLE : GONE);
        mBackButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageView != null) {
            removeView(mThumbImageView);
        }
        mThumbImageView = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Unlike the library, no media is opened: the state goes to preparing now and to playing on
     * the next posted message if nothing changed it first, and onPrepared fires then.
     */
    public void startPlayLogic() {
        GSYVideoManager.instance().setListener(this);
        mCurrentState = CURRENT_STATE_PREPAREING;
        post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING) {
                return;
            }
            mCurrentState = CURRENT_STATE_PLAYING;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
            }
        });
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    /**
     * Only the state is reset here; there is no decoder or surface to free.
     */
    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    /**
     * The actionBar and statusBar flags are ignored here; the full-screen copy is made through a
     * public (Context, Boolean) constructor, which a subclass must declare, or an
     * IllegalStateException is thrown.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        try {
            GSYBaseVideoPlayer full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
            full.setLooping(mLooping);
            full.setIsTouchWiget(mIsTouchWiget);
            full.setVideoAllCallBack(mVideoAllCallBack);
            full.setUp(mUrl, mCache, mTitle);
            ((ViewGroup) ((Activity) context).findViewById(android.R.id.content))
                    .addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return full;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
