/*
 * Base for live room screens. From initViewsAndEvents to onDestroy it is registered on EventBus,
 * with every subscriber running on the main thread. Slide, game and head events move the
 * subclass's toolBarLayout by translationY and give animationFrame a matching bottom padding. An
 * incoming call ringing triggers the subclass's beforeOnBackground. A screen-shot event asks for
 * MediaProjection consent. On Q and later the grant goes to ScreenCaptureService. Earlier releases
 * grab one frame through an ImageReader on a worker thread, save it as a PNG, and report back to a
 * main-thread Handler, which shows the shot dialog or asks for consent again.
 */
package com.brasabex.androidv4.ui.liveroom.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.bean.event.HaveGameMacEvent;
import com.brasabex.androidv4.bean.event.LiveHeadEvent;
import com.brasabex.androidv4.bean.event.LiveRoomScreenEvent;
import com.brasabex.androidv4.bean.event.LiveRoomSlideEvent;
import com.brasabex.androidv4.bean.event.ScreenCaptureEvent;
import com.brasabex.androidv4.bean.event.ShotPictureEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.service.ScreenCaptureService;
import com.brasabex.androidv4.util.LiveViewSlideUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.dialog.LiveRoomScreenDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.game.bean.SwitchGameRespond;
import vellenor.lib.utils.LogUtils;

public abstract class BaseLiveRoomActivity extends MyAbsBaseActivity {

    /**
     * Assigned by subclasses. Shown at translationY 0 and hidden at -200 dp; most callers check it
     * for null and for margin layout params before moving it.
     */
    protected FrameLayout toolBarLayout;
    /**
     * Optional; its bottom padding mirrors the toolbar's translation with the sign flipped, so
     * -600 px of translation gives 600 px of padding.
     */
    protected FrameLayout animationFrame;
    public static boolean isActive = true;

    private TelephonyManager mTelephonyManager;
    /**
     * Created with the activity. unInitPhoneCallingListener sets it to null, so
     * initPhoneCallingListener must not be called again after that.
     */
    private InnerPhoneStateListener mPhoneStateListener = new InnerPhoneStateListener(this);
    private MediaProjectionManager mMediaProjectionManager;
    private VirtualDisplay mVirtualDisplay;
    private MediaProjection mMediaProjection;


    /**
     * Called from the phone listener when an incoming call starts ringing.
     */
    public abstract void beforeOnBackground();

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSlideEvent(LiveRoomSlideEvent event) {
        // The event is ignored unless the toolbar exists with margin params. Direction 0 restores
        // and 1 clears the screen; 2 and 3 animate the toolbar with show set to true and false;
        // any other value does nothing.
        if (toolBarLayout != null && toolBarLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            if (event.slideDirection == 0) {
                LiveViewSlideUtil.liveRoomRecoveryScreen(App.getAppContext(), toolBarLayout, null, null);
            } else if (event.slideDirection == 1) {
                LiveViewSlideUtil.liveRoomCleanScreen(App.getAppContext(), toolBarLayout, null, null);
            } else if (event.slideDirection == 2 || event.slideDirection == 3) {
                changeToolBarBottomMargin(event.slideDirection == 2);
            }
        }
    }

