/*
 * Runs the anchor's publishing screen and the PK battle overlay that sits on top of it. Stream,
 * preview and PK server calls go to LivePresenter. EventBus events, all handled on the main
 * thread, bring in start-live settings, close requests, foreground and background changes, gift
 * scores and surrender results. The fragment registers on the bus and hands its video views to the
 * presenter in initViews, before the preview starts. For a PK, playPk calls settingView, which
 * starts the one-second countdown in startTime. exitPK then calls releaseView, which restores the
 * layout and resets the PK state. onDestroyView unregisters from the bus and stops publishing and
 * the timer.
 */
package com.brasabex.androidv4.ui.liveroom.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.elvishew.xlog.XLog
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.EndLiveResult
import com.brasabex.androidv4.bean.EnterPkInfoBean
import com.brasabex.androidv4.bean.LiveItemBean
import com.brasabex.androidv4.bean.PkDataBean
import com.brasabex.androidv4.bean.PkGiftEvent
import com.brasabex.androidv4.bean.event.AudioStateUpdateEvent
import com.brasabex.androidv4.bean.event.GameStartPreviewEvent
import com.brasabex.androidv4.bean.event.HaveGameMacEvent
import com.brasabex.androidv4.bean.event.LiveOnBackgroundEvent
import com.brasabex.androidv4.bean.event.LiveOnForegroundEvent
import com.brasabex.androidv4.bean.event.LiveRoomSlideEvent
import com.brasabex.androidv4.bean.event.PkFinishEvent
import com.brasabex.androidv4.bean.event.PkSurrenderEvent
import com.brasabex.androidv4.bean.event.PlayerSwitchScreenEvent
import com.brasabex.androidv4.bean.event.RoomCloseButtonEvent
import com.brasabex.androidv4.bean.event.StartLiveEvent
import com.brasabex.androidv4.bean.event.VideoSwitchEvent
import com.brasabex.androidv4.bean.push.InitiatePush
import com.brasabex.androidv4.common.base.MyAbsBasePFragment
import com.brasabex.androidv4.ui.liveroom.activity.LiveEndActivity
import com.brasabex.androidv4.ui.liveroom.activity.PublishActivity
import com.brasabex.androidv4.ui.liveroom.presenter.LiveContract
import com.brasabex.androidv4.ui.liveroom.presenter.LivePresenter
import com.brasabex.androidv4.util.PkInstants
import com.brasabex.androidv4.util.SpUtil
import com.brasabex.androidv4.util.Util
import com.brasabex.androidv4.util.manager.TUIManager
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog
import com.tencent.rtmp.ui.TXCloudVideoView
import com.trello.rxlifecycle.components.support.RxAppCompatActivity

import io.vellenor.common.util.TimeUtil

import java.util.concurrent.TimeUnit

import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

import vellenor.lib.game.bean.SwitchGameRespond
import vellenor.lib.utils.LogUtils

/**
 * Implements LiveContract.View so the presenter can call back into this screen. Also listens to
 * the PK "prepare" animation so the mask can be hidden when it ends.
 */
