/*
 * Connects the app's login, messaging and voice calls to the Tencent IM, TRTC voice room and
 * TUICallKit SDKs. initTuiSDK logs in through TRTCVoiceRoom and, only after that succeeds, sets
 * the caller profile, attaches the IM message listener, registers the call-action broadcast
 * receiver and uploads the stored push token; unInitTuiSDK undoes these steps. Incoming custom
 * messages go to MyFirebaseMessagingService.sendMsg, and text messages go to YunBaReceiver and the
 * voice room event agent. Call actions ask the server first (SendVoiceRequestApi,
 * AnswerOrRefuseApi) and act on the call engine only when it replies with code 0, keeping the
 * server's voiceLogId for checkVoiceCallStatus.
 */
package com.brasabex.androidv4.util.manager

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.elvishew.xlog.XLog
import com.brasabex.androidv4.App
import com.brasabex.androidv4.C
import com.brasabex.androidv4.R
import com.brasabex.androidv4.api.AnswerOrRefuseApi
import com.brasabex.androidv4.api.CheckVoiceCallStatusApi
import com.brasabex.androidv4.api.SendVoiceRequestApi
import com.brasabex.androidv4.api.SimpleHttpOnNextListener
import com.brasabex.androidv4.bean.VoiceResult
import com.brasabex.androidv4.receive.MyFirebaseMessagingService
import com.brasabex.androidv4.receive.TuiEventReceiver
import com.brasabex.androidv4.receive.YunBaReceiver
import com.brasabex.androidv4.util.SpUtil
import com.brasabex.androidv4.util.Util
import com.coorchice.library.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom
import com.tencent.liteav.trtcvoiceroom.ui.room.VoiceRoomBaseActivity
import com.tencent.qcloud.tuikit.TUICommonDefine
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import com.tencent.qcloud.tuikit.tuicallkit.base.TUICallingStatusManager
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import org.apache.commons.text.StringEscapeUtils
import vellenor.lib.rxretrofit.api.BaseResultEntity
import vellenor.lib.rxretrofit.http.HttpManager
import vellenor.lib.utils.ToastUtil

object TUIManager {
    /**
     * One lazily created receiver instance, so the object registered in registerAudioCallReceiver
     * is the same one that unInitTuiSDK unregisters.
     */
    private val mReceiver by lazy {
        TuiEventReceiver()
    }

    private const val SDK_APP_ID = 20002554

    private const val GOOGLE_PUSH_ID = 7828L

    /**
     * Holds the log id from the last successful call request. audioCall sets it, callOperation
     * keeps a new id only on accept and clears it otherwise, and checkVoiceCallStatus sends it. An
     * empty value means no id is held.
     */
    private var voiceLogId = ""

    fun initTuiSDK(context: Context) {
        // A login code of 0 means success. Every setup step below runs only then, so a failed
        // login leaves no listener, receiver or push config in place.
        TRTCVoiceRoom.sharedInstance(context)
            .login(SDK_APP_ID, Util.getAccount(), Util.getUserSign()) { code, msg ->
                if (code == 0) {
                    XLog.d("initTuiSDK onSuccess")
                    setTUISelfInfo(context)
                    addMsgListener()
                    registerAudioCallReceiver()
                    // The token is read from the "GT_CLIENT_ID" preference with an empty default,
                    // and an empty token makes updateGooglePushToken send a null config.
                    updateGooglePushToken(SpUtil.getStringValue("GT_CLIENT_ID", ""))
                } else {
                    XLog.e("initTuiSDK onError $code  $msg")
                }
            }
    }

