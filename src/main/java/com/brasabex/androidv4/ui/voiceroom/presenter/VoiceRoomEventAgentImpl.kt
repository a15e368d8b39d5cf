/*
 * Serves a voice chat room: it calls the backend to create, check, enter and leave rooms and to
 * change seats, mute state and room settings, and it turns the room's IM JSON messages into UI
 * updates and delegate callbacks. The enter and create calls store room info, reminder text,
 * audience list, diamond count and an entry message in fields. The later initVoiceRoomTitle and
 * initMsgRecyclerView calls read those fields to build the title bar and message list, so those
 * calls only show data once the server reply has arrived. processRoomImMsg then keeps the title
 * manager, message manager, animation fragment and delegate in step with each pushed message.
 * onInit and onDestroy bracket the EventBus registration that lets atUserEvent open the
 * send-message dialog.
 */
package com.brasabex.androidv4.ui.voiceroom.presenter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.alibaba.fastjson.JSONObject
import com.coorchice.library.utils.LogUtils
import com.google.gson.Gson
import com.brasabex.androidv4.App
import com.brasabex.androidv4.R
import com.brasabex.androidv4.api.CreateVoiceRoomApi
import com.brasabex.androidv4.api.EnterVoiceCheckApi
import com.brasabex.androidv4.api.EnterVoiceRoomApi
import com.brasabex.androidv4.api.ExitVoiceRoomApi
import com.brasabex.androidv4.api.NotifyVoiceRoomCreateStateApi
import com.brasabex.androidv4.api.OperateSelfMuteApi
import com.brasabex.androidv4.api.RoomSendMsgApi
import com.brasabex.androidv4.api.SimpleHttpOnNextListener
import com.brasabex.androidv4.api.VoiceRoomAnnouncementApi
import com.brasabex.androidv4.api.VoiceRoomSeatApplyApi
import com.brasabex.androidv4.api.VoiceRoomSwitchSeatApi
import com.brasabex.androidv4.bean.CheckVoiceResult
import com.brasabex.androidv4.bean.CreateVoiceRoomResult
import com.brasabex.androidv4.bean.EnterRoomResult
import com.brasabex.androidv4.bean.EnterVoiceRoomResult
import com.brasabex.androidv4.bean.event.AtEvent
import com.brasabex.androidv4.bean.push.ImBean
import com.brasabex.androidv4.bean.push.VoiceRoomImBean
import com.brasabex.androidv4.service.ScreenCaptureService
import com.brasabex.androidv4.ui.liveroom.fragment.AnimationFragment
import com.brasabex.androidv4.ui.liveroom.presenter.InfoFragmentPresenter
import com.brasabex.androidv4.ui.voiceroom.ui.ApplySeatListDialogFragment
import com.brasabex.androidv4.ui.voiceroom.ui.RoomSpeakDialogFragment
import com.brasabex.androidv4.ui.voiceroom.ui.RoomUserInfoDialogFragment
import com.brasabex.androidv4.ui.voiceroom.ui.VoiceRoomOperateDialog
import com.brasabex.androidv4.util.FragmentUtils
import com.brasabex.androidv4.util.GiftManager
import com.brasabex.androidv4.util.Util
import com.brasabex.androidv4.widget.LiveMsgManager
import com.brasabex.androidv4.widget.LiveMsgOperateListener
import com.brasabex.androidv4.widget.LiveTitleManager
import com.brasabex.androidv4.widget.LiveTitleOperateListener
import com.brasabex.androidv4.widget.dialog.InputNumberDialogFragment
import com.brasabex.androidv4.widget.dialog.LiveRoomScreenDialog
import com.brasabex.androidv4.widget.dialog.VoiceRoomSettingDialog
import com.meihu.beauty.utils.ToastUtil
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDelegate
import com.tencent.liteav.trtcvoiceroom.model.impl.room.VoiceRoomEventAgent
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceGiftImEntity
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceRoomInfo
import com.tencent.liteav.trtcvoiceroom.ui.room.VoiceRoomBaseActivity
import com.trello.rxlifecycle.components.support.RxAppCompatActivity

import java.util.ArrayList

import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vellenor.lib.rxretrofit.api.BaseResultEntity
import vellenor.lib.rxretrofit.http.HttpManager

