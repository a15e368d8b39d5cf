/*
 * Shows a recommended anchor card whose data comes from a login-time request:
 * showLoginRecommendAnchorFragment fetches a RecommendAnchorResult, puts it straight into the data
 * field of a new fragment and places it in the activity's fl_recommend_anchor container.
 * onCreateView fills the card and, when the anchor is streaming publicly, starts a muted
 * V2TXLivePlayer preview. ChangeRecommendPreviewEvent pauses or resumes that preview.
 * onDestroyView undoes the EventBus registration and stops the player. A click opens either the
 * live room or the anchor's profile.
 */
package com.brasabex.androidv4.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.LoginRecommendAnchorApi;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.RecommendAnchorResult;
import com.brasabex.androidv4.bean.event.ChangeRecommendPreviewEvent;
import com.brasabex.androidv4.bean.event.LivePreviewEvent;
import com.brasabex.androidv4.databinding.FragmentRecommendAnchorBinding;
import com.brasabex.androidv4.util.FragmentUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.GlideApp;

/**
 * 推荐主播
 */
public class RecommendAnchorFragment extends Fragment {
    private FragmentRecommendAnchorBinding binding;
    private RecommendAnchorResult data;
    private V2TXLivePlayer mPlayer;
    /**
     * Static, so one value is shared by every instance; each onCreateView with data overwrites it,
     * and clickConfirmBtn reads it.
     */
    private static boolean live;

    /**
     * Returns null rather than a fragment when data is null; otherwise the result is stored under
     * the "data" argument key.
     */
    public static RecommendAnchorFragment newInstance(RecommendAnchorResult data) {
        if (data == null) return null;
        RecommendAnchorFragment fragment = new RecommendAnchorFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_anchor, null);
        binding = FragmentRecommendAnchorBinding.bind(view);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice without unregistering in between.
        EventBus.getDefault().register(this);

        bindClick();

        if (data == null && getArguments() != null) {
            data = getArguments().getParcelable("data");
        }
        if (data != null) {
            binding.tvName.setText(data.getNickname());
            GlideApp.with(App.getAppContext()).load(data.getPic_head_high()).into(binding.civHead);
            // A preview runs only for a positive live id, a non-privacy live type and a non-empty
            // preview URL. For example, live_id 0 gives false: no player is made, and a click
            // opens the profile instead.
            live = data.getLive_id() > 0 && !LiveItemBean.isPrivacyLive(data.getLive_type()) && !TextUtils.isEmpty(data.getShow_live_rtmp_url());

            if (live) {
                mPlayer = new V2TXLivePlayerImpl(requireContext());
                // Audio is paused before playback starts, so the preview plays without sound.
                mPlayer.pauseAudio();
                mPlayer.setRenderView(binding.liveView);
                mPlayer.setObserver(new V2TXLivePlayerObserver() {
                    @Override
                    public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                        super.onVideoPlaying(player, firstPlay, extraInfo);
                        LogUtils.e("RecommendAnchorFragment onVideoPlaying " + firstPlay);
                        // The live button and preview view are shown here once video playback is
                        // reported, each guarded by a binding null check.
                        if (binding != null)
                            binding.ivLiveBtn.setVisibility(View.VISIBLE);
                        if (binding != null) {
                            binding.liveView.setVisibility(View.VISIBLE);
                        }
                    }
                });
                mPlayer.startLivePlay(data.getShow_live_rtmp_url());
            }
        }
        return view;
    }

    /**
     * The request carries the stored ACCESS_TOKEN, or an empty string when none is saved. Whenever
     * no card is shown, LivePreviewEvent is posted instead: on success with a missing result, a
     * non-zero code or a destroyed activity, and on any error.
     */
    public static void showLoginRecommendAnchorFragment(RxAppCompatActivity activity) {
        LoginRecommendAnchorApi api = new LoginRecommendAnchorApi(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        HttpOnNextListener<RecommendAnchorResult> listener = new HttpOnNextListener<RecommendAnchorResult>() {
            @Override
            public void onNext(RecommendAnchorResult data, String msg) {
                if (data != null && data.getCode() == 0 && !activity.isDestroyed()) {
                    RecommendAnchorFragment fragment = new RecommendAnchorFragment();
                    // The data field is set directly rather than through arguments; onCreateView
                    // falls back to the "data" argument only while this field is null.
                    fragment.data = data;
                    FragmentUtils.replaceFragmentToActivity(activity.getSupportFragmentManager(), fragment, R.id.fl_recommend_anchor);
                } else {
                    EventBus.getDefault().post(new LivePreviewEvent());
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                EventBus.getDefault().post(new LivePreviewEvent());
            }
        };
        HttpManager httpManager = new HttpManager(listener, activity);
        httpManager.doHttpDeal(api);
    }

    private void bindClick() {
        binding.ivClose.setOnClickListener(v -> closeFragment());
        binding.ivLiveBtn.setOnClickListener(v -> clickConfirmBtn());
        binding.cvContainer.setOnClickListener(v -> clickConfirmBtn());
    }

    public void closeFragment() {
        if (getFragmentManager() != null) {
            FragmentUtils.removeFragmentToActivity(getFragmentManager(), this);
        }
    }

    /**
     * Expects data to be non-null; it is cleared in onDestroyView, and clicks only arrive while
     * the view exists. A privacy live falls through to the profile route, like a non-live anchor.
     */
    public void clickConfirmBtn() {
        if (live) {
            // The preview video is paused before the live room opens.
            if (mPlayer != null)
                mPlayer.pauseVideo();
            LiveItemBean bean = getLiveItemBean();
            if (!bean.isPrivacyLive()) {
                WkRouterUtils.go("PLAY_LIVE", new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", bean).add("EXTRA_INFOR_LIVE_TIME", 0).build());
                return;
            }
        }
        WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", data.getAccount()).build());
    }

    /**
     * Copies account, profile and stream fields into a new LiveItemBean. The bean carries
     * live_rtmp_url, while the preview plays show_live_rtmp_url.
     */
    private LiveItemBean getLiveItemBean() {
        LiveItemBean bean = new LiveItemBean();
        bean.setAccount(data.getAccount());
        bean.setNickname(data.getNickname());
        bean.setPic_head_low(data.getPic_head_low());
        bean.setLive_id(data.getLive_id());
        bean.setLive_stream_id(data.getLive_stream_id());
        bean.setLive_rtmp_url(data.getLive_rtmp_url());
        bean.setLive_type(data.getLive_type());
        bean.setIs_horizontal(data.is_horizontal());
        bean.setLive_property(data.getLive_property());
        return bean;
    }

    /**
     * Runs on the main thread; state true resumes preview video and false pauses it. The event is
     * ignored when no player exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeRecommendPreviewEvent(ChangeRecommendPreviewEvent event) {
        if (mPlayer != null) {
            LogUtils.e("RecommendAnchorFragment ChangeRecommendPreviewEvent : " + event.state);
            if (event.state)
                mPlayer.resumeVideo();
            else
                mPlayer.pauseVideo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        data = null;
        if (mPlayer != null) {
            // Playback is stopped only when isPlaying() returns 1; either way the player reference
            // is dropped.
            if (mPlayer.isPlaying() == 1) {
                mPlayer.stopPlay();
            }
            mPlayer = null;
        }
    }
}