    /**
     * Lazy and shared, so addMsgListener and removeMsgListener pass the identical instance and the
     * removal can match it.
     */
    private val mMsgListener by lazy {
        object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                if (msg.customElem != null) {
                    LogUtils.e("TUIManager onRecvNewMessage customElem : ${msg.customElem}")
                    // When data is null, extension is used instead, and those bytes are turned
                    // into a String before being passed on. A message with neither is only logged.
                    if (msg.customElem.data != null || msg.customElem.extension != null) {
                        MyFirebaseMessagingService.sendMsg(
                            App.getAppContext(),
                            String(if (msg.customElem.data == null) msg.customElem.extension else msg.customElem.data)
                        )
                    }
                } else if (msg.textElem != null) {
                    // The text is JSON-unescaped first, so a payload arriving as {\"a\":1} is
                    // passed on as {"a":1}. The voice room agent gets it together with the group
                    // ID, and that call is skipped while mEventAgent is null.
                    val str = StringEscapeUtils.unescapeJson(msg.textElem.text)
                    LogUtils.e("TUIManager onRecvNewMessage textElem $str")
                    YunBaReceiver.doMsg(App.getAppContext(), str)
                    VoiceRoomBaseActivity.mEventAgent?.processRoomImMsg(msg.groupID, str)
                } else {
                    LogUtils.e("TUIManager onRecvNewMessage $msg")
                }
            }
        }
    }

    private fun addMsgListener() {
        // The listener is attached only when C.IM_TYPE is 1, the same gate sendGroupTextMessage
        // uses before sending.
        if (C.IM_TYPE == 1)
            V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener)
    }

    private fun removeMsgListener() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener)
    }

    private fun setTUISelfInfo(context: Context) {
        // Sets the nickname and avatar for calls. A failure is only logged and does not undo the
        // login.
        TUICallKit.createInstance(context).setSelfInfo(Util.getNickName(),
            Util.getAvatar(),
            object : TUICommonDefine.Callback {
                override fun onSuccess() {
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    XLog.e("setSelfInfo onError $errorCode  $errorMessage")
                }
            })
    }

    //注册广播接收者
    private fun registerAudioCallReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("AUDIO_CALL_ACCEPT")
        intentFilter.addAction("AUDIO_CALL_REJECT")
        intentFilter.addAction("AUDIO_CALL_HANGUP")
        intentFilter.addAction("AUDIO_CALL_NOT_ACCEPT")
        intentFilter.addAction("AUDIO_CALL_BALANCE_HANGUP")
        intentFilter.addAction("AUDIO_CALL_ERR_HANGUP")
        intentFilter.addAction("CHECK_VOICE_CALL_STATUS")
        // From Android 13 the registration takes an export flag. RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts sent from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            App.mApp.registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            App.mApp.registerReceiver(mReceiver, intentFilter)
        }
    }

    fun unInitTuiSDK() {
        // The listener and the push config are cleared before logout starts. The receiver is
        // unregistered whatever the logout result is, and the try block logs the exception
        // Android throws when that receiver is not registered.
        removeMsgListener()
        updateGooglePushToken(null)
        TRTCVoiceRoom.sharedInstance(App.getAppContext()).logout { code, msg ->
            try {
                App.mApp.unregisterReceiver(mReceiver)
            } catch (e: Exception) {
                XLog.e("unInitTuiSDK Exception : ${e.message}")
            }
            if (code == 0) {
                XLog.d("unInitTuiSDK onSuccess")
            } else {
                XLog.e("unInitTuiSDK onError $code  $msg")
            }
            // Runs whatever the logout result is, so the shared voice room instance is always
            // released.
            TRTCVoiceRoom.destroySharedInstance()
        }
    }

    /**
     * True only while TUICallingStatusManager reports no call in any state.
     */
    fun checkStatusIsNone(context: Context): Boolean {
        return TUICallingStatusManager.sharedInstance(context).callStatus == TUICallDefine.Status.None
    }

    /**
     * Does nothing during an existing call. If the server rejects the request or returns a null
     * entity, no call is dialled and voiceLogId is left unchanged.
     */
    fun audioCall(activity: RxAppCompatActivity, account: String, price: Int) {
        if (checkStatusIsNone(activity)) {
            HttpManager(SimpleHttpOnNextListener<VoiceResult> { entity, _ ->
                if (entity != null && entity.code == 0) {
                    voiceLogId = entity.voiceLogId

                    TUICallKit.createInstance(activity).call(account, TUICallDefine.MediaType.Audio)
                }
            }, activity).doHttpDeal(SendVoiceRequestApi(account, price))
        }
    }

    // type: 1 accepts, 0 rejects, anything else hangs up
    @JvmOverloads
    fun callOperation(
        type: Int,
        context: Context = App.getAppContext().currentActivity,
        needRequest: Boolean = true
    ) {
        // Wraps the engine action so it can run either after the server confirms or at once. For
        // example, type 0 calls reject, and on success the status becomes None; type 1 calls
        // accept, and on success the status becomes Accept. Any error resets the status to None.
        val runnable = Runnable {
            TUICallEngine.createInstance(context)
                .run {
                    val callback = object : TUICommonDefine.Callback {
                        override fun onSuccess() {
                            TUICallingStatusManager.sharedInstance(context)
                                .updateCallStatus(if (type == 1) TUICallDefine.Status.Accept else TUICallDefine.Status.None)
                        }

                        override fun onError(errorCode: Int, errorMessage: String) {
                            XLog.e("callOperation onError $errorCode  $errorMessage" )
                            TUICallingStatusManager.sharedInstance(context)
                                .updateCallStatus(TUICallDefine.Status.None)
                        }
                    }

                    when (type) {
                        1 -> {
                            accept(callback)
                        }

                        0 -> {
                            reject(callback)
                        }

                        else -> {
                            hangup(callback)
                        }
                    }
                }
        }

        // The server is told first only when needRequest is true and context is an
        // RxAppCompatActivity. The request itself is bound to that context. If building the
        // request throws, the error is logged and the engine
        // action never runs. If the server answers with a nonzero code, the call state is left as
        // it was.
        if (needRequest && context is RxAppCompatActivity) {
            try {
                HttpManager(SimpleHttpOnNextListener<VoiceResult> { entity, _ ->
                    if (entity != null && entity.code == 0) {

                        // Only an accept keeps the server's new log id. Reject or hangup clears
                        // it, so a later checkVoiceCallStatus sends an empty id.
                        voiceLogId = if (type == 1) entity.voiceLogId else ""

                        runnable.run()
                    }

                }, context)
                    .doHttpDeal(AnswerOrRefuseApi(type))

            } catch (e: Exception) {
                XLog.e("callOperation type : $type error : ${e.message}")
            }
        } else {
            runnable.run()
        }
    }

    /**
     * Sends the held voiceLogId and ignores the response. The current activity must be an
     * RxAppCompatActivity, or the cast throws.
     */
    fun checkVoiceCallStatus() {
        HttpManager(SimpleHttpOnNextListener<BaseResultEntity<*>> { _, _ ->

        }, App.getAppContext().currentActivity as RxAppCompatActivity)
            .doHttpDeal(CheckVoiceCallStatusApi(voiceLogId))
    }

    /**
     * A null group ID is a no-op, and an empty string is passed as the join message. On failure a
     * toast shows the data_error text followed by the code and description.
     */
    fun joinGroup(groupID: String?) {
        groupID?.let {
            V2TIMManager.getInstance().joinGroup(it, "", object : V2TIMCallback {
                override fun onSuccess() {

                }

                override fun onError(code: Int, desc: String?) {
                    XLog.e("joinGroup onError $code  $desc")
                    ToastUtil.show(
                        "${App.mApp.getString(R.string.data_error)}\n $code  $desc"
                    )
                }

            })
        }
    }

    /**
     * A null group ID is a no-op, and a failure is only logged.
     */
    fun quitGroup(groupID: String?) {
        groupID?.let {
            V2TIMManager.getInstance().quitGroup(it, object : V2TIMCallback {
                override fun onSuccess() {

                }

                override fun onError(code: Int, desc: String?) {
                    XLog.e("quitGroup onError $code  $desc")
                }

            })
        }
    }

    @JvmOverloads
    fun sendGroupTextMessage(
        text: String?,
        groupID: String?,
        priority: Int = V2TIMMessage.V2TIM_PRIORITY_NORMAL
    ) {
        // Nothing is sent unless IM_TYPE is 1 and both text and group ID are non-empty.
        if (C.IM_TYPE != 1) return
        if (!text.isNullOrEmpty() && !groupID.isNullOrEmpty()) {
            V2TIMManager.getInstance()
                .sendGroupTextMessage(text, groupID, priority, object : V2TIMValueCallback<V2TIMMessage> {
                    override fun onSuccess(msg: V2TIMMessage?) {
                        XLog.w("sendGroupTextMessage onSuccess $msg")
                        // After a successful send, the same text is also passed to
                        // YunBaReceiver.doMsg. This way the sender's app runs the handling that
                        // mMsgListener gives to received text messages.
                        YunBaReceiver.doMsg(App.getAppContext(), text)
                    }

                    override fun onError(code: Int, desc: String?) {
                        XLog.e("sendGroupTextMessage onError $code  $desc")
                    }

                })
        }
    }

    fun updateGooglePushToken(token: String?) {
        // A null or empty token gives a null config, which is how unInitTuiSDK clears push. Any
        // other token is paired with GOOGLE_PUSH_ID.
        val v2TIMOfflinePushConfig = if (token.isNullOrEmpty()) null else V2TIMOfflinePushConfig(
            GOOGLE_PUSH_ID,
            token
        )
        V2TIMManager.getOfflinePushManager()
            .setOfflinePushConfig(v2TIMOfflinePushConfig, object : V2TIMCallback {
                override fun onSuccess() {

                }

                override fun onError(code: Int, desc: String?) {
                    XLog.e("updateGooglePushToken onError $code  $desc")
                }

            })
    }
}