/**
 * Holds one room's state at a time; each successful enter or create overwrites the room fields
 * instead of merging them.
 */
class VoiceRoomEventAgentImpl : VoiceRoomEventAgent {
    /**
     * Receives seat, mute, gift and close callbacks and supplies the activity used for dialogs;
     * set by onInit and cleared by onDestroy.
     */
    private var mDelegate: TRTCVoiceRoomDelegate? = null
    /**
     * Room whose id gates processRoomImMsg; replaced on create, on enter and on a 1805 push.
     */
    private var mRoomInfo: VoiceRoomInfo? = null
    /**
     * Diamond total from the enter reply, shown in the title bar when initVoiceRoomTitle runs.
     */
    private var mRoomDiamonds: Long = 0
    private var mPeopleList: ArrayList<EnterRoomResult.RoomPeopleItem>? = null
    private var mMsgManager: LiveMsgManager? = null
    private var mReminder: String? = null
    /**
     * Entry IM payload kept until the message list exists, then replayed once through
     * processRoomImMsg and cleared.
     */
    private var mEnterIm: VoiceRoomImBean? = null
    private var animationFragment: AnimationFragment? = null
    /**
     * Anchor account for the title manager; set to the caller's own account on create and
     * overwritten by the room info's anchorAccount in initVoiceRoomTitle.
     */
    private var mRoomCreateAccount: String? = null