    /**
     * 改变toolBarLayout的布局
     *
     * @param isToolBarShow 是否显示ToolBar
     */
    private void changeToolBarBottomMargin(final boolean isToolBarShow) {
        LogUtils.e("changeToolBarBottomMargin : " + isToolBarShow);
        // At density 3 this is -600 px. Show true animates 0 to -600, and false animates -600 back
        // to 0.
        int hiddenOffset = UIUtil.dip2px(App.getAppContext(), -200.0);
        int startPadding = isToolBarShow ? 0 : hiddenOffset;
        int endPadding = isToolBarShow ? hiddenOffset : 0;
        // If the toolbar already sits at the target translation, no animation is started. Callers
        // must have checked toolBarLayout for null, since it is used here without a check.
        if (toolBarLayout.getTranslationY() == endPadding) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startPadding, endPadding);
        valueAnimator.addUpdateListener(animation -> {
            int paddingBottom = (int) animation.getAnimatedValue();
            toolBarLayout.setTranslationY(paddingBottom);
            if (animationFrame != null) {
                // The negated value keeps the frame's bottom padding positive, from 0 up to 600 px
                // in the example above.
                animationFrame.setPadding(0, 0, 0, -paddingBottom);
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * 游戏切换Publish
     *
     * @param respond 游戏切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchGamePublish(SwitchGameRespond respond) {
        // Game type 0 shows the toolbar at once; any other type hides it.
        changeToolBarBottomMarginNotAnim(respond.getGameType() == 0);
    }

    /**
     * 有无游戏Mac
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchGamePublish(HaveGameMacEvent haveGameMacEvent) {
        // Any game-machine event hides the toolbar without animation.
        changeToolBarBottomMarginNotAnim(false);
    }

    /**
     * type 为 1 时显示ToolBar
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchGamePublish(LiveHeadEvent haveGameMacEvent) {
        // Only type 1 acts; other types leave the toolbar where it is.
        if (haveGameMacEvent.type == 1){
            changeToolBarBottomMarginNotAnim(true);
        }

    }

    /**
     * 改变底部的位置（无动画）
     *
     * @param isToolBarShow 是否显示ToolBar
     */
    private void changeToolBarBottomMarginNotAnim(boolean isToolBarShow) {
        if (toolBarLayout != null && toolBarLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            LogUtils.e("changeToolBarBottomMarginNotAnim : " + isToolBarShow);
            // True puts the toolbar at 0, and false puts it at -200 dp in pixels. The padding is
            // then read back from the translation.
            toolBarLayout.setTranslationY(isToolBarShow ? 0.0F : UIUtil.dip2px(App.getAppContext(), -200.0));
            if (animationFrame != null) {
                animationFrame.setPadding(0, 0, 0, (int) toolBarLayout.getTranslationY() * -1);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Util.hideSoftInput(this);

    }

    /**
     * 初始化通讯监听
     */
    protected void initPhoneCallingListener() {
        mTelephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Only call-state changes are delivered, to the weakly held listener.
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * 取消Call listener 防止内存泄露
     */
    protected void unInitPhoneCallingListener() {
        if (mTelephonyManager != null) {
            // Listening stops before the fields are cleared; a second call finds mTelephonyManager
            // null and does nothing.
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            mTelephonyManager = null;
            mPhoneStateListener = null;
        }
    }

    private static class InnerPhoneStateListener extends PhoneStateListener {
        /**
         * Held weakly so the system's listener does not keep the activity alive; once it is
         * collected, callbacks are ignored.
         */
        private final WeakReference<BaseLiveRoomActivity> mActivity;

        public InnerPhoneStateListener(BaseLiveRoomActivity act) {
            this.mActivity = new WeakReference<>(act);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            final BaseLiveRoomActivity act = mActivity.get();
            if (null == act) {
                return;
            }
            // Only ringing triggers the hook; offhook and idle states are ignored.
            if (state == TelephonyManager.CALL_STATE_RINGING) { //响铃
                act.beforeOnBackground();
            }
        }
    }

    /**
     * 截屏监听
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screenShot(LiveRoomScreenEvent screenEvent) {
        mMediaProjectionManager = (MediaProjectionManager) getSystemService
                (Context.MEDIA_PROJECTION_SERVICE);
        // Request code 106 is matched in onActivityResult and reused by the retry path in
        // mHandler.
        startActivityForResult(mMediaProjectionManager.createScreenCaptureIntent(), 106);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 106) {
            if (resultCode == Activity.RESULT_OK) {
                // On Q and later, the consent Intent itself is retargeted at ScreenCaptureService
                // and started as a foreground service 100 ms later, posted on toolBarLayout, which
                // must therefore be set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    toolBarLayout.postDelayed(() -> {
                        Intent intent = data;
                        intent.setClass(this, ScreenCaptureService.class);
                        startForegroundService(intent);
                    },100);
                    return;
                }
                // Sized to the full window, holding at most two images.
                ImageReader mImageReader = ImageReader.newInstance
                        (Util.getWindowWidth(getApplicationContext())//宽度
                                , Util.getWindowHeight(getApplicationContext()) //高度
                                , PixelFormat.RGBA_8888//图片格式
                                , 2); //可以同时发出的最大的图片数量
                if (mVirtualDisplay != null) {
                    mVirtualDisplay.release();
                }
                if (mMediaProjection != null) {
                    mMediaProjection.stop();
                }
                mMediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);
                // The virtual display mirrors onto the reader's surface at the window width and at
                // the window height minus the status bar height.
                mVirtualDisplay = mMediaProjection.createVirtualDisplay
                        ("ScreenCapture", Util.getWindowWidth(getApplicationContext())
                                , Util.getWindowHeight(getApplicationContext()) - Util.getStatusBarHeight(getApplicationContext())
                                , getResources().getDisplayMetrics().densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR
                                , mImageReader.getSurface(), null, null);
                showLoadingDialog();
                // Gives the virtual display 200 ms to produce a frame before the worker reads one.
                synchronized (Thread.currentThread()) {
                    try {
                        Thread.currentThread().wait(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                new Thread(() -> {
                    // No frame yet counts as a failure, and the handler then asks for consent
                    // again.
                    final Image image = mImageReader.acquireLatestImage(); //获得最新的一帧图片，它是一个Image，需要转成bitmap
                    if (image == null) {
                        mImageReader.close();
                        mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                        LogUtils.d("点击失败");
                        return;
                    }
                    LogUtils.d("点击");
                    int width = image.getWidth();
                    int height = image.getHeight();
                    final Image.Plane[] planes = image.getPlanes();
                    final ByteBuffer buffer = planes[0].getBuffer();
                    int pixelStride = planes[0].getPixelStride();
                    int rowStride = planes[0].getRowStride();
                    // Rows can be wider than the visible pixels. With width 1080, pixelStride 4
                    // and rowStride 4352, rowPadding is 32, so the buffer is copied into a
                    // 1088-wide bitmap and then cropped back to 1080.
                    int rowPadding = rowStride - pixelStride * width;
                    Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888); //创建一个空的bitmap，带有图片的宽高信息
                    bitmap.copyPixelsFromBuffer(buffer);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                    // Each attempt creates its own reader, so it is closed here once the frame is
                    // copied.
                    image.close();
                    mImageReader.close();
                    Message msg = new Message();
                    msg.what = SAVE_SUCCESS;
                    msg.obj = bitmap;
                    // Success is reported before the file is written, so the dialog is up to
                    // receive the ShotPictureEvent; a later IOException is only logged.
                    mHandler.sendMessage(msg); //传递到主线程去处理

                    //以下是把bitmap转成png图片
                    String filePath = System.currentTimeMillis() + ".png";
                    if (bitmap != null) {
                        File fileImage = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM", filePath);
                        if (fileImage.exists()) {
                            fileImage.delete();
                        }

                        try {
                            fileImage.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            FileOutputStream out = new FileOutputStream(fileImage);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                            out.flush();
                            out.close();

                            // Runs on the worker thread. It posts the saved path, inserts the
                            // image into MediaStore and broadcasts a media scan for the file.
                            EventBus.getDefault().post(new ShotPictureEvent(fileImage.getAbsolutePath()));
                            MediaStore.Images.Media.insertImage(getContentResolver(), fileImage.getAbsolutePath(), filePath, null);
                            Intent intentB = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(fileImage);
                            intentB.setData(uri);
                            sendBroadcast(intentB);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                    }
                }).start();
            }
        }
    }

    /**
     * 监听截屏完成
     *
     * @param event 截屏图URL
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screenCaptureEvent(ScreenCaptureEvent event) {
        // One dialog instance is shared with showLiveShotDialog, and nothing happens while it is
        // already added.
        if (liveRoomScreenDialog == null) {
            liveRoomScreenDialog = new LiveRoomScreenDialog();
        }
        if (liveRoomScreenDialog.isAdded()) {
            return;
        }
        liveRoomScreenDialog.setImageUrl(event.url);
        liveRoomScreenDialog.show(getSupportFragmentManager(), "LiveShotDialog");
    }

    private static final int SAVE_SUCCESS = 2;
    private static final int SAVE_FAILURE = 3;
    /**
     * Counts consecutive failed captures; it returns to 0 after a success or after giving up.
     */
    private int try_screen = 0;
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Every message first dismisses the loading dialog shown before the capture began.
            dialogDismiss();
            switch (message.what) {
                case SAVE_FAILURE:
                    try_screen++;
                    // Failures 1 to 4 each ask for consent again. The fifth releases the display,
                    // stops the projection and resets the counter.
                    if (try_screen <= 4) //尝试4次
                    {
                        mMediaProjectionManager = (MediaProjectionManager) getSystemService
                                (Context.MEDIA_PROJECTION_SERVICE);
                        startActivityForResult(mMediaProjectionManager.createScreenCaptureIntent(), 106);
                    } else {
                        try_screen = 0;
                        if (mVirtualDisplay != null) {
                            mVirtualDisplay.release();
                        }
                        if (mMediaProjection != null) {
                            mMediaProjection.stop();
                        }
                    }
                    break;
                case SAVE_SUCCESS:
                    showLiveShotDialog((Bitmap) message.obj);
                    // After a success the display and projection are released, so the next shot
                    // starts with a fresh consent request.
                    if (mVirtualDisplay != null) {
                        mVirtualDisplay.release();
                    }
                    if (mMediaProjection != null) {
                        mMediaProjection.stop();
                    }
                    try_screen = 0;
                    break;

            }
        }
    };
    private LiveRoomScreenDialog liveRoomScreenDialog;

    private void showLiveShotDialog(Bitmap bitmap) {
        if (liveRoomScreenDialog == null) {
            liveRoomScreenDialog = new LiveRoomScreenDialog();
        }
        if (liveRoomScreenDialog.isAdded()) {
            return;
        }
        liveRoomScreenDialog.setmBitmap(bitmap);
        liveRoomScreenDialog.show(getSupportFragmentManager(), "LiveShotDialog");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
        }
        if (mMediaProjection != null) {
            mMediaProjection.stop();
        }
    }
}
