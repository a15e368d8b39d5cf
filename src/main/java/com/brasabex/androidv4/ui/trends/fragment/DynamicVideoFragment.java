/*
 * Plays one video from the url argument in a looping TrendsVideo player with touch gestures
 * enabled. initViews binds the layout and calls init, which sets the player up and either starts
 * playback at once or, when isTransition is set, waits for the shared-element enter transition to
 * end. The player is paused in onPause and set up again in onResume, and checkPlayState shows the
 * start button whenever the player is not playing. Tapping that button hides it and runs init
 * again.
 */
package com.brasabex.androidv4.ui.trends.fragment;

import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.FragmentDynamicVideoBinding;
import com.brasabex.androidv4.util.listener.OnTransitionListener;
import com.brasabex.androidv4.widget.video.TrendsVideo;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import vellenor.lib.utils.LogUtils;

public class DynamicVideoFragment extends MyAbsBaseFragment {
    private FragmentDynamicVideoBinding binding;
    OrientationUtils orientationUtils;
    private LinearLayout layout_fragment_goods_video_bottom; //控制按鈕
    ImageButton play_image_button; //播放暂停
    ImageView iv_loding;    //暂停时的图标

    //用于实现共享动画
    public static final String TRANSITION = "TRANSITION";  //实现过渡转换
    /**
     * Transition name given to the player when a shared-element transition is used.
     */
    public static final String IMG_TRANSITION = "IMG_TRANSITION";
    private Transition transition;
    private boolean isTransition;
    private String url;     //视频路径
    private boolean isVisible;
    private boolean isFirst = true;
    ImageView progress;
    private float videoTimes = 0;
    private float videoWidth = 0;
    private float videoHeight = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_video;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Defaults to false when the argument is missing.
        isVisible = getArguments().getBoolean("visible", false);
        url = getArguments().getString("url");
        LogUtils.i("---url:" + url);
        binding = FragmentDynamicVideoBinding.bind(view);
        // Tapping start hides the button and runs init again, which sets up the player and starts
        // playback.
        binding.ivStart.setOnClickListener(v -> {
            binding.ivStart.setVisibility(View.GONE);
            init();
        });
        init();
    }

    private void init() {
        //初始化視頻播放器
        binding.videoPlayer.setUp(url, true, "");
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //封面設置
        binding.videoPlayer.setThumbImageView(imageView);
        //循环播放
        binding.videoPlayer.setLooping(true);
        //允许触摸手势操作
        binding.videoPlayer.setIsTouchWiget(true);
        //视频进入和退出时的转场动画
        initTransition();
    }

    //检测播放状态，根据播放状态设置图标ui
    public void checkPlayState() {
        // Every state except playing, including paused, shows the start button.
        int status = binding.videoPlayer.getCurrentState();
        if (status != TrendsVideo.CURRENT_STATE_PLAYING) {
            binding.ivStart.setVisibility(View.VISIBLE);
        } else {
            binding.ivStart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) {
            binding.videoPlayer.onVideoPause();
        }
        // Runs after the pause so the start button shows the paused state.
        checkPlayState();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            // After resuming, init sets up the same url again and starts playback a second time
            // through initTransition; SelectDynamicActivity calls onResume on page selection for
            // that. The start button shown in onPause is hidden again.
            binding.videoPlayer.onVideoResume();
            init();
            binding.ivStart.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.videoPlayer.release();
        }
        // Released only if orientation handling was created.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    private void initTransition() {
        if (isTransition) {
            // The enter transition is postponed until the player has its transition name and the
            // end listener, then resumed.
            postponeEnterTransition();
            ViewCompat.setTransitionName(binding.videoPlayer, IMG_TRANSITION);
            addTransitionListener();
            startPostponedEnterTransition();

        } else {
            binding.videoPlayer.startPlayLogic();
        }
    }

    private void addTransitionListener() {
        // Taken from the host window, so it is null when the activity has no shared-element enter
        // transition.
        transition = getActivity().getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            transition.addListener(new OnTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    binding.videoPlayer.startPlayLogic();
                    // Removed after the first end, so later transitions on the window do not
                    // restart playback.
                    transition.removeListener(this);
                }
            });
        }
    }

}