    /**
     * Must be paired with onDestroy, because EventBus keeps this object registered until
     * unregister is called.
     */
    override fun onInit(delegate: TRTCVoiceRoomDelegate?) {
        mDelegate = delegate
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        mDelegate = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * On a zero result code and a live activity, it stores the reminder and a room info that holds
     * only the room id. It reports the creation to the server and then opens the room screen with
     * this agent. Non-zero codes, null replies and destroyed activities are ignored silently.
     */
    override fun createVoiceRoom(activity: RxAppCompatActivity) {
        HttpManager(
            SimpleHttpOnNextListener<CreateVoiceRoomResult> { t, e ->
                if (null != t) {
                    if (t.code == 0) {
                        if (!activity.isDestroyed) {
                            mReminder = t.reminder
                            mRoomInfo = VoiceRoomInfo().apply {
                                roomId = t.roomId.toString()
                            }
                            mRoomCreateAccount = Util.getAccount()
                            // The state report is fired before the room activity starts and its
                            // reply is only logged, so a failure here does not stop the room from
                            // opening.
                            notifyCreateRoomState(activity, t.roomId)
                            VoiceRoomBaseActivity.createVoiceRoom(
                                activity,
                                t.roomId,
                                t.roomName,
                                this
                            )
                        }
                    }
                }
            }, activity
        ).doHttpDeal(CreateVoiceRoomApi())
    }

    /**
     * Fills every room field from the enter reply before starting the room activity, so the title
     * and message views built later in that activity find the data. The anchor flag comes from
     * comparing the room's anchorAccount with the logged-in account.
     */
    override fun enterVoiceRoom(
        activity: RxAppCompatActivity,
        roomId: Int
    ) {
        HttpManager(SimpleHttpOnNextListener<EnterVoiceRoomResult> { t, e ->
            if (t != null) {
                if (t.code == 0) {
                    if (!activity.isDestroyed) {
                        mReminder = t.reminder
                        mRoomInfo = t.roomInfo
                        mEnterIm = t.enterIM
                        mPeopleList = t.people_list
                        mRoomDiamonds = t.roomDiamonds
                        VoiceRoomBaseActivity.enterVoiceRoom(
                            activity,
                            roomId,
                            isMySelf(mRoomInfo?.anchorAccount),
                            t.userInfo.is_voice_room_manager,
                            this,
                            t.allUserMute,
                            t.allUserMuteManagerAccount,
                            t.seatList
                        )
                    }
                }
            }
        }, activity).doHttpDeal(EnterVoiceRoomApi(roomId))
    }

    /**
     * Asks the server whether the room has a password. An empty or null password enters directly.
     * Otherwise a number dialog opens, and typed input is compared locally with the password from
     * the reply. For example, with password "1234", typing "1234" enters the room, and anything
     * else shows the failure toast and keeps the user out.
     */
    override fun enterVoiceCheck(activity: RxAppCompatActivity, roomId: Int) {
        // Read before the request so the toast text does not depend on the activity once the async
        // callback fires.
        val errorMsg = activity.getString(R.string.password_failed)
        HttpManager(SimpleHttpOnNextListener<CheckVoiceResult> { t, e ->
            if (t != null) {
                if (t.code == 0) {
                    if (!activity.isDestroyed) {
                        if (TextUtils.isEmpty(t.password)) {
                            enterVoiceRoom(activity, roomId)
                        } else {
                            InputNumberDialogFragment.showInputNumberDialogFragment(
                                activity.getString(R.string.input_live_password),
                                activity.supportFragmentManager
                            ) {
                                if (it == t.password) {
                                    enterVoiceRoom(activity, roomId)
                                } else {
                                    ToastUtil.show(errorMsg)
                                }
                            }
                        }
                    }
                }
            }
        }, activity)
            .doHttpDeal(EnterVoiceCheckApi(roomId))
    }

    /**
     * Builds a fresh GiftManager for each call; type chooses the gift dialog variant and is passed
     * through unchanged.
     */
    override fun showGiftDialog(roomId: Int, type: Int) {
        GiftManager.Builder().setRoomId(roomId)//房间号或则房间Id
            .setType(type)
            .builder().showGiftDialog()
    }

    /**
     * Same as showGiftDialog but with type fixed to 2 and the hand dialog shown; the activity
     * argument is not used.
     */
    override fun showHandGiftDialog(activity: RxAppCompatActivity?, roomId: Int) {
        GiftManager.Builder().setRoomId(roomId) //房间号或则房间Id
            .setType(2).builder().showHandDialog()
    }

    /**
     * Redirects the given intent to ScreenCaptureService and starts it in the foreground. The
     * service is only started on API 26 and above; on older versions the method does nothing, and
     * a null activity also skips it.
     */
    override fun startFondService(activity: AppCompatActivity?, intent: Intent?) {
        activity?.let {
            intent?.setClass(it, ScreenCaptureService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.startForegroundService(intent)
            }
        }
    }

    /**
     * Holds the most recent screenshot dialog so setSeenDialog can later hand it an image URL.
     */
    private var liveRoomScreenDialog: LiveRoomScreenDialog? = null

    /**
     * A new dialog replaces the stored one on each call, so setSeenDialog always targets the
     * latest screenshot.
     */
    override fun showSeenDialog(activity: AppCompatActivity?, bitmap: Bitmap?) {
        activity?.let {
            liveRoomScreenDialog = LiveRoomScreenDialog()
            liveRoomScreenDialog?.setmBitmap(bitmap)
            liveRoomScreenDialog?.show(it.supportFragmentManager, "LiveShotDialog")
        }
    }

    override fun setSeenDialog(imageUrl: String?) {
        liveRoomScreenDialog?.setImageUrl(imageUrl)
    }

    /**
     * Does nothing until mRoomInfo is set. The settings dialog is pre-filled from the current
     * room. On OK it posts notice, title, cover, password and activity id to the server, and only
     * a zero code pushes the new notice and title into the title bar. A null activity id is sent
     * as "0".
     */
    override fun showEditNoticeDialog() {
        mRoomInfo?.let { value ->
            val dialog = VoiceRoomSettingDialog()
            dialog.announcement = value.announcement
            dialog.live_cover = value.live_cover
            dialog.live_title = value.live_content
            // The request is bound to the activity that is current when OK is pressed, which may
            // differ from the one that opened the dialog.
            dialog.clickListener = VoiceRoomSettingDialog.OnOkClickListener { notice, title, liveCover, activityId, password ->
                HttpManager(SimpleHttpOnNextListener<BaseResultEntity<*>> { t, e ->
                    if (t != null) {
                        if (t.code == 0) {
                            mTitleManager?.let {
                                it.setNotice(notice)
                                it.setLiveTitle(title)
                            }
                        }
                    }
                    LogUtils.e("exitVoiceRoom : ${t?.code.toString()}")
                }, App.getAppContext().mCurrentActivity as RxAppCompatActivity
                ).doHttpDeal(
                    VoiceRoomAnnouncementApi(
                        value.roomId.toString(),
                        liveCover.toString(),
                        notice.toString(),
                        title.toString(),
                        password,
                        (activityId ?: 0).toString()
                    )
                )
            }
            dialog.show(
                (App.getAppContext().mCurrentActivity as AppCompatActivity).supportFragmentManager,
                "liveSetting"
            )
        }
    }

    /**
     * Fire-and-forget: the reply code is only logged, and no local room state is cleared here.
     */
    override fun exitVoiceRoom(activity: RxAppCompatActivity?, roomId: Int) {
        HttpManager(SimpleHttpOnNextListener<BaseResultEntity<*>> { t, e ->
            LogUtils.e("exitVoiceRoom : ${t?.code.toString()}")
        }, activity).doHttpDeal(ExitVoiceRoomApi(roomId))
    }

    override fun notifyCreateRoomState(activity: RxAppCompatActivity?, roomId: Int) {
        HttpManager(SimpleHttpOnNextListener<BaseResultEntity<*>> { t, e ->
            LogUtils.e("notifyCreateRoomState : ${t?.code.toString()}")
        }, activity).doHttpDeal(NotifyVoiceRoomCreateStateApi(roomId))
    }

    /**
     * Sends a seat request for seatIndex with the given type. The result is only logged, and seat
     * changes reach the UI later through the 8001 to 8009 pushes.
     */
    override fun voiceRoomApplySeat(
        activity: RxAppCompatActivity?,
        roomId: Int,
        seatIndex: Int,
        type: Int
    ) {
        HttpManager(SimpleHttpOnNextListener<BaseResultEntity<*>> { t, e ->
            LogUtils.e("notifyCreateRoomState : ${t?.code.toString()}")
        }, activity)
            .doHttpDeal(VoiceRoomSeatApplyApi(roomId, type, seatIndex))
    }

    /**
     * Asks the server to move from oldSeatIndex to seatIndex; the local move happens when the
     * matching 8004 push arrives for this user.
     */
    override fun switchSeat(
        activity: RxAppCompatActivity?,
        roomId: Int,
        oldSeatIndex: Int,
        seatIndex: Int
    ) {
        HttpManager(SimpleHttpOnNextListener<BaseResultEntity<*>> { t, e ->
            LogUtils.e("switchSeat : ${t?.code.toString()}")
        }, activity)
            .doHttpDeal(VoiceRoomSwitchSeatApi(roomId, oldSeatIndex, seatIndex))
    }

    /**
     * Reports a mute change for a seat and account; the UI follows from the 8007, 8008 or 8010
     * pushes instead of from this reply.
     */
    override fun operateSelfMute(
        activity: RxAppCompatActivity?,
        roomId: Int,
        seatIndex: Int,
        mute: Boolean,
        mutedAccount: String?
    ) {
        HttpManager(SimpleHttpOnNextListener<BaseResultEntity<*>> { t, e ->
            LogUtils.e("operateSelfMute : ${t?.code.toString()}")
        }, activity)
            .doHttpDeal(OperateSelfMuteApi(roomId, seatIndex, mute, mutedAccount))
    }

    override fun raiseYourHand(activity: RxAppCompatActivity?, roomId: Int) {
    }


    /**
     * TextUtils.equals treats two nulls as equal, so a null account matches when no user account
     * is stored.
     */
    override fun isMySelf(account: String?): Boolean {
        return TextUtils.equals(Util.getAccount(), account)
    }

    override fun showApplySeatListDialog(roomId: Int, manager: FragmentManager) {
        ApplySeatListDialogFragment(roomId).show(manager, "showApplySeatListDialog")
    }

    override fun showUserInfoDialog(roomId: Int, account: String?, manager: FragmentManager) {
        // A null account is passed to the dialog as an empty string.
        RoomUserInfoDialogFragment(roomId, account ?: "").show(manager, "showUserInfoDialog")
    }

    /**
     * Returns true when the message belongs to the current room and its im_code has a branch
     * below. It returns false for another room id, a null message, an unknown code, or any
     * exception while parsing or handling. The same message string is parsed again with Gson for
     * branches that need a different type.
     */
    override fun processRoomImMsg(roomId: String?, msg: String?): Boolean {
        // Two null ids compare equal here, so when no room is loaded only messages without a
        // roomId get through.
        if (!TextUtils.equals(roomId, mRoomInfo?.roomId)) {
            return false
        }
        if (msg == null) {
            return false
        }
        try {
            // A null parse result makes the non-null assertion below throw, which the catch turns
            // into a false return.
            val imBean: VoiceRoomImBean? =
                JSONObject.parseObject(msg, VoiceRoomImBean::class.java)
            // Copies nickname, account and avatar from the nested userInfo onto the bean so the
            // message list can read them at the top level.
            imBean!!.let {
                it.userInfo?.let { user ->
                    it.nickname = user.nickname
                    it.account = user.account
                    it.pic_head_low = user.avatar
                }
            }
            imBean?.let {
                when (it.im_code) {
                    // Marks the message as a system line with the enter tip text and icon, then
                    // refreshes room heat from audience_num and the audience list.
                    1803 -> {
                        it.isSys = true
                        it.titleIcon = R.drawable.icon_live_enter_notice
                        it.msg = App.getAppContext()
                            .getString(R.string.live_room_enter_tip)
                        mMsgManager?.handleRoomMsg(it)
                        mTitleManager?.setRoomHeat(it.audience_num.toLong())
                        mTitleManager?.setAudienceList(it.people_list)
                    }
                    // Both codes are passed to the message list unchanged.
                    1004, 1006 -> {
                        mMsgManager?.handleRoomMsg(imBean)
                    }
                    1804 -> {
                        mTitleManager?.setAudienceList(it.people_list)
                    }
                    1805 -> {
                        // The whole room info is replaced by this message parsed as VoiceRoomInfo,
                        // so fields missing from the message become null or default.
                        val info: VoiceRoomInfo? = Gson().fromJson(msg, VoiceRoomInfo::class.java)
                        mRoomInfo = info
                        info?.let { info ->
                            mTitleManager?.setLiveTitle(info.live_content)
                            mTitleManager?.setNotice(info.announcement)
                        }
                    }
                    1806 -> {
                        //礼物更新
                        val entity = Gson().fromJson(msg, VoiceGiftImEntity::class.java)
                        mDelegate?.sendGiftEvent(entity)
                    }
                    8001 -> {
                        //申请上麦
                        mDelegate?.onNewSeatApply()
                    }
                    // The seat callbacks from here to 8010 act only on messages whose account is
                    // the current user, except 8005, 8008 and 8009, which apply to everyone.
                    8002, 8006 -> {
                        //下麦，强制下麦
                        if (isMySelf(imBean.account)) {
                            mDelegate?.onLeaveSeat(imBean.seatIndex, imBean.userInfo)
                        }
                    }
                    8003 -> {
                        //上麦
                        if (isMySelf(imBean.account)) {
                            mDelegate?.onEnterSeat(imBean.seatIndex, imBean.isSeatMute, imBean.userInfo)
                        }
                    }
                    8004 -> {
                        //切换麦位
                        if (isMySelf(imBean.account)) {
                            mDelegate?.onSwitchSeat(imBean.seatIndex, imBean.userInfo)
                        }
                    }
                    8005 -> {
                        //房间关闭
                        mDelegate?.onCloseRoom()
                    }
                    8007 -> {
                        //设置自己静音
                        if (isMySelf(imBean.account)) {
                            mDelegate?.onSelfMute(imBean.isUserMute)
                        }
                    }
                    8008 -> {
                        //设置全体静音
                        mDelegate?.onSwitchRoomMute(imBean.allUserMute, imBean.allUserMuteManagerAccount)
                    }
                    8009 -> {
                        //座位变化通知
                        mDelegate?.onSeatListNotify(imBean.seatList)
                    }
                    8010 -> {
                        //禁麦
                        if (isMySelf(imBean.account)) {
                            // Reports muted only when both flags are set; for example isBeMuted
                            // true and isUserMute false reports not muted.
                            mDelegate?.onSelfMute(imBean.isBeMuted && imBean.isUserMute)
                        }
                    }
                    // Handles one payload in four places: the animation fragment, the title bar
                    // heat and diamonds, a chat line and the delegate's gift event.
                    1008 -> {
                        imBean.isVoiceGift = true
                        animationFragment?.setAnimMsg(imBean)
                        // Heat is only updated for a positive audience count, so a 0 in the
                        // message keeps the previous value.
                        if (imBean.audience_num > 0) {
                            mTitleManager?.setRoomHeat(imBean.audience_num.toLong())
                        }
                        mTitleManager?.setAnchorTotalTicket(imBean.roomDiamonds)
                        val context = App.getAppContext().mCurrentActivity
                        Util.processGiftName(imBean, App.getAppContext().mCurrentActivity)
                        imBean.titleIcon = R.drawable.icon_live_enter_notice
                        // With hotNum 5 the line shows 5 plus the hot_num label; with hotNum 0 and
                        // gift_price 10 it shows 10 plus "PP". The text is built after
                        // processGiftName has run on the bean.
                        imBean.msg =
                            context.getString(
                                R.string.room_send_gift_tip,
                                imBean.anchorName,
                                imBean.gift_name,
                                if (imBean.hotNum > 0) imBean.hotNum else imBean.gift_price,
                                if (imBean.hotNum > 0) context.getString(R.string.hot_num) else "PP"
                            )
                        mMsgManager?.handleRoomMsg(imBean)
                        // The raw message is parsed a second time into the gift entity type the
                        // delegate expects.
                        val entity = Gson().fromJson(msg, VoiceGiftImEntity::class.java)
                        mDelegate?.sendGiftEvent(entity)
                    }
                    else -> {
                        return false
                    }
                }
            }
            // Reached by every handled code, including when the bean is null after parsing.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * The text is escaped by escapeExprSpecialWord before it is sent. atAccount may be null for a
     * message without a mention. The reply is ignored.
     */
    override fun sendMsg(activity: RxAppCompatActivity?, roomId: Int, msg: String, atAccount: String?) {
        HttpManager(SimpleHttpOnNextListener<BaseResultEntity<*>> { t, e ->
        }, activity).doHttpDeal(RoomSendMsgApi().apply {
            setAccess_token(Util.getToken())
            this.setRoomId(roomId.toString())
            this.setMsg(InfoFragmentPresenter.escapeExprSpecialWord(msg))
            this.referToAccount = atAccount
        })
    }

    /**
     * Set by initVoiceRoomTitle; until then every title update from pushes or settings is skipped
     * through the null checks.
     */
    private var mTitleManager: LiveTitleManager? = null
    /**
     * Stacks the two title layouts vertically inside flTitle and builds a LiveTitleManager over
     * flTitle. Tapping a user opens the user info dialog. The manager is filled from whatever room
     * data the enter or create call left in the fields, so it should run after that call has
     * succeeded.
     */
    override fun initVoiceRoomTitle(
        activity: RxAppCompatActivity?,
        flTitle: ViewGroup,
        roomId: Int
    ) {
        val container = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val aboveTitle =
            LayoutInflater.from(activity).inflate(R.layout.comm_room_title, container, false)
        container.addView(aboveTitle)
        val belowTitle =
            LayoutInflater.from(activity).inflate(R.layout.comm_room_title_below, container, false)
        container.addView(belowTitle)
        flTitle.addView(container)
        val manager = LiveTitleManager(
            flTitle,
            activity,
            object : LiveTitleOperateListener {
                override fun onShowUserInfo(account: String) {
                    activity?.let { activity ->
                        showUserInfoDialog(roomId, account, activity.supportFragmentManager)
                    }
                }
            },
            "",
            roomId
        )
        // For a created room only the id is known, so these setters receive nulls or defaults
        // until a 1805 push arrives.
        mRoomInfo?.let { info ->
            manager.setLiveName(info.live_title)
            manager.setLiveTitle(info.live_content)
            manager.loadLiveCover(info.avatar)
            manager.setAnchorTotalTicket(mRoomDiamonds)
            manager.setAudienceList(mPeopleList)
            manager.setNotice(info.announcement)
            mRoomCreateAccount = info.anchorAccount
        }
        // A missing account becomes an empty string so the manager never holds null.
        manager.mAnchorAccount = mRoomCreateAccount ?: ""
        mTitleManager = manager
        // The announcement popup is posted to the container so it shows after the new views are
        // attached and laid out, and only when there is announcement text.
        if (!TextUtils.isEmpty(mRoomInfo?.announcement)) {
            container.post {
                mTitleManager?.showPopup()
            }
        }
    }

    /**
     * Replaces whatever fragment sits in container resultId with a new AnimationFragment, which
     * 1008 pushes then feed.
     */
    override fun initVoiceRoomAnimation(activity: AppCompatActivity, resultId: Int) {
        animationFragment = AnimationFragment.newInstance()
        animationFragment?.let {
            FragmentUtils.replaceFragmentToActivity(activity.supportFragmentManager, it, resultId)
        }
    }

    /**
     * Inflates the message list into clContent and creates the message manager. It then flushes
     * the stored reminder and entry message into the list exactly once, so this must run after the
     * enter or create reply has set those fields.
     */
    override fun initMsgRecyclerView(activity: Activity, clContent: ViewGroup) {
        val connectMicRoot = LayoutInflater.from(activity).inflate(
            R.layout.comm_room_msg_list, clContent,
            false
        )
        clContent.addView(connectMicRoot)
        val edgeView = connectMicRoot.findViewById<View>(R.id.edgeView)
        // Opening user info needs both a delegate activity and a room id; if either is missing,
        // the tap is ignored.
        mMsgManager = LiveMsgManager(
            connectMicRoot, activity,
            object : LiveMsgOperateListener {
                override fun onOpenUserInfo(account: String?) {
                    mDelegate?.activity?.let { activity ->
                        mRoomInfo?.roomId?.let { roomId ->
                            showUserInfoDialog(roomId.toInt(), account, activity.supportFragmentManager)
                        }
                    }
                }

                // Only adjusts edgeView when it sits in a RelativeLayout; a true flag sets a 95 dp
                // right margin converted to pixels, about 285 px at density 3, and false sets it
                // to 0.
                override fun onChangeListWidth(listWidthFlag: Boolean) {
                    if (edgeView.layoutParams is RelativeLayout.LayoutParams) {
                        val layoutParams = edgeView.layoutParams as RelativeLayout.LayoutParams
                        layoutParams.rightMargin =
                            if (listWidthFlag) UIUtil.dip2px(App.getAppContext(), 95.0) else 0
                        edgeView.layoutParams = layoutParams
                    }
                }
            })
        // Starts the list in the narrow state, matching the zero margin edgeView has before any
        // width change.
        mMsgManager?.mListWidthFlag = false
        // The reminder is shown as a system line with the reminder icon and then cleared, so a
        // second call adds no duplicate.
        mReminder?.let {
            mMsgManager?.handleRoomMsg(ImBean(true, it).apply {
                titleIcon = R.drawable.icon_live_reminder
            })
            mReminder = null
        }
        // Serialises the stored entry bean back to JSON and runs it through the normal push
        // handler, so it gets the same 1803 treatment as a live push.
        mEnterIm?.let {
            processRoomImMsg(mRoomInfo?.roomId, JSONObject.toJSONString(it))
            mEnterIm = null
        }
    }


    /**
     * Passes this agent to the dialog so its actions run through the same server calls as the rest
     * of the room.
     */
    override fun showOtherFuncDialog(roomId: Int, isManager: Boolean, allUserMuteManagerAccount: String?, manager: FragmentManager) {
        VoiceRoomOperateDialog.showDialog(roomId, isManager, allUserMuteManagerAccount, manager, this)
    }

    /**
     * A null event opens the speak dialog without a preset mention.
     */
    override fun onShowSendMsgDialog() {
        atUserEvent(null)
    }

    /**
     * Runs on the main thread for any AtEvent posted while the agent is registered. Nothing opens
     * if the delegate has no activity. On send, the message goes to the current room, or to room
     * id 0 when no room info is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun atUserEvent(event: AtEvent?) {
        if (null != mDelegate?.activity) {
            RoomSpeakDialogFragment(event) { msg, atAccount ->
                if (null != mDelegate?.activity) {
                    sendMsg(mDelegate?.activity, mRoomInfo?.roomId.let { roomId ->
                        if (null != mRoomInfo && null != roomId) {
                            roomId.toInt()
                        } else {
                            0
                        }
                    }, msg, atAccount)
                }
            }.show(mDelegate?.activity!!.supportFragmentManager, "RoomSpeakDialogFragment")
        }
    }

}
