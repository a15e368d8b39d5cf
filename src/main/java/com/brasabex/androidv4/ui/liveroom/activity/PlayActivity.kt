/*
 * Hosts the viewer side of a live room: it reads the room item from the launching intent, fills
 * the video, info, animation and toolbar frames with fragments, and keeps the window immersive.
 * EventBus events drive the room flow, such as entering the room, kick-out, gift wins,
 * screen-share posts and orientation switches. Lifecycle callbacks post foreground and background
 * events and can move playback into picture-in-picture. While a PK is playing, picture-in-picture
 * is skipped and a new intent reconfigures the video. A countdown held in remain_time can end the
 * visit by posting FreeVvipEvent and finishing.
 */
package com.brasabex.androidv4.ui.liveroom.activity

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Rational
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.LifecycleEventObserver
import com.elvishew.xlog.XLog
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.brasabex.androidv4.C
import com.brasabex.androidv4.R
import com.brasabex.androidv4.api.GetGiftListApi
import com.brasabex.androidv4.bean.EnterPkInfoBean
import com.brasabex.androidv4.bean.GiftListResult
import com.brasabex.androidv4.bean.LiveItemBean
import com.brasabex.androidv4.bean.event.AnchorPokeUserEvent
import com.brasabex.androidv4.bean.event.EnterRoomEvent
import com.brasabex.androidv4.bean.event.FreeVvipEvent
import com.brasabex.androidv4.bean.event.GetPermissionOkEvent
import com.brasabex.androidv4.bean.event.GiftDialogHideEvent
import com.brasabex.androidv4.bean.event.KickOutEvent
import com.brasabex.androidv4.bean.event.LiveGiftWinEvent
import com.brasabex.androidv4.bean.event.LiveOnBackgroundEvent
import com.brasabex.androidv4.bean.event.LiveOnForegroundEvent
import com.brasabex.androidv4.bean.event.LiveRoomScreenShareEvent
import com.brasabex.androidv4.bean.event.LiveRoomSwitchEvent
import com.brasabex.androidv4.bean.event.PlayerSwitchScreenEvent
import com.brasabex.androidv4.bean.event.UiVisibilityEvent
import com.brasabex.androidv4.bean.memory.GiftListMemory
import com.brasabex.androidv4.ui.liveroom.fragment.AnimationFragment
import com.brasabex.androidv4.ui.liveroom.fragment.LivePlayFragment
import com.brasabex.androidv4.ui.liveroom.fragment.PkFinishFragment
import com.brasabex.androidv4.ui.liveroom.fragment.PokeMeDialog
import com.brasabex.androidv4.ui.liveroom.fragment.PublishInfoFragment
import com.brasabex.androidv4.ui.liveroom.fragment.ToolBarPlayerFragment
import com.brasabex.androidv4.util.FacebookUtil
import com.brasabex.androidv4.util.FragmentUtils
import com.brasabex.androidv4.util.GooglePayUtil
import com.brasabex.androidv4.util.SoftKeyboardFixer
import com.brasabex.androidv4.util.SpUtil
import com.brasabex.androidv4.util.Util
import com.brasabex.androidv4.util.download.GiftZipUtil
import com.brasabex.androidv4.widget.dialog.KickOutDialogFragment
import com.brasabex.androidv4.widget.dialog.LiveGiftWinDialogFragment
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vellenor.lib.rxretrofit.exception.ApiException
import vellenor.lib.rxretrofit.http.HttpManager
import vellenor.lib.rxretrofit.listener.HttpOnNextListener
import vellenor.lib.utils.LogUtils
import vellenor.lib.utils.ToastUtil

class PlayActivity : BaseLiveRoomActivity() {

    /**
     * Room being watched; when it is still null at start-up, followNotification fills it from the
     * intent extra "liveItem", and start-up aborts if neither source supplies it.
     */
    @JvmField
    var liveListItem: LiveItemBean? = null

