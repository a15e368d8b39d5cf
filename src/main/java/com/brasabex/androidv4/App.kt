package com.brasabex.androidv4

import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.io.vellenor.anim.observer.GiftObserver
import com.brasabex.androidv4.bean.event.LogoutEvent
import com.brasabex.androidv4.receive.WkImClient
import com.brasabex.androidv4.util.HttpUtil
import com.brasabex.androidv4.util.SpUtil
import com.brasabex.androidv4.util.WkRouterUtils
import com.brasabex.androidv4.util.callback.ActivityLifecycleCallbacks
import com.brasabex.androidv4.util.download.DownLoadService
import com.brasabex.androidv4.util.manager.TUIManager
import com.brasabex.androidv4.util.subscribe.GameSubscribe
import com.brasabex.androidv4.util.subscribe.GiftSubcrobe
import com.brasabex.androidv4.util.subscribe.VideoPlayerSubscribe
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import io.vellenor.common.app.BaseApplication
import io.vellenor.common.enums.DeviceType
import io.vellenor.common.im.Manager.ChatManager
import io.vellenor.common.im.db.core.DatabaseCreator
import io.vellenor.common.im.db.core.DatabaseUpdater003
import io.vellenor.common.im.entity.ChatMyself
import io.vellenor.common.sql.SQLiteCreator
import io.vellenor.common.sql.SQLiteUpdater
import io.vellenor.videoplayer.MyExoPlayerView
import org.greenrobot.eventbus.EventBus
import vellenor.lib.game.observer.GameObserver
import vellenor.lib.rxretrofit.RxRetrofitApp
import wk.common.imageloader.ImageLoaderUtil

/**
 * The application: a static handle for the code that has no Context, the data slot of
 * WkRouterUtils, and the start-up wiring of preferences, logging, the activity callbacks, the HTTP
 * layer and the gift, game and video observers.
 */
class App : BaseApplication() {
    /** The extras of the screen WkRouterUtils opens last. */
    @JvmField
    var mCurActivityExtra: HashMap<*, *>? = null

    var isLoginOut = false

    override fun onCreate() {
        mApp = this
        sApplicationContext = this
        mHandler = Handler(Looper.getMainLooper())
        XLog.init(LogLevel.ALL)
        SpUtil.init(this)
        ImageLoaderUtil.init(this)
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks())
        RxRetrofitApp.getInstance().init(this) { logout() }
        GiftObserver.setAppObserver(GiftSubcrobe())
        GameObserver.setAppObserver(GameSubscribe())
        MyExoPlayerView.setVideoPlayerObservable(VideoPlayerSubscribe())
        try {
            startService(Intent(this, DownLoadService::class.java))
        } catch (e: IllegalStateException) {
            XLog.e("DownLoadService not started while the app is in the background", e)
        }
    }

    /** Connects the app's own message socket (IM type 0) with the key and account of the login. */
    fun initPush() {
        if (C.IM_TYPE == 0) {
            WkImClient.init(SpUtil.getStringValue("IM_APP_KEY", ""), SpUtil.getStringValue("ACCOUNT", ""))
        }
    }

    fun exitApp() {
        exit()
    }

    override fun getDeviceType(): DeviceType = DeviceType.Android

    override fun getIcon(): Int = R.drawable.ic_launcher

    override fun getName(): String = getString(R.string.app_name)

    override fun getBroadcastPermission(): String? = null

    override fun getSQLiteCreator(): SQLiteCreator = DatabaseCreator(this)

    override fun getSQLiteUpdater(): SQLiteUpdater = DatabaseUpdater003(this)

    companion object {
        lateinit var mApp: App
        lateinit var mHandler: Handler

        @JvmStatic
        fun getAppContext(): App = mApp

        @get:JvmName("appContext")
        val appContext: App
            get() = mApp

        @JvmStatic
        fun isBeauty(): Boolean = SpUtil.getBooleanValue("ADVANCE_BEAUTY", true)

        /** Starts the private chat manager for the stored account; false when nobody is signed in. */
        @JvmStatic
        fun initChatManager(): Boolean {
            val account = SpUtil.getStringValue("ACCOUNT", "")
            if (account.isEmpty()) {
                return false
            }
            val me = ChatMyself(SpUtil.getStringValue("ACCESS_TOKEN", ""), account,
                    SpUtil.getStringValue("LOGIN_NICK_NAME", ""), SpUtil.getStringValue("HEAD_LOW_URL", ""), 0, 0, 0)
            ChatManager.getInstance().init(mApp, me, HttpUtil.CHAT_SEND_URL, HttpUtil.CHAT_SET_STATE,
                    R.drawable.fcm_private_icon, R.drawable.ic_launcher)
            return true
        }

        /** The server answered code 1 (the session is gone): sign out as SettingActivity does and open the login. */
        private fun logout() {
            C.is_login = false
            SpUtil.clearLoginInfo()
            WkImClient.WkStop()
            TUIManager.unInitTuiSDK()
            EventBus.getDefault().post(LogoutEvent())
            WkRouterUtils.go("LOGIN")
        }
    }
}
