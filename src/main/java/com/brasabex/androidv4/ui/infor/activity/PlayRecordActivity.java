/*
 * Plays back the recorded stream of one LiveItemBean and lets the viewer like it, share it or send
 * gifts. initViewsAndEvents checks item, keeps the screen on and fills the header from item. It
 * links the player controller to the top bar, then builds a BasePlayer from the replay URL and
 * starts it. The player reports back through the PlayerCallBack methods, which show or hide the
 * loading cover, spinner, replay button and error panel. Like and gift actions send HttpManager
 * requests with the stored ACCESS_TOKEN value, and onDestroy stops and releases the player.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.elvishew.xlog.XLog;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.ActionLikeApi;
import com.brasabex.androidv4.api.GetGiftListApi;
import com.brasabex.androidv4.bean.ActionLikeResult;
import com.brasabex.androidv4.bean.GiftListResult;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.event.GiftDialogShowEvent;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityPlayRecordBinding;
import com.brasabex.androidv4.ui.liveroom.fragment.AnimationFragment;
import com.brasabex.androidv4.util.DarkUtil;
import com.brasabex.androidv4.util.FragmentUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.download.GiftZipUtil;
import com.brasabex.androidv4.widget.dialog.GiftDialogFragment;
import com.brasabex.androidv4.widget.dialog.ShareBottomDialog;

import io.vellenor.common.util.FastClickUtil;
import io.vellenor.videoplayer.BasePlayer;
import io.vellenor.videoplayer.PlayerCallBack;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

public class PlayRecordActivity extends MyAbsSwipeBackActivity implements PlayerCallBack {
    public static String GuideVideoPlayPath = "";
    private ActivityPlayRecordBinding binding;
    private GiftDialogFragment giftDialogFragment;

    /**
     * Must be set before initViewsAndEvents runs; when it is null the screen shows an error toast
     * and finishes. Every later method reads it without a null check.
     */
    public LiveItemBean item;
    private Animation animShow, animHide;
    /**
     * Created once by initPlayer and reused on later calls; it stays null when the replay URL
     * cannot be used.
     */
    private BasePlayer player;
    /**
     * Last video size seen by updateAspectRatio, together with oldWidth. It stays zero until the
     * first valid size arrives, and that zero is how the first call is recognized.
     */
    private int oldHeight;
    private int oldWidth;
    private boolean liked;



    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // This check comes first so that no view setup or request below touches a null item.
        if (item == null) {
            ToastUtil.show("data error");
            XLog.e("PlayRecordActivity data error");
            finish();
            return;
        }
        // Keeps the display from sleeping while this window is shown.
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Util.setTopMargin(binding.relativeTop);
        DarkUtil.dark(this);

        initView();
        initAnim();
        // The spinner stays visible until setPlayerStateReady or setPlayerLoadError hides it.
        binding.progress.setVisibility(View.VISIBLE);
        initPlayer();
        showAnimFragment();
        LogUtils.d("LiveItem---" + item.getReplay_url());
    }

    private void initAnim() {
        animShow = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.view_hide);

    }

    private void initView() {
        ImageLoaderUtil.getInstance()
                .setRoundImgView(binding.imageCircleImageView, item.getPic_head_low(), R.drawable.gray_placeholder);
        ImageLoaderUtil.getInstance().setImgView(binding.ivLoding, item.getLive_cover(), 0);
        binding.titleTextView.setText(item.getLive_title());
        binding.tvLikeCount.setText("" + item.getLike_count());
        // Picks the filled or outline like icon from the item's stored like state; dianzan
        // switches it to filled after a successful request.
        if (item.is_like()) {
            binding.ivDianzan.setImageResource(R.drawable.ic_like);
        } else {
            binding.ivDianzan.setImageResource(R.drawable.ic_like_nor);
        }

        // The top bar follows the player controller. It hides with animHide when the controls go
        // away and comes back with animShow when they reappear.
        binding.surfaceView1.setControllerVisibilityListener(visibility -> {
            if (visibility == View.GONE) {
                binding.relativeTop.setAnimation(animHide);
                binding.relativeTop.setVisibility(View.GONE);
            } else if (visibility == View.VISIBLE) {
                binding.relativeTop.setVisibility(View.VISIBLE);
                binding.relativeTop.
                        setAnimation(animShow);
            }
        });
        // Horizontal recordings are fitted inside the view; other items keep the view's default
        // resize mode.
        if (item.is_horizontal()) {
            binding.surfaceView1.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
        // Taps that FastClickUtil.isFastClick(2000) flags are dropped, so quick repeated taps do
        // not send several gift-list requests.
        binding.ivGift.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick(2000)) {
                return;
            }
            loadGift();
        });
        // Size changes reported by the player view are passed to updateAspectRatio.
        binding.surfaceView1.setListener(this::updateAspectRatio);
    }

    private void initPlayer() {
        if (player == null) {
            // With no URL there is nothing to play, so the error panel is shown and player stays
            // null.
            if (io.vellenor.common.util.Util.isNullOrEmpty(item.getReplay_url())) {
                setPlayerLoadError();
                return;
            }
            // The extension is taken from the last dot, and an index of 0 or -1 counts as an
            // error. For example, a URL ending in .m3u8 gives ".m3u8", and ExoPlayer's
            // inferContentType maps that to HLS.
            int index = item.getReplay_url().lastIndexOf(".");
            if (index <= 0) {
                setPlayerLoadError();
                return;
            }
            String extension = item.getReplay_url().substring(index);
            Uri uri = Uri.parse(item.getReplay_url());
            int type = com.google.android.exoplayer2.util.Util.inferContentType(extension);
            player = new BasePlayer(getApplicationContext(), binding.surfaceView1, uri, this, type, "default");
        }
        // Runs on every call, so a later call starts playback again on the player that already
        // exists.
        player.playUri();
    }

    private void loadGift() {
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<GiftListResult>() {
            @Override
            public void onNext(GiftListResult t, String des) {
                // The dialog opens only when the response has code 0 and both the gift list and
                // the tag list are non-empty; any other response is ignored without a message.
                if (t.getCode() == 0 && t.list != null && !t.list.isEmpty() && t.tag_list != null && !t.tag_list.isEmpty()) {
                    if (giftDialogFragment != null) giftDialogFragment = null;
                    // A new dialog is built for each successful response. It gets the gift and tag
                    // lists and this item's ids, then is shown under the tag GiftFragment.
                    giftDialogFragment = new GiftDialogFragment();
                    giftDialogFragment.setListDatas(t.list);
                    giftDialogFragment.setTags(t.tag_list);
                    giftDialogFragment.setLiveId(item.getLive_id());
                    giftDialogFragment.setLive_stream_id(item.getLive_stream_id());
                    giftDialogFragment.setLiveItemBean(item);
                    giftDialogFragment.setType(1);
                    giftDialogFragment.show(getSupportFragmentManager(), "GiftFragment");
                    // The GiftDialogShowEvent is posted only when C.isHaveGame is set.
                    if (C.isHaveGame)
                        EventBus.getDefault().post(new GiftDialogShowEvent(true));

                    // Gift assets are downloaded only after the dialog has been shown.
                    GiftZipUtil.downloadAllGift(PlayRecordActivity.this);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Failures are only printed; the user sees nothing.
                e.printStackTrace();
            }
        }, this);
        // The stored access token and the literal "1" are sent as shown, and the request is
        // limited to this item's live_id.
        GetGiftListApi getGiftListApi = new GetGiftListApi(SpUtil.getStringValue("ACCESS_TOKEN", ""), "1");
        getGiftListApi.setLive_id(item.live_id);
        httpManager.doHttpDeal(getGiftListApi);
    }


    private void showAnimFragment() {
        // Puts a new AnimationFragment into the animationFrame container, replacing whatever that
        // container held.
        AnimationFragment animationFragment = AnimationFragment.newInstance();
        FragmentUtils.replaceFragmentToActivity(getSupportFragmentManager(), animationFragment, R.id.animationFrame);
    }

    /**
     * Handler for the replay button. It hides the button and starts the player again;
     * setPlayerStateEnded is what shows the button.
     */
    public void playbtn() {
        binding.playImageButton.setVisibility(View.GONE);
        player.playUri();
    }

    public void share() {
        // The share sheet receives the item's title, nickname, avatar, cover and replay URL.
        new ShareBottomDialog(this, item.getLive_title(), item.getNickname(), item.getPic_head_low(),
                item.getLive_cover(), item.getReplay_url(), 0).show();
    }

    @Override
    protected void initViewBind() {
        // Creates the layout and its binding. Every other method uses binding, so this must run
        // before them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_record);
        binding.ivDianzan.setOnClickListener((View v) -> {
            dianzan();
        });
        binding.ivShare.setOnClickListener((View v) -> {
            share();
        });
        binding.playImageButton.setOnClickListener((View v) -> {
            playbtn();
        });
        binding.ivClose.setOnClickListener((View v) -> {
            finish();
        });

    }

    public void dianzan() {
        // An item that is already liked sends no request.
        if (item.is_like() || liked) {
            return;
        }
        ActionLikeApi api = new ActionLikeApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setLive_id(item.getLive_id());
        HttpOnNextListener<ActionLikeResult> listener = new HttpOnNextListener<ActionLikeResult>() {
            @Override
            public void onNext(ActionLikeResult back, String des) {
                // On code 0 the icon turns filled and the count is shown as like_count + 1, so 41
                // becomes 42. Failed requests change nothing on screen.
                if (back != null && back.getCode() == 0) {
                    liked = true;
                    binding.ivDianzan.setImageResource(R.drawable.ic_like);
                    binding.tvLikeCount.setText("" + (item.getLike_count() + 1));
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        };
        HttpManager httpManager = new HttpManager(listener, this);
        httpManager.doHttpDeal(api);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // player is null when the URL check failed, so only a player that was actually created is
        // stopped and then released.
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
        // Only shows a toast naming the new orientation; no layout is rebuilt here.
        String string = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? "屏幕设置为：横屏" : "屏幕设置为：竖屏";
        string = string.concat("onConfigurationChanged");
        ToastUtil.show(string);
    }

    @Override
    public void setPlayerStateReady() {
        // The video has frames now, so the cover image, the spinner and the play button are
        // hidden.
        binding.ivLoding.setVisibility(View.GONE);
        binding.progress.setVisibility(View.GONE);
        binding.playImageButton.setVisibility(View.GONE);
    }

    @Override
    public void setPlayerLoading() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    private void updateAspectRatio(int width, int height, View view) {
        // Sizes that are zero or negative are ignored. The first valid size, say 720x1280, is only
        // stored. If 1280x720 arrives next, both dimensions differ and the height shrinks, so the
        // ratio becomes "h,1280:720".
        if (width > 0 && height > 0) {
            if (oldWidth == 0) {
                oldHeight = height;
                oldWidth = width;
            } else {
                // If either dimension matches the stored size, the layout is left as it is and
                // nothing is stored.
                if (oldWidth == width || oldHeight == height) {
                    return;
                }
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.surfaceView1.getLayoutParams();
                // A taller frame clears the fixed ratio; a shorter or equal-height frame pins the
                // view to width:height.
                if (height > oldHeight) {
                    params.dimensionRatio = null;
                } else {
                    params.dimensionRatio = "h," + width + ":" + height;
                }
                binding.surfaceView1.setLayoutParams(params);
                oldHeight = height;
                oldWidth = width;
            }
        }
    }

    @Override
    public void setPlayerStateEnded() {
        // Shows the replay button and stops the player; playbtn starts it again.
        binding.playImageButton.setVisibility(View.VISIBLE);
        player.stop();
    }

    @Override
    public void setPlayerLoadError() {
        // Shows the error panel and hides the spinner. It is called both by the player and by
        // initPlayer when the URL cannot be used.
        binding.infoRelativeLayout.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
    }
}