    private var livePlayFragment: LivePlayFragment? = null
    /**
     * Window size read once in initViewsAndEvents and later used only as the picture-in-picture
     * aspect ratio.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Top safe inset and cutout flag are set asynchronously on API 28+, after the decor view is
     * laid out, and are passed to the info fragment half a second after it is shown.
     */
    private var safeTop = 0
    private var isCutout = false

    /**
     * True between playPk and releasePk; it blocks picture-in-picture on leave hints and makes
     * onNewIntent reconfigure the video fragment.
     */
    private var isPlayPk = false

    //获取支持分享facebook所用
    private var callbackManager: CallbackManager? = null

    @JvmField
    var mTitle: String? = null
    @JvmField
    var mTab: String? = null

    private var configuration: Configuration? = null
    var isAnimFlag: Boolean = false

    @JvmField
    var pkState: Int = 0
    private var infoFrame: FrameLayout? = null
    /**
     * Mirrors the last UiVisibilityEvent so that regaining focus does not re-hide the navigation
     * bar while the keyboard is shown.
     */
    private var keyboardShowing = false

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // Registration with EventBus happens here and is undone in onDestroy, so every @Subscribe
        // method below runs only while the activity is alive.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
        EventBus.getDefault().register(this)
        infoFrame = findViewById(R.id.infoFrame)
        val decorView = window.decorView
        toolBarLayout = findViewById(R.id.toolBarFrame)
        animationFrame = findViewById(R.id.animationFrame)

