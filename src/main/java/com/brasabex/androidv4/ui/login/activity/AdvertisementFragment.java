/*
 * Shows either the launch-screen advertisement (page type 1) or the login-screen background (page
 * type 0), as an image or a video, and tells the host when to move on. initViews reads the page
 * type and asks the presenter for the ad. For the launch type it then either hands off at once or
 * starts a six-second countdown. The presenter answers through showAdvImage, showAdvVideo,
 * showNormal or showMsg. The countdown, the skip label and the return from a tapped web page all
 * end in listener.callBack, and the countdown subscription and the player are shared state that is
 * stopped and released in onDestroyView.
 */
package com.brasabex.androidv4.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.event.AutoLoginEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentAdvertisementBinding;
import com.brasabex.androidv4.ui.login.presenter.AdvContract;
import com.brasabex.androidv4.ui.login.presenter.AdvPresenter;
import com.brasabex.androidv4.ui.web.LoadWebActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.vellenor.videoplayer.BasePlayer;
import io.vellenor.videoplayer.PlayerCallBack;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import vellenor.lib.utils.DirectoryUtil;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoader;
import wk.common.imageloader.ImageLoaderUtil;

public class AdvertisementFragment extends MyAbsBasePFragment<AdvPresenter> implements PlayerCallBack, AdvContract.View {

    private static final String ARGS_ADV_TYPE = "ARGS_ADV_TYPE";

    /**
     * Set in onAttach only when the host context implements TimeTaskListener; every path that ends
     * the ad calls it without a null check, so the host must implement the interface.
     */
    private TimeTaskListener listener;
    /**
     * 1 for the launch ad and 0 for the login view; it decides which stored settings, images and
     * cached video file are used.
     */
    private int mPageType;

    /***   广告页面   */
    private FragmentAdvertisementBinding binding;
    private BasePlayer player;
    /**
     * Seconds left on the countdown; each tick decrements it, and it is never reset, so one
     * countdown runs per fragment instance.
     */
    private int jumpTime = 6;

    /**
     * Countdown subscription; it is null when no countdown is running, which lets unSubscribe be
     * called any number of times.
     */
    private Subscription subscriber;