class LivePublishFragment :
    MyAbsBasePFragment<LivePresenter>(),
    LiveContract.View,
    Animation.AnimationListener {
    /**
     * Local camera view for the anchor's own stream. It is handed to the presenter in initViews
     * and destroyed in onDestroyView.
     */
    private lateinit var live_view: TXCloudVideoView
    /**
     * Shows the opponent's stream during a PK, or the game preview. It is made visible only while
     * a PK layout is active.
     */
    private lateinit var play_view: TXCloudVideoView
    /**
     * Starts from the LIVE_TYPE argument and is overwritten by StartLiveEvent.
     */
    private var mLiveType = 0
    private var mLiveProperty = 0
    private var mLiveTicket = 0
    private var is_horizontal = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_publish
    }

    override fun loadData() {}

    private var mTitle: String? = null
    private var mAnnouncement: String? = null
    private var mTag: String? = null
    private var mTagId = -1
    private var mActivityIds: String? = null
    private var mCover: String? = null
    private var mBackgroundUrl: String? = null
    private var avatarUrl: String? = null
    private var mGroupId: String? = null
    private var mPwd: String? = null
    private var mAnimation: Animation? = null
    /**
     * Binds every view before the presenter is touched, because settingView and releaseView use
     * these lateinit fields later.
     */
    protected override fun initViews(view: View, savedInstanceState: Bundle?) {
        live_view = view.findViewById(R.id.live_view)
        play_view = view.findViewById(R.id.play_view)
        iv_mask = view.findViewById(R.id.iv_mask)
        iv_publish_back = view.findViewById(R.id.iv_publish_back)
        iv_level_border_left = view.findViewById(R.id.iv_level_border_left)
        iv_level_border_right = view.findViewById(R.id.iv_level_border_right)
        tv_time = view.findViewById(R.id.tv_time)
        tv_left_anchor = view.findViewById(R.id.tv_left_anchor)
        tv_right_anchor = view.findViewById(R.id.tv_right_anchor)
        progress = view.findViewById(R.id.progress)
        iv_time_back = view.findViewById(R.id.iv_time_back)
        tv_back = view.findViewById(R.id.tv_back)
        view_line = view.findViewById(R.id.view_line)
        linear_parent = view.findViewById(R.id.linear_parent)
        iv_left_state = view.findViewById(R.id.iv_left_state)
        iv_right_state = view.findViewById(R.id.iv_right_state)
        // Registration here is paired with the unregister in onDestroyView, so events are only
        // delivered while the views exist.
        EventBus.getDefault().register(this)
        mPresenter.setLiveView(live_view, activity)
        mPresenter.setPlayView(play_view)
        // Reads the value stored by newInstance. It falls back to 0 when the argument is missing,
        // and requireArguments throws if there is no arguments bundle at all.
        mLiveType = requireArguments().getInt("LIVE_TYPE", 0)
        mPresenter.setLiveType(mLiveType)
        // Voice lives get live property 1 before the preview starts, so the presenter knows the
        // mode when startPreview runs.
        if (LiveItemBean.isVoiceLive(mLiveType)) {
            mPresenter.setLiveProperty(1)
        }
        // The preview can only start after both video views and the live type have been passed to
        // the presenter above.
        mPresenter.startPreview()
        // The beauty manager exists only when the host is PublishActivity. Any exception while
        // reading it is printed, and the preview runs without it.
        if (getActivity() is PublishActivity) {
            val activity =
                getActivity() as PublishActivity
            try {
                val mhBeautyManager = activity.getMHBeautyManager()
                if (mhBeautyManager != null) {
                    mPresenter.setMHBeautyManager(mhBeautyManager)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Loaded once and reused for every PK. The listener set here hides iv_mask when the
        // animation ends.
        mAnimation = AnimationUtils.loadAnimation(activity, R.anim.pk_prepare)
        mAnimation!!.setAnimationListener(this)
    }

    override fun onAnimationStart(animation: Animation) {}
    /**
     * Clears and hides the mask, so the prepare animation shows only once per run.
     */
    override fun onAnimationEnd(animation: Animation) {
        iv_mask.clearAnimation()
        iv_mask.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
        LogUtils.d("onAnimationRepeat")
    }

    override fun doPublishOrPlay() {
        mPresenter.startNormalPublish()
    }

    override fun publishEndRoom() {}
    override fun hidePlayBackground() {}
    override fun autoExit() {}
    override fun enterEndRoomGoEndLiveResult(result: EndLiveResult?) {}
    override fun replayAndRepublishAfterRingOff() {
        mPresenter.reStartPublish()
    }

    /**
     * With a null result no end screen is opened, but the host activity is still finished.
     */
    override fun goEndLiveActivity(result: EndLiveResult?) {
        if (result != null) {
            val intent = Intent(context, LiveEndActivity::class.java)
            intent.putExtra("EXTRA_END_LIVE", result)
            startActivity(intent)
        }
        requireActivity().finish()
    }

    /**
     * Keeps the group id so quitImGroup leaves the same group. That method clears the id
     * afterwards.
     */
    override fun joinImGroup(groupId: String?) {
        mGroupId = groupId
        TUIManager.joinGroup(groupId)
    }

    override fun quitImGroup() {
        TUIManager.quitGroup(mGroupId)
        mGroupId = null
    }

    /**
     * Copies the start settings from the event into fields, then calls presenter.startLive with
     * them. The host activity must be an RxAppCompatActivity or the cast fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startLiveEventBus(startLiveEvent: StartLiveEvent) {
        mTitle = startLiveEvent.title
        mAnnouncement = startLiveEvent.announcement
        mTag = startLiveEvent.tag
        mTagId = startLiveEvent.tagId
        mActivityIds = startLiveEvent.activity_ids
        mCover = startLiveEvent.cover
        mLiveType = startLiveEvent.live_type
        mLiveProperty = startLiveEvent.live_property
        mBackgroundUrl = startLiveEvent.backgroundUrl
        mLiveTicket = startLiveEvent.live_ticket
        is_horizontal = startLiveEvent.is_horizontal
        LogUtils.d("测试    StartLiveEvent开始直播接口")
        // The password is taken only for privacy lives. Otherwise mPwd keeps its earlier value,
        // which is null until a privacy live has been started.
        if (LiveItemBean.isPrivacyLive(mLiveType)) {
            mPwd = startLiveEvent.live_pwd
        }
        // The game stream id is passed to the presenter before startLive is called.
        mPresenter.setGameStreamId(startLiveEvent.game_stream_id)
        mPresenter.startLive(
            getActivity() as RxAppCompatActivity,
            mTitle,
            mAnnouncement,
            mTag,
            mTagId,
            mActivityIds,
            startLiveEvent.goods_commonids,
            mCover,
            mLiveType,
            mLiveTicket,
            is_horizontal,
            startLiveEvent.category_id,
            mPwd,
            startLiveEvent.program_slogan,
            startLiveEvent.isIs_official_live,
            mLiveProperty,
            mBackgroundUrl
        )
    }

    /**
     * 关闭房间前弹窗确认
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun exitPKRoom(event: RoomCloseButtonEvent) {
        // When live_pk_status is 13, closing is handled as ending the PK, not the live. After
        // confirmation, if the scoring phase is already over (isCommunicationTime), the local exit
        // path runs. Otherwise the presenter is asked to close the PK with code 3.
        if (mPresenter.live_pk_status == 13) {
            val stopLiveDialog = MyBaseTipDialog(getActivity())
            stopLiveDialog.setOnOkButtonListener {
                stopLiveDialog.dismiss()
                if (isCommunicationTime) {
                    exitPK()
                } else {
                    mPresenter.closePk(3, true)
                }
            }
            stopLiveDialog.show()
            stopLiveDialog.setMessage(R.string.force_end_Pk)
        } else {
            LogUtils.d(
                "EventBus: ",
                "PublishVideoFragment-  stopLiveTip(RoomCloseButtonEvent event)"
            )
            // Game events stop the play view at once, without a dialog. A normal close asks for
            // confirmation before endLive runs.
            if (event.isGame) {
                mPresenter.stopPlay()
            } else {
                val stopLiveDialog = MyBaseTipDialog(getActivity())
                stopLiveDialog.setOnOkButtonListener {
                    stopLiveDialog.dismiss()
                    mPresenter.endLive(getActivity() as RxAppCompatActivity, 0)
                }
                stopLiveDialog.show()
                stopLiveDialog.setMessage(R.string.end_live_tip)
            }
        }
    }

    /**
     * The RTMP URL must be set before startPlay, because the presenter plays from it. A
     * non-preview event only stops playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startObsPreview(event: GameStartPreviewEvent) {
        if (event.isPreview) {
            mPresenter.setRtmpUrl(event.live_rtmp_url)
            mPresenter.startPlay()
        } else {
            mPresenter.stopPlay()
        }
    }

    /**
     * 掉线
     */
    override fun netRetry() {
        // The dialog hides its cancel button, so OK is the only action. It stops publishing,
        // finishes the presenter and closes the activity if one is still attached.
        val exitDialog = MyBaseTipDialog(activity)
        exitDialog.show()
        exitDialog.setOnOkButtonListener {
            exitDialog.dismiss()
            mPresenter.stopPublish()
            mPresenter.pFinish()
            if (activity != null) {
                activity!!.finish()
            }
        }
        exitDialog.setCancelButtonGone()
        exitDialog.setMessage(R.string.live_net_err)
    }

    /**
     * The event's type is passed straight through to the presenter's resume. liveOnBackground does
     * the same for pause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveOnForeground(event: LiveOnForegroundEvent) {
        LogUtils.d("EventBus: ", "PublishVideoFragment-  liveOnForeground(LiveOnForegroundEvent event)")
        mPresenter.resumeLive(event.type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveOnBackground(event: LiveOnBackgroundEvent) {
        LogUtils.d("EventBus: ", "PublishVideoFragment-  liveOnBackground(LiveOnBackgroundEvent event)")
        mPresenter.pauseLive(event.type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SwitchGamePublish(respond: SwitchGameRespond) {
        haveGame(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun haveGamePublish(event: HaveGameMacEvent) {
        haveGame(true)
    }

    private fun haveGame(haveGame: Boolean) {}

    private lateinit var iv_mask: ImageView
    private lateinit var iv_publish_back: ImageView
    private lateinit var iv_left_state: ImageView
    private lateinit var iv_right_state: ImageView
    private lateinit var iv_level_border_left: ImageView
    private lateinit var iv_level_border_right: ImageView
    /**
     * The subscription for the PK countdown. It is unsubscribed in releaseView and onDestroyView.
     * The tick callback also checks it, so ticks that arrive after unsubscribing do nothing.
     */
    private var timer: Subscription? = null
    /**
     * Seconds left in the whole PK, counted down once per tick from close_time. surrender can also
     * overwrite it with the event's aura time.
     */
    private var data = 0
    private var time = 0
    /**
     * prepare_time, time and close_time are the remaining readiness, PK and end durations read
     * from initiatePush in settingView. vs_time is the length of the "VS" pause.
     */
    private var prepare_time = 0
    private var close_time = 0
    private var vs_time = 0
    private lateinit var tv_time: TextView
    private lateinit var tv_left_anchor: TextView
    private lateinit var tv_right_anchor: TextView
    private lateinit var progress: SeekBar
    private lateinit var iv_time_back: ImageView
    private lateinit var tv_back: View
    private lateinit var view_line: View
    private lateinit var linear_parent: LinearLayout
    /**
     * The last gift scores from PkGiftEvent. They are kept so getWinLiveId can pick a winner when
     * the result is shown.
     */
    private var pk_data: List<PkDataBean>? = null
    /**
     * The border drawable for each rank level. Level n uses index n-1, so only levels 1 to 10 have
     * a border.
     */
    private val pkLevelFg = intArrayOf(
        R.drawable.pk_level_fg_1,
        R.drawable.pk_level_fg_2,
        R.drawable.pk_level_fg_3,
        R.drawable.pk_level_fg_4,
        R.drawable.pk_level_fg_5,
        R.drawable.pk_level_fg_6,
        R.drawable.pk_level_fg_7,
        R.drawable.pk_level_fg_8,
        R.drawable.pk_level_fg_9,
        R.drawable.pk_level_fg_10
    )
    fun initatePk() {
        mPresenter.initiatePk()
    }

    fun matchPK(livePkStart: Int) {
        mPresenter.matchPK(livePkStart)
    }

    fun setPkDate(data: InitiatePush) {
        mPresenter.setInitiatePush(data)
    }

    /**
     * The presenter must start PK playback before settingView reads initiatePush and starts the
     * timer.
     */
    fun playPk() {
        mPresenter.playPk()
        settingView()
    }

    /**
     * Only slide directions 2 and 3 are acted on. Every other direction is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSlideEvent(event: LiveRoomSlideEvent) {
        if (event.slideDirection == 2) {
            haveGame(true)
        } else if (event.slideDirection == 3) {
            haveGame(false)
        }
    }

    /**
     * Switches the screen into PK layout and starts the countdown. initiatePush must already be
     * set through setPkDate or the presenter.
     */
    private fun settingView() {
        val params = linear_parent.layoutParams as ViewGroup.MarginLayoutParams
        // The video area height is half the window width times 1.4. For a 1080 px wide window that
        // is 540 × 1.4 = 756 px. It sits 150dp plus the status bar height below the top.
        params.height = (Util.getWindowWidth(activity) / 2 * 1.4).toInt()
        params.topMargin = UIUtil.dip2px(activity, 150.0) + Util.getStatusBarHeight(activity)
        linear_parent.layoutParams = params
        prepare_time = mPresenter.initiatePush.getReadinessSurplusTime()
        time = mPresenter.initiatePush.getPkSurplusTime()
        close_time = mPresenter.initiatePush.getEndSurplusTime()
        vs_time = mPresenter.initiatePush.getVsTime()
        play_view.visibility = View.VISIBLE
        tv_time.visibility = View.VISIBLE
        iv_time_back.visibility = View.VISIBLE
        tv_back.visibility = View.VISIBLE
        progress.visibility = View.VISIBLE
        // The bar starts at 50 of 100, an even split, until the first PkGiftEvent replaces the
        // maximum and the value.
        progress.progress = 50
        progress.max = 100
        view_line.visibility = View.VISIBLE
        iv_publish_back.visibility = View.VISIBLE
        startTime()
        setLeftNick(0)
        setRightNick(0)
        // Lets exitPK show the finish fragment once for this PK. exitPK clears the flag again.
        loadingFlag = true
        // The user's own side is always drawn on the left. If the stored ACCOUNT is the applicant,
        // the applicant's level goes left and the receiver's goes right. Otherwise the sides are
        // swapped.
        val isEqual = (mPresenter.initiatePush.applyAccount
                == SpUtil.getStringValue("ACCOUNT", ""))
        iv_level_border_left.visibility = View.INVISIBLE
        iv_level_border_right.visibility = View.INVISIBLE
        if (isEqual) {
            val applyLevel = mPresenter.initiatePush.applyRankLevel
            // Levels outside 1 to 10 leave the border invisible. For example, level 3 shows
            // pk_level_fg_3.
            if (applyLevel >= 1 && applyLevel < 11) {
                iv_level_border_left.visibility = View.VISIBLE
                iv_level_border_left.setImageResource(pkLevelFg[mPresenter.initiatePush.applyRankLevel - 1])
            }
            val receviceLevel = mPresenter.initiatePush.receviceRankLevel
            if (receviceLevel >= 1 && receviceLevel < 11) {
                iv_level_border_right.visibility = View.VISIBLE
                iv_level_border_right.setImageResource(pkLevelFg[mPresenter.initiatePush.receviceRankLevel - 1])
            }
        } else {
            val receviceLevel = mPresenter.initiatePush.receviceRankLevel
            if (receviceLevel >= 1 && receviceLevel < 11) {
                iv_level_border_left.visibility = View.VISIBLE
                iv_level_border_left.setImageResource(pkLevelFg[mPresenter.initiatePush.receviceRankLevel - 1])
            }
            val applyLevel = mPresenter.initiatePush.applyRankLevel
            if (applyLevel >= 1 && applyLevel < 11) {
                iv_level_border_right.visibility = View.VISIBLE
                iv_level_border_right.setImageResource(pkLevelFg[mPresenter.initiatePush.applyRankLevel - 1])
            }
        }
    }

    /**
     * Undoes everything settingView did. It also resets isCommunicationTime and surrenderFlag so
     * the next PK starts fresh, and it stops the countdown.
     */
    private fun releaseView() {
        mPresenter.stopPk()
        val params = linear_parent.layoutParams as ViewGroup.MarginLayoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.topMargin = 0
        linear_parent.layoutParams = params
        iv_level_border_left.visibility = View.GONE
        iv_level_border_right.visibility = View.GONE
        play_view.visibility = View.GONE
        tv_time.visibility = View.GONE
        iv_time_back.visibility = View.GONE
        progress.progress = 0
        progress.max = 100
        setLeftNick(0)
        setRightNick(0)
        progress.visibility = View.GONE
        tv_back.visibility = View.GONE
        view_line.visibility = View.GONE
        iv_publish_back.visibility = View.GONE
        iv_left_state.visibility = View.GONE
        iv_right_state.visibility = View.GONE
        // After the views are restored, it tells the presenter the match state is 14 and posts
        // PkFinishEvent for other listeners.
        mPresenter.matchPK(14)
        EventBus.getDefault().post(PkFinishEvent())
        isCommunicationTime = false
        surrenderFlag = -1
        timer?.unsubscribe()
    }

    /**
     * True once the scoring phase has ended and the communication phase is shown. exitPKRoom reads
     * it to pick how to close.
     */
    private var isCommunicationTime = false
    /**
     * Drives four phases from one counter, data, which counts down from close_time. Example with
     * close_time 400, time 340, prepare_time 40 and vs_time 3: countDown_pk is 60 and
     * countDown_prepare is 360. The prepare phase shows data-363 for data 400 to 363. Data 362 to
     * 360 is the 3-second VS pause. The PK phase shows data-60 for data 359 to 60. The
     * communication phase shows data for data 59 to 1.
     */
    private fun startTime() {
        data = close_time
        var countDown_pk = close_time - time
        var countDown_prepare = close_time - prepare_time
        var countDown_stop = vs_time
        // Emits the first tick at once, then one per second. take(close_time) caps the run at
        // close_time ticks, and a close_time of 0 or less emits nothing. Results come back on the
        // main thread so the views can be updated.
        val observable: Observable<Long> = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(close_time)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        timer = observable.subscribe(object : Action1<Long?> {
            override fun call(aLong: Long?) {
                if (null != timer && !timer!!.isUnsubscribed()) {
                    if (data >= 0) {
                        var text =
                            getString(R.string.prepare_time) + TimeUtil.getTimeForSec(
                                data
                                        - countDown_prepare
                                        - countDown_stop
                            )
                        // surrenderFlag of 0 or less means no surrender result has been received.
                        // Only then do the prepare and PK phases run.
                        if (surrenderFlag <= 0) {
                            //到对战时刻时播放准备动画
                            if (data - countDown_prepare == vs_time) {
                                iv_mask.postDelayed({
                                    iv_mask.visibility = View.VISIBLE
                                    iv_mask.startAnimation(mAnimation)
                                }, 500)
                            }
                            // Below countDown_prepare the PK phase has begun. The surrenderFlag <
                            // 0 check makes the first surrender prompt post only once, because the
                            // flag becomes 0 right away.
                            if (data < countDown_prepare) {
                                if (surrenderFlag < 0) {
                                    surrenderFlag = 0
                                    //投降提示1
                                    EventBus.getDefault().post(PkSurrenderEvent(1))
                                }
                                text = (getString(R.string.countdown_time)
                                        + TimeUtil.getTimeForSec(data - countDown_pk))
                            }
                            // This is the last second of the PK phase (data 60 in the example).
                            // The result dialog is shown from the stored push, the presenter
                            // closes the PK with code 0, and the second prompt is posted.
                            if (data == close_time - time) {
                                val push: EnterPkInfoBean = PkInstants.getInstance().getInitiatePush()
                                loadWindata(push)
                                mPresenter.closePk(0)
                                //投降提示2
                                EventBus.getDefault().post(PkSurrenderEvent(2))
                            }
                        }
                        // The communication phase is entered when data falls below countDown_pk,
                        // or at once after a surrender result. The remaining data is then shown as
                        // communication time.
                        if (data < close_time - time || surrenderFlag > 0) {
                            //PK完成
                            isCommunicationTime = true
                            text =
                                getString(R.string.communication_time) + TimeUtil.getTimeForSec(
                                    data
                                )
                        }
                        // During the VS pause, countDown_stop goes down by one each tick and the
                        // label is left unchanged. In the example this happens at data 362, 361
                        // and 360, where data minus 360 minus countDown_stop is below 0.
                        if (countDown_stop > 0 && data - countDown_prepare - countDown_stop < 0) {
                            countDown_stop--
                        } else {
                            tv_time.text = text
                        }
                        // When the counter reaches 0 on the last tick, the PK ends through exitPK.
                        data--
                        if (data <= 0) { //倒计时结束
                            exitPK()
                        }
                    }
                }
            }
        })
    }

    /**
     * Set in settingView and cleared on the first exitPK, so showFinishFragment runs at most once
     * per PK.
     */
    private var loadingFlag = false
    /**
     * Can be reached from the timer, a dialog or a surrender event. closePk(1) is skipped once the
     * PkInstants exit flag has been set by a surrender exit. The views are always released.
     */
    fun exitPK() {
        if (loadingFlag) {
            loadingFlag = false
            (activity as PublishActivity?)!!.showFinishFragment()
        }
        if (!PkInstants.getInstance().isExit) {
            mPresenter.closePk(1)
        }
        releaseView()
    }

    /**
     * State 0 hides both icons. State 1 shows the left side as the winner and the right as the
     * loser. State 2 is the reverse.
     */
    private fun showWinDialog(avatar: String, receviceAvatar: String, state: Int) {
        val dialog: PkWineDialog = PkWineDialog.newInstance(avatar, receviceAvatar, state)
        dialog.show(requireActivity().supportFragmentManager, "pkwind_dialog")
        iv_left_state.visibility = if (state > 0) View.VISIBLE else View.GONE
        iv_right_state.visibility = if (state > 0) View.VISIBLE else View.GONE
        iv_left_state.setImageResource(if (state == 1) R.drawable.icon_left_win else R.drawable.icon_left_lose)
        iv_right_state.setImageResource(if (state == 2) R.drawable.icon_right_win else R.drawable.icon_right_lose)
    }

    /**
     * -1 before the PK phase or after a reset, 0 once the PK phase has started, 1 or 2 once a
     * surrender result fixes the outcome.
     */
    private var surrenderFlag = -1

    /**
     * Does nothing unless this live is one of the two sides. innerScore and pk_score hold avatars:
     * this live's own first, then the opponent's.
     */
    private fun loadWindata(initiatePush: EnterPkInfoBean) {
        if (initiatePush.getApplyLiveId() == mPresenter.getmLiveId() || initiatePush.getRecevice_live_id() == mPresenter.getmLiveId()) {
            val get_self_panel =
                initiatePush.getApplyLiveId() == mPresenter.getmLiveId()
            val innerScore =
                if (get_self_panel) initiatePush.getApplyAvatar() else initiatePush.getReceviceAvatar()
            val pk_score =
                if (get_self_panel) initiatePush.getReceviceAvatar() else initiatePush.getApplyAvatar()
            var watchType = 0
            // A surrender result wins over the gift comparison. Otherwise the live id with more
            // gifts gives 1 when it is this live and 2 when it is not. A tie keeps 0.
            if (surrenderFlag > 0) {
                watchType = surrenderFlag
            } else {
                watchType = getWinLiveId(pk_data)
                if (watchType != 0) {
                    watchType = if (watchType == mPresenter.getmLiveId()) 1 else 2 //0平局，1成功，2失败
                }
            }
            showWinDialog(innerScore!!, pk_score!!, watchType)
        }
    }

    /**
     * Returns 0 for a tie or when there is no data. A single entry wins by default. With two or
     * more entries only the first two are compared. For example, prices 500 and 300 give the first
     * entry's live id.
     */
    private fun getWinLiveId(pkDataBeans: List<PkDataBean>?): Int {
        if (null == pkDataBeans || pkDataBeans.size == 0) {
            return 0
        }
        if (pkDataBeans.size == 1) {
            return pkDataBeans[0].getLive_id()
        }
        val l_money = pkDataBeans[0].getGiftPrice()
        val r_money = pkDataBeans[1].getGiftPrice()
        if (l_money == r_money) {
            return 0
        }
        return if (l_money > r_money) pkDataBeans[0].getLive_id() else pkDataBeans[1].getLive_id()
    }

    /**
     * Code 0 closes the PK with code 3. If the presenter has no live id yet, it first loads the
     * one saved under mLiveId. Codes 10132 and 10133 are used only when the event's live id
     * matches this live.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun surrender(event: PkSurrenderEvent) {
        if (event.getCode() == 0) {
            if (mPresenter.getmLiveId() == 0) {
                mPresenter.setmLiveId(SpUtil.getIntValue("mLiveId", 0))
            }
            mPresenter.closePk(3)
        } else if (event.getLiveId() == mPresenter.getmLiveId()) {
            // With isExit set, the exit flag is recorded, so exitPK skips closePk(1). Otherwise
            // the timer continues from the event's aura time with surrenderFlag fixed: 2 for 10132
            // and 1 for 10133. The result dialog then shows that outcome.
            if (event.getCode() == 10132 || event.getCode() == 10133) {
                XLog.e("event.isExit : " + event.isExit)
                if (event.isExit) {
                    PkInstants.getInstance().setExit(true)
                    exitPK()
                } else {
                    // Overwrites the countdown, so the next tick continues in the communication
                    // phase from this value.
                    data = event.getAura_time()
                    surrenderFlag =
                        if (event.getCode() == 10132) 2 else 1
                    val push: EnterPkInfoBean = PkInstants.getInstance().getInitiatePush()
                    loadWindata(push)
                }
            }
        }
    }

    /**
     * Writes the label only when this live is the applicant or the receiver. settingView and
     * releaseView call it with 0 to reset the score.
     */
    private fun setLeftNick(nick: Int) {
        if (mPresenter.getmLiveId() == mPresenter.initiatePush.applyLiveId) {
            tv_left_anchor.text = Util.formatPrice(nick)
        }
        if (mPresenter.getmLiveId() == mPresenter.initiatePush.recevice_live_id) {
            tv_left_anchor.text = Util.formatPrice(nick)
        }
    }

    private fun setRightNick(nick: Int) {
        if (mPresenter.getmLiveId() == mPresenter.initiatePush.applyLiveId) {
            tv_right_anchor.text = Util.formatPrice(nick)
        }
        if (mPresenter.getmLiveId() == mPresenter.initiatePush.recevice_live_id) {
            tv_right_anchor.text = Util.formatPrice(nick)
        }
    }

    /**
     * Both role checks write the same left label, so any entry that belongs to either side is
     * shown on the left. pkGiftEvent calls it only for this live's own entry.
     */
    private fun setLeftNick(nick: Int, liveId: Int) {
        if (liveId == mPresenter.initiatePush.applyLiveId) {
            tv_left_anchor.text = Util.formatPrice(nick)
        }
        if (liveId == mPresenter.initiatePush.recevice_live_id) {
            tv_left_anchor.text = Util.formatPrice(nick)
        }
    }

    private fun setRightNick(nick: Int, liveId: Int) {
        if (liveId == mPresenter.initiatePush.recevice_live_id) {
            tv_right_anchor.text = Util.formatPrice(nick)
        }
        if (liveId == mPresenter.initiatePush.applyLiveId) {
            tv_right_anchor.text = Util.formatPrice(nick)
        }
    }

    /**
     * Recomputes the bar from all entries. The maximum is the sum of every gift price, and the
     * value is this live's own price. For example, own 300 and opponent 100 give 300 of 400. An
     * event with no data is ignored and keeps the earlier scores.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkGiftEvent(event: PkGiftEvent) {
        if (event.getPk_data() == null) return
        pk_data = event.getPk_data()
        var total = 0
        var progre = 0
        for (i in 0 until event.getPk_data().size) {
            total += event.getPk_data().get(i).getGiftPrice()
            if (event.getPk_data().get(i).getLive_id() == mPresenter.getmLiveId()) {
                progre = event.getPk_data().get(i).getGiftPrice()
            }
            if (event.getPk_data().get(i).getLive_id() == mPresenter.getmLiveId()) {
                setLeftNick(event.getPk_data().get(i).getGiftPrice(), event.getPk_data().get(i).getLive_id())
            } else {
                setRightNick(event.getPk_data().get(i).getGiftPrice(), event.getPk_data().get(i).getLive_id())
            }
        }
        progress.max = total
        progress.progress = progre
    }

    /**
     * 视频横竖屏切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun VideoSwitch(event: VideoSwitchEvent) {
        mPresenter.liveRoomSwitch(event.getCurrentOrientation())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playerSwitchScreenEvent(event: PlayerSwitchScreenEvent) {
        var params: RelativeLayout.LayoutParams? = null
        if (event.getCurrentOrientation() == 0) {
            params = RelativeLayout.LayoutParams(
                Util.getWindowWidth(requireContext()),
                Util.getWindowHeight(
                    requireContext()
                ) / 3
            )
            params.topMargin = UIUtil.dip2px(requireContext(), 115.0)
        } else {
            params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }


    /**
     * Unregisters first so no event reaches views being torn down. Then it stops publishing, stops
     * the timer and destroys the live view before the base class clears the view.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        mPresenter.stopPublish()
        timer?.unsubscribe()
        live_view.onDestroy()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAudioState(event: AudioStateUpdateEvent) {
        mPresenter.updateAudioState(event.isFlag)
    }

    /**
     * Stores the live type under LIVE_TYPE, which initViews reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(mLiveType: Int): LivePublishFragment {
            val fragment =
                LivePublishFragment()
            val args = Bundle()
            args.putInt("LIVE_TYPE", mLiveType)
            fragment.setArguments(args)
            return fragment
        }
    }
}