        //隐藏手机底部虚拟按键
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // rootWindowInsets is only available once the decor view is attached, so the cutout is
            // read in a posted runnable rather than directly.
            decorView.post {
                val displayCutout = decorView.rootWindowInsets.displayCutout
                if (null != displayCutout) {
                    isCutout = true
                    //安全区距离屏幕顶部的距离 SDK>=28
                    safeTop = displayCutout.safeInsetTop
                }
            }
        }

        try {
            GooglePayUtil.queryBuyProduct(this@PlayActivity)
        } catch (e: Exception) {
        }

        SoftKeyboardFixer.assistActivity(this)

        // When the global init flag is false, finish is requested, but the rest of start-up still
        // runs in this call.
        if (!C.IS_INIT_ZEGO) {
            finish()
        }
        followNotification()

        if (liveListItem == null) {
            ToastUtil.show("data error")
            XLog.e("PlayActivity data error")
            finish()
            return
        }

        // Sets the shared horizontal flag that onDestroy resets to false.
        if (liveListItem!!.is_horizontal())
            C.isHorizontal = true

        C.ISSUSPENSION = false

        // Does nothing unless remain_time was set to a non-zero value before start-up.
        startTime()
        checkDownloadImage()
        showVideoFragment()
        showInfoFragment()
        showAnimFragment()
    }

    private fun initLife() {
        lifecycle.addObserver(
            LifecycleEventObserver { source, event ->
                XLog.e(event.name)
            }
        )

    }


    /**
     * When a new intent reaches this instance, for example from recovery while a PK plays, the
     * video fragment rebuilds its layout.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (isPlayPk) {
            livePlayFragment?.configView()
        }

    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // Picture-in-picture does not exist before API 26, so older devices skip the overlay
        // toggling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // All overlay frames are hidden in the small window so only the video shows, and restored
        // on return; onResume also re-shows the info and toolbar frames.
        if (isInPictureInPictureMode) {
            infoFrame?.visibility = View.INVISIBLE
            toolBarLayout.visibility = View.INVISIBLE
            animationFrame.visibility = View.INVISIBLE
        } else {
            animationFrame.visibility = View.VISIBLE
            infoFrame?.visibility = View.VISIBLE
            toolBarLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Enters picture-in-picture only on API 26+ and only when Util reports the permission. The
     * ratio is the full-screen size, for example 1080 by 2340, giving a tall 1080:2340 window.
     */
    private fun minimize() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        //小窗权限
        if (Util.hasPictureInPicturePermission(this@PlayActivity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val builder = PictureInPictureParams.Builder()
                val aspectRatio = Rational(
                    screenWidth, screenHeight

                )
                builder.apply {
                    setAspectRatio(aspectRatio)
                }
                enterPictureInPictureMode(builder.build())
            }
        }
    }

    /**
     * Called when the user leaves by choice, such as pressing Home; a running PK keeps the
     * activity out of picture-in-picture.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (!isPlayPk) {
            minimize()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Immersive flags can be cleared when focus moves to dialogs or system UI, so they are
        // reapplied on every focus gain unless the keyboard is up.
        if (hasFocus) {
            if (!keyboardShowing) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.statusBarColor = Color.TRANSPARENT
            }
        }
    }


    /**
     * Marks the global in-room state and installs the player toolbar with the ids from the
     * enter-room result; a store_id above zero is passed as true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playerEnterRoom(event: EnterRoomEvent) {
        C.IN_ROOM = true
        // Uses 0 as the global live id when no room item is set.
        C.IN_ROOM_LIVE_ID = if (liveListItem != null) liveListItem!!.live_id else 0
        FragmentUtils.replaceFragmentToActivity(
            supportFragmentManager,
            ToolBarPlayerFragment.newInstance(
                liveListItem!!.getLive_type(),
                event.getEnterRoomResult().live_id,
                event.getEnterRoomResult().live_stream_id,
                liveListItem, event.getEnterRoomResult().store_id > 0
            ),
            R.id.toolBarFrame
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showGiftWinDialog(event: LiveGiftWinEvent) {
        LiveGiftWinDialogFragment().apply {
            isCancelable = false
            setTimes(event.times)
            show(supportFragmentManager, "liveGiftWinDialogFragment")
        }
    }

    /**
     * Runs on the main thread and re-arms the one-shot timer on every tick. With remain_time 3,
     * the first tick sends 2 and re-arms. The second tick sends 1, re-arms, and then cancels that
     * new timer, posts FreeVvipEvent and finishes.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            startTime()
            if (msg.arg1 == 1) {
                stopTime()
                EventBus.getDefault().post(FreeVvipEvent(liveListItem))
                finish()
            }
        }
    }
    /**
     * Countdown in seconds, set from outside the class; zero means no countdown.
     */
    @JvmField
    var remain_time = 0
    private var mTimer: Timer? = null        //定时器
    private var mTimerTask: TimerTask? = null

    /**
     * Schedules a single tick one second ahead; repetition comes only from mHandler calling this
     * again. The decrement runs on the Timer thread, and the value is copied into the message for
     * the main thread.
     */
    private fun startTime() {
        if (remain_time == 0) {
            return
        }
        mTimer?.cancel()
        mTimer = Timer()
        mTimerTask = object : TimerTask() {
            override fun run() {
                remain_time -= 1
                val message = mHandler.obtainMessage()
                message.arg1 = remain_time
                mHandler.sendMessage(message)
            }
        }

        mTimer!!.schedule(mTimerTask, 1000)
    }

    /**
     * Cancels only the timer held in mTimer at the moment of the call.
     */
    fun stopTime() {
        mTimer!!.cancel()
    }

    /**
     * Fetches the gift list for this room; only a response with code 0 and at least one gift is
     * cached in GiftListMemory and triggers the download of all gift files. Errors are just
     * printed.
     */
    private fun checkDownloadImage() {
        val api = GetGiftListApi(SpUtil.getStringValue("ACCESS_TOKEN", ""), "1")
        api.setLive_id(liveListItem!!.live_id)
        HttpManager(object : HttpOnNextListener<GiftListResult> {
            override fun onNext(result: GiftListResult, method: String) {
                if (result.getCode() == 0) {
                    if (result.list.size > 0) {
                        GiftListMemory.setGiftListMemory(result)
                        GiftZipUtil.downloadAllGift(this@PlayActivity)
                    }
                }
            }

            override fun onError(e: ApiException) {
                e.printStackTrace()
            }
        }, this@PlayActivity).doHttpDeal(api)
    }

    /**
     * Leaves an already assigned liveListItem untouched and only falls back to the intent extra.
     */
    private fun followNotification() {

        if (liveListItem == null) {
            if (intent.getParcelableExtra<LiveItemBean>("liveItem") != null) {
                liveListItem = intent.getParcelableExtra("liveItem")
            }
        }
    }

    /**
     * The isDestroyed check stops a fragment transaction on a dead activity.
     */
    private fun showInfoFragment() {
        if (!isDestroyed) {
            val fragment =
                PublishInfoFragment.newInstance(
                    false,
                    liveListItem,
                    if (liveListItem != null) liveListItem!!.getLive_type() else 0,
                    "",
                    "", "", ""
                )
            FragmentUtils.replaceFragmentToActivity(supportFragmentManager, fragment, R.id.infoFrame)

            // This delayed runnable runs after the cutout runnable posted earlier in
            // initViewsAndEvents, so safeTop is set by then on cutout devices.
            Handler().postDelayed({
                if (isCutout) {
                    fragment.cutoutMargin(safeTop)
                }
            }, 500)

        }
    }

    /**
     * Reuses a LivePlayFragment already attached to videoFrame, for example after recreation, and
     * adds a new one only when none exists and an item is present.
     */
    private fun showVideoFragment() {
        livePlayFragment =
            supportFragmentManager.findFragmentById(R.id.videoFrame) as LivePlayFragment?
        if (livePlayFragment == null) {
            if (liveListItem != null) {
                livePlayFragment = LivePlayFragment.newInstance(liveListItem!!)
                val ft = supportFragmentManager.beginTransaction()
                ft.add(R.id.videoFrame, livePlayFragment!!)
                // Allowing state loss lets the add go through even after the state was saved, at
                // the cost of losing it on restore.
                ft.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Hides any open gift dialog first, then shows the PK result screen in its own frame.
     */
    fun showFinishFragment() {
        EventBus.getDefault().post(GiftDialogHideEvent())
        FragmentUtils.replaceFragmentToActivity(
            supportFragmentManager, PkFinishFragment(),
            R.id.frame_pk_finish
        )
    }

    private fun showAnimFragment() {
        val noble = AnimationFragment.newInstance()
        FragmentUtils.replaceFragmentToActivity(
            supportFragmentManager,
            noble, R.id.animationFrame
        )
    }

    override fun initViewBind() {
        setContentView(R.layout.activity_room)
    }


    /**
     * super is not called, so back never finishes the activity directly; the video fragment's
     * closeAction decides.
     */
    override fun onBackPressed() {
        livePlayFragment?.closeAction(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        callbackManager = null
        mTimer?.cancel()
        mHandler.removeCallbacksAndMessages(null)
        // Resets the shared orientation flags so the next room starts from defaults.
        C.isLandSpace = true
        C.isHorizontal = false
        EventBus.getDefault().unregister(this)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request 101 expects two results, read by index: the first is tied to the camera message
        // and the second to the recorder message. Success on both posts GetPermissionOkEvent, and
        // any denial opens the app's system settings page after the toasts.
        if (requestCode == 101) {
            if (grantResults.size < 2) {
                return
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                EventBus.getDefault().post(GetPermissionOkEvent())
            } else {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this, R.string.permission_allow_camera, Toast.LENGTH_LONG).show()
                }
                if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this, R.string.permission_open_recorder, Toast.LENGTH_LONG).show()
                }

                //如果已经拒绝，跳到设置页
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
            }
        }
    }

    /**
     * 进入后台前的操作
     */
    @Synchronized
    override fun beforeOnBackground() {
        if (isActive) {
            LogUtils.d(TAG_LOG, "---进入后台前 beforeOnBackground")
            EventBus.getDefault().post(LiveOnBackgroundEvent(2))
            isActive = false
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("切换直播间", "---onResume")
        infoFrame?.visibility = View.VISIBLE
        toolBarLayout.visibility = View.VISIBLE
        // Pairs with beforeOnBackground: the foreground event is posted only after the activity
        // was marked inactive. onStop marks it inactive, so a resume after a stop posts it.
        if (!isActive) {
            LogUtils.d(TAG_LOG, "---回到前台 beforeOnForeground")
            EventBus.getDefault().post(LiveOnForegroundEvent(2))
            isActive = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun kickOut(bean: KickOutEvent) {
        KickOutDialogFragment().apply {
            setOnDismissListener {
                this@PlayActivity.finish()
            }
            show(supportFragmentManager, "liveGiftWinDialogFragment")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun anchorPokeUserEvent(event: AnchorPokeUserEvent) {
        PokeMeDialog.showPokeMeDialog(supportFragmentManager, event.getPokeData())
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchLiveRoom(e: LiveRoomSwitchEvent) {
        requestedOrientation =
            if (e.isSwitch())
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun screenShotShare(e: LiveRoomScreenShareEvent) {
        callbackManager =
            CallbackManager.Factory.create()
        FacebookUtil.shareImage(this, e.imageUrl, callbackManager, object :
            FacebookCallback<Any> {
            override fun onSuccess(result: Any) {
                LogUtils.d("facebook分享   onSuccess")
                ToastUtil.show(resources.getString(R.string.share_success))

            }

            override fun onCancel() {
                LogUtils.d("facebook分享   onCancel")
            }

            override fun onError(error: FacebookException) {
            }

        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A request 106 that did not return RESULT_OK is dropped before either the Facebook
        // callbacks or the video fragment see it.
        if (requestCode == 106 && resultCode != RESULT_OK) {
            return
        }
        // Results are forwarded both to the share callbacks and to the video fragment, which
        // handles its own request codes.
        if (callbackManager != null) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
        if (livePlayFragment != null) {
            livePlayFragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStop() {
        super.onStop()
        LogUtils.d("切换直播间", "---onStop")
        // Stopping always counts as going to the background, including when another activity
        // covers this one.
        beforeOnBackground()
    }

    override fun onRestart() {
        super.onRestart()
        LogUtils.d("切换直播间", "---onRestart")
    }

    companion object {
        private const val TAG = "PlayActivity"
        private const val SAVE_SUCCESS = 2
        private const val SAVE_FAILURE = 3
    }

    /**
     * Posts the display rotation, one of the Surface.ROTATION_ constants, so fragments can
     * relayout. Any exception from the superclass or the display is swallowed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        try {
            super.onConfigurationChanged(newConfig)
            val rotation = windowManager.defaultDisplay.rotation
            EventBus.getDefault().post(PlayerSwitchScreenEvent(rotation))
        } catch (e: Exception) {
        }
    }

    /**
     * Marks PK mode before starting PK playback, then brings the activity back out of
     * picture-in-picture if needed.
     */
    fun playPk() {
        isPlayPk = true
        livePlayFragment?.playPk()
        recovery()
    }

    /**
     * While in picture-in-picture, starting this activity again is how the full-screen window is
     * requested; outside it, this does nothing.
     */
    private fun recovery() {
        if (isInPictureInPictureMode) {
            val intent = Intent(this, PlayActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * A null PK info is ignored rather than passed to the video fragment.
     */
    fun setData(data: EnterPkInfoBean?) {
        if (data != null) {
            livePlayFragment?.setDate(data)
        }
    }

    fun releasePk() {
        isPlayPk = false
        livePlayFragment?.releasePk()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun softNavigation(ui: UiVisibilityEvent) {
        if (ui.isShow()) {
            disableImmersiveMode()
        } else {
            enableImmersiveMode()
        }
        keyboardShowing = ui.isShow()
    }
}