    /**
     * @param advType 	int    0 登陆页面视图 (登陆时广告默认视图)， 1 启动时广告页面
     */
    public static AdvertisementFragment newInstance(int advType, LiveItemBean info) {
        AdvertisementFragment fragment = new AdvertisementFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_ADV_TYPE, advType);
        // The live item goes into the arguments only when it is non-null, under the key liveItem.
        if (info != null) {
            bundle.putParcelable("liveItem", info);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    private void unSubscribe(){
        if (subscriber != null){
            subscriber.unsubscribe();
            subscriber = null;
        }
    }

    private void initJump() {
        final String jump = getString(R.string.jump);
        // take receives jumpTime before any tick, so exactly six ticks are emitted one second
        // apart. Trace: tick 1 sets jumpTime to 5 and shows the jump text with 5s, tick 5 shows
        // 1s, and tick 6 drops it to 0, cancels the subscription and calls the listener. Ticks are
        // observed on the main thread because they change views.
        subscriber = Observable.interval(1, TimeUnit.SECONDS)
                .take(jumpTime)//设置总共发送的次数
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (--jumpTime <= 0){
                        unSubscribe();
                        listener.callBack();
                    }else {
                        binding.tvJump.setVisibility(View.VISIBLE);
                        binding.tvJump.setText(jump+jumpTime+"s");
                    }
                });
    }


    /**
     * 跳转
     * */
    public void jump(){
        // Cancelling first stops a later tick from calling the listener a second time.
        unSubscribe();
        listener.callBack();
    }


    private void doNext(){
        XLog.d("doNext");
        // FIRST_LOGIN defaults to true, so with no stored value the login route is opened;
        // otherwise an AutoLoginEvent is posted for its subscribers to act on.
        if (SpUtil.getBooleanValue("FIRST_LOGIN",true)){
            WkRouterUtils.go("LOGIN", new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", null).build());
        }else{
            EventBus.getDefault().post(new AutoLoginEvent());
        }
    }

    /**
     * usage: 广告成功的点击事件处理
     * */
    public void advertise(){
        // Only the launch ad reacts to taps. ADV_WELCOME_TYPE defaults to 2, and 2 means taps are
        // ignored; it is the same value that makes initViews skip the countdown.
        if (mPageType == 1){
            if(SpUtil.getIntValue("ADV_WELCOME_TYPE",2) == 2){
                return;
            }
            if (!Util.isNullOrEmpty(SpUtil.getStringValue("ADV_WELCOME_IMAGE_LINK_URL",""))) {
                // The countdown is cancelled before the web page opens, so the ad stays until that
                // page returns and onActivityResult hands off.
                unSubscribe();
                Intent intent = new Intent(getContext(), LoadWebActivity.class);
                intent.putExtra("EXTRA_LAOD_WEB_URI", SpUtil.getStringValue("ADV_WELCOME_IMAGE_LINK_URL", ""));
                intent.putExtra("EXTRA_LAOD_WEB_URI_TITLE", SpUtil.getStringValue("ADV_WELCOME_IMAGE_LINK_URL_TITLE", ""));
                startActivityForResult(intent,1);
            }
        }
    }

    /**
     * usage: 添加各个按键的点击事件监听
     * */
    private void bindClick(){
        binding.tvJump.setOnClickListener(view -> jump());   //跳转

        binding.imgAdvertise.setOnClickListener(view -> {
            advertise();   //主图片
        });

        // Setting a listener makes the player view consume taps, which then do nothing.
        binding.advertiseSimpleExoPlayerView.setOnClickListener(v -> {

        });

        binding.viewAdver.setOnClickListener(v -> {  //点击任意一个位置就走此条件
            click_adv();
        });
    }


    public void click_adv(){
        // The soft keyboard is hidden before any navigation.
        Util.hideSoftInput(requireActivity());

        if (mPageType == 1){
            if(SpUtil.getIntValue("ADV_WELCOME_TYPE",2) == 2){
                return;
            }
            // The stored video link decides whether a page opens and is the address opened.
            if (!Util.isNullOrEmpty(SpUtil.getStringValue("ADV_WELCOME_VIDEO_LINK_URL",""))) {
                unSubscribe();
                Intent intent = new Intent(getContext(), LoadWebActivity.class);
                String url = SpUtil.getStringValue("ADV_WELCOME_VIDEO_LINK_URL","");
                intent.putExtra("EXTRA_LAOD_WEB_URI", url);
                intent.putExtra("EXTRA_LAOD_WEB_URI_TITLE", SpUtil.getStringValue("ADV_WELCOME_VIDEO_LINK_URL_TITLE",""));
                startActivityForResult(intent,1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both advertise and click_adv use request code 1, so returning from either web page ends
        // the ad whatever the result code.
        if (requestCode == 1)
            listener.callBack();
    }

    @Override
    public void setPlayerLoadError() {
        // When the video cannot load, the image view takes its place.
        binding.advertiseSimpleExoPlayerView.setVisibility(View.GONE);
        binding.imgAdvertise.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPlayerStateReady() {
    }

    @Override
    public void setPlayerLoading() {
    }

    @Override
    public void setPlayerStateEnded() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the player and cancelling the countdown here keeps a pending tick from
        // touching the binding or listener after the view is gone.
        if (player != null) player.releasePlayer();
        unSubscribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_advertisement;
    }

    /**
     * usage：初始化视图
     **/
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        binding = FragmentAdvertisementBinding.bind(view);
        bindClick();

        if (getArguments() != null){
            mPageType = getArguments().getInt(ARGS_ADV_TYPE);
        } else {
            // Without arguments the type is inferred from the host: 1 inside AdvertisementActivity
            // and 0 anywhere else.
            mPageType = requireActivity() instanceof AdvertisementActivity ? 1 : 0;
        }

        // The cast requires the host activity to be an RxAppCompatActivity.
        mPresenter.getAdv((RxAppCompatActivity) getActivity(),mPageType);

        XLog.d("mPageType:"+mPageType);

        if (mPageType == 1) {
            binding.imgAdvertise.setImageResource(R.drawable.launch_bg);
            // With ADV_WELCOME_TYPE at its default of 2 there is no ad to wait for, so the next
            // screen is chosen and the host is told at once. Any other value chooses the next
            // screen now but leaves the countdown to decide when the host is told.
            if(SpUtil.getIntValue("ADV_WELCOME_TYPE",2) == 2){
                doNext();
                XLog.d("doNext():");
                listener.callBack();
            } else {
                doNext();
                initJump();
            }
        } else {
            // The login view shows a static picture for en_US and plays the bundled login.mp4
            // asset for every other language.
            if (Util.reaschLanguage().equals("en_US")) {
                binding.imgAdvertise.setImageResource(R.drawable.login_bg);
            } else {
                // The player is built once and reused, so later calls to playUri replay the same
                // source.
                if (player == null){
                    player = new BasePlayer(App.getAppContext(), binding.advertiseSimpleExoPlayerView, Uri.parse("file:///android_asset/login.mp4"), this, 3, "default");
                }
                player.playUri();
            }
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void showAdvImage(String media) {
        // The remote image is loaded into the ad view, which is then made the visible one.
        ImageLoaderUtil loaderUtil = new ImageLoaderUtil();
        ImageLoader loader = new ImageLoader.Builder()
                .url(media)
                .imgView(binding.imgAdvertise)
                .type(2)
                .placeHolder(0)
                .strategy(1)
                .build();
        loaderUtil.loadImage(App.getAppContext(),loader);
        showAdvImage();
    }

    @Override
    public void showAdvImage() {
        binding.imgAdvertise.setVisibility(View.VISIBLE);
        binding.advertiseSimpleExoPlayerView.setVisibility(View.GONE);
    }

    @Override
    public void showAdvVideo() {
        // The cached video is named by page type: move_adv_welcome for the launch ad and
        // move_adv_login for the login view.
        File fileName = DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_MOVIES);
        File file;
        if (mPageType == 1) {
            file = new File(fileName, "move_adv_welcome");
        } else {
            file = new File(fileName, "move_adv_login");
        }
        binding.imgAdvertise.setVisibility(View.GONE);
        binding.advertiseSimpleExoPlayerView.setVisibility(View.VISIBLE);
        // If the file is missing the image is shown instead.
        if (!file.exists()) {
            showAdvImage();
            return;
        }

        // An existing player, such as the bundled login video from initViews, is replaced so the
        // cached video is played.
        if (player != null) player.releasePlayer();
        player = new BasePlayer(App.getAppContext(), binding.advertiseSimpleExoPlayerView, Uri.fromFile(file), this, 3, "default");
        player.playUri();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showNormal() {
        // Nothing happens once the view is gone. The language check casts the host to
        // MyAbsBasePActivity, so the host must be one.
        if (binding != null) {
            if (mPageType == 1) {
                binding.imgAdvertise.setImageResource(R.drawable.launch_bg);
            } else {
                if (TextUtils.equals("en_US", ((MyAbsBasePActivity) getActivity()).reaschLanguage())) {
                    binding.imgAdvertise.setImageResource(R.drawable.login_bg);
                } else {
                    if (player == null){
                        player = new BasePlayer(getActivity().getApplicationContext(), binding.advertiseSimpleExoPlayerView, Uri.parse("file:///android_asset/login.mp4"), this, 3, "default");
                    }
                    player.playUri();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback restarts here after onStop has stopped it.
        if (player != null) player.playUri();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) player.stop();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TimeTaskListener){
            listener = (TimeTaskListener) context;
        }
    }

    /**
     * Implemented by the host activity to learn when the ad is finished, whether by countdown,
     * skip or return from a web page.
     */
    interface TimeTaskListener{
        /***  计时器倒计时结束回调 */
        void callBack();
    }


}
