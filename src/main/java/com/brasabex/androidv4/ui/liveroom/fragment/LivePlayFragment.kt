/*
 * Shows a live room to a viewer. It reads the room item from its arguments, hands the video view
 * and stream URLs to LivePresenter, enters the room, and reacts to presenter callbacks and
 * EventBus events for sharing, leaving, backgrounding and ending the stream. During a PK it
 * shrinks the video view and runs a one-second countdown through the preparation, battle and
 * post-battle phases. It keeps a gift-value bar and two labels in step with PkGiftEvent data and
 * shows the result dialog at the end. The host PlayActivity's pkState and isAnimFlag are shared
 * state written from here, and setDate must store the PK info before gift data and playPk use it.
 */
package com.brasabex.androidv4.ui.liveroom.fragment

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction

import app.io.vellenor.anim.utils.PlayMusicUtils

import cn.velteVo.onekeyshare.SimplePlatformActionListener
import cn.sharesdk.framework.Platform

import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.CallbackManager
import com.brasabex.androidv4.C
import com.brasabex.androidv4.R
import com.brasabex.androidv4.api.ShareLiveApi
import com.brasabex.androidv4.bean.EndLiveResult
import com.brasabex.androidv4.bean.EnterPkInfoBean
import com.brasabex.androidv4.bean.LiveItemBean
import com.brasabex.androidv4.bean.PkDataBean
import com.brasabex.androidv4.bean.PkGiftEvent
import com.brasabex.androidv4.bean.ShareLiveResult
import com.brasabex.androidv4.bean.event.AudioStateUpdateEvent
import com.brasabex.androidv4.bean.event.AuthorSettingPopEvent
import com.brasabex.androidv4.bean.event.BigToSmallEvent
import com.brasabex.androidv4.bean.event.CleanLiveRoomEvent
import com.brasabex.androidv4.bean.event.HaveGameMacEvent
import com.brasabex.androidv4.bean.event.LiveOnBackgroundEvent
import com.brasabex.androidv4.bean.event.LiveOnForegroundEvent
import com.brasabex.androidv4.bean.event.LiveRoomSlideEvent
import com.brasabex.androidv4.bean.event.PkSurrenderEvent
import com.brasabex.androidv4.bean.event.PlayerSwitchScreenEvent
import com.brasabex.androidv4.bean.event.RoomCloseButtonEvent
import com.brasabex.androidv4.bean.event.VideoFirstEvent
import com.brasabex.androidv4.common.base.MyAbsBaseActivity
import com.brasabex.androidv4.common.base.MyAbsBasePFragment
import com.brasabex.androidv4.receive.YunBaReceiver
import com.brasabex.androidv4.ui.liveroom.activity.LiveEndActivity
import com.brasabex.androidv4.ui.liveroom.activity.PlayActivity
import com.brasabex.androidv4.ui.liveroom.presenter.LiveContract
import com.brasabex.androidv4.ui.liveroom.presenter.LivePresenter
import com.brasabex.androidv4.util.PkInstants
import com.brasabex.androidv4.util.SpUtil
import com.brasabex.androidv4.util.Util
import com.brasabex.androidv4.util.loginmethod.FaceBookShareUtils
import com.brasabex.androidv4.util.manager.TUIManager
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog
import com.brasabex.androidv4.widget.dialog.ShareBottomDialog
import com.tencent.rtmp.ui.TXCloudVideoView
import com.trello.rxlifecycle.components.support.RxAppCompatActivity

import io.vellenor.common.util.TimeUtil

import java.util.concurrent.TimeUnit

import jp.wasabeef.blurry.Blurry

import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import vellenor.lib.game.bean.SwitchGameRespond
import vellenor.lib.rxretrofit.exception.ApiException
import vellenor.lib.rxretrofit.http.HttpManager
import vellenor.lib.rxretrofit.listener.HttpOnNextListener
import vellenor.lib.utils.LogUtils

import wk.common.imageloader.ImageLoaderUtil

/**
 * Implements LiveContract.View for the presenter's callbacks and AnimationListener for the PK
 * prepare animation played on iv_play_mask.
 */
class LivePlayFragment :
    MyAbsBasePFragment<LivePresenter>(), LiveContract.View, Animation.AnimationListener {
    private lateinit var live_view: TXCloudVideoView
    private lateinit var iv_play_level_border_left: ImageView
    private lateinit var iv_play_level_border_right: ImageView
    private lateinit var iv_play_back: ImageView
    private lateinit var iv_left_state: ImageView
    private lateinit var iv_right_state: ImageView
    private lateinit var tv_play_progress //pk 进度  pk 总金额
            : SeekBar
    /**
     * Latest PK gift list from pkGiftEvent; getWinLiveId reads it to pick the winner when nobody
     * surrendered.
     */
    private var pk_data: List<PkDataBean>? = null //pk 数据
    private var screenWidth = 0
    private var screenHeight = 0
    private lateinit var tv_play_time //pk 倒计时
            : TextView
    private lateinit var tv_play_left_anchor // 左主播礼物值
            : TextView
    private lateinit var tv_play_right_anchor //右主播礼物值
            : TextView
    private lateinit var iv_time_back: ImageView
    private lateinit var iv_play_mask //pk 动画遮罩
            : ImageView
    private var mGroupId //房间群聊id
            : String? = null

    /**
     * One-second PK countdown created by startTime; it is unsubscribed in releaseView and
     * onDestroyView so ticks stop touching views.
     */
    private var timer: Subscription? = null
    private lateinit var tv_back: View
    private lateinit var imageView_bg: ImageView
    private val ARGS_LIVE_LIST_ITEM: String = "ARGS_LIVE_LIST_ITEM"
    private var mLiveListItem: LiveItemBean? = null
    /**
     * 0 means no surrender; surrender sets 1 or 2 by event code, and loadWindata passes that value
     * straight to showWinDialog as the result state, where 1 draws the left side as winner and 2
     * the right.
     */
    private var surrenderFlag = 0 //认输标识
    /**
     * Shrunken PK height of live_view, computed in settingView and reused by configView.
     */
    private var viewHeight: Int = 0
    private var loadingFlag: Boolean = false //展示结束页标识
    private var mAnimation: Animation? = null
    private lateinit var iv_head: ImageView //模糊封面

    /**
     * Both are created per Facebook share in playerShareEvent and stay null until then, which
     * onActivityResult checks before forwarding.
     */
    private var faceBookShareUtils: FaceBookShareUtils? = null
    private var callbackManager: CallbackManager? = null
    /**
     * Binds views, then configures the presenter with the video view, RTMP and FLV URLs and live
     * type before calling enterRoom. The room item must be in the arguments, which newInstance
     * puts there; live_id is read with !!, so a missing item throws here.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        live_view = view.findViewById<TXCloudVideoView>(R.id.live_view)
        imageView_bg = view.findViewById<ImageView>(R.id.imageView_bg)
        iv_head = view.findViewById<ImageView>(R.id.iv_head)
        iv_play_back = view.findViewById<ImageView>(R.id.iv_play_back)
        iv_play_level_border_left = view.findViewById<ImageView>(R.id.iv_play_level_border_left)
        iv_play_level_border_right = view.findViewById<ImageView>(R.id.iv_play_level_border_right)
        iv_play_mask = view.findViewById<ImageView>(R.id.iv_play_mask)
        tv_play_time = view.findViewById<TextView>(R.id.tv_play_time)
        tv_play_left_anchor = view.findViewById<TextView>(R.id.tv_play_left_anchor)
        tv_play_right_anchor = view.findViewById<TextView>(R.id.tv_play_right_anchor)
        tv_play_progress = view.findViewById<SeekBar>(R.id.tv_play_progress)
        iv_left_state = view.findViewById<ImageView>(R.id.iv_left_state)
        iv_right_state = view.findViewById<ImageView>(R.id.iv_right_state)
        iv_time_back = view.findViewById<ImageView>(R.id.iv_time_back)
        tv_back = view.findViewById<View>(R.id.tv_back)
        // Registered here and unregistered in onDestroyView, so event delivery matches the view's
        // lifetime.
        EventBus.getDefault().register(this)
        // Preloads the PK sound under key 1 in the shared PlayMusicUtils instance.
        PlayMusicUtils.getInstance().putSound(1, R.raw.bg_pk_start_dialog) //pk 音效
        mLiveListItem = requireArguments().getParcelable<LiveItemBean?>(ARGS_LIVE_LIST_ITEM)
        mPresenter.setLiveView(live_view, context)
        mPresenter.setRtmpUrl(mLiveListItem?.live_rtmp_url)
        mPresenter.setFlv(mLiveListItem?.live_flv_url)
        mPresenter.setLiveType(mLiveListItem?.live_type)
        // The listener is this fragment, so onAnimationEnd hides the mask and clears the
        // activity's isAnimFlag when the animation finishes.
        mAnimation = AnimationUtils.loadAnimation(activity, R.anim.pk_prepare)
        mAnimation!!.setAnimationListener(this)
        mPresenter.enterRoom(
            activity as RxAppCompatActivity,
            mLiveListItem?.account,
            mLiveListItem!!.live_id,
            mLiveListItem?.live_stream_id,
            mLiveListItem?.pic_head_low
        )
        ImageLoaderUtil.getInstance().setImgView(
            imageView_bg,
            mLiveListItem?.pic_head_high,
            R.drawable.live_end_bg
        )
        //live_type 为 12 时加载模糊封面
        if (mLiveListItem?.live_type == 12) {
            iv_head.visibility = View.VISIBLE
            ImageLoaderUtil.getInstance().setImgView(iv_head,
                mLiveListItem?.live_cover,
                R.drawable.ic_panda_default_grey,
                object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // The loaded cover is compressed with Util.compressBitmap before Blurry blurs
                    // it into iv_head.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        //高斯模糊
                        Blurry.with(context).from(Util.compressBitmap(resource)).into(iv_head)
                    }
                })
        } else {
            // Other live types hide the blurred cover and keep imageView_bg showing until
            // hidePlayBackground hides it.
            iv_head.visibility = View.GONE
            imageView_bg.visibility = View.VISIBLE
        }
    }

    /**
     * 隐藏播放背景图
     */
    override fun hidePlayBackground() {
        imageView_bg.visibility = View.GONE
        EventBus.getDefault().post(VideoFirstEvent())
    }

    /**
     * 开始播放
     */
    override fun doPublishOrPlay() {
        mPresenter.startPlay()
    }

    /**
     * 执行消息通知
     */
    override fun sendEnterIM(json: JSONObject?) {
        // A null JSON is ignored; otherwise its string form goes to YunBaReceiver.doMsg after a
        // 1000 ms delay posted on iv_head.
        if (json != null) {
            iv_head.postDelayed({ YunBaReceiver.doMsg(context, json.toJSONString()) }, 1000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Synchronized
    fun playerShareEvent(event: AuthorSettingPopEvent) {
        // Only the playerShare type acts. The share URL is built from C.WebUri.WEB_PUBLISH_URL
        // with the live id, an empty token and the activity's language, and the landscape dialog
        // variant is chosen when C.isLandSpace is set, while the portrait one passes an extra
        // false.
        if (event.type === AuthorSettingPopEvent.EventType.playerShare) {
            val url: String = C.WebUri.WEB_PUBLISH_URL
            // The link is public and its page needs only the live id: the token is left empty.
            val shareUrl: String = String.format(
                url,
                mLiveListItem?.live_id,
                "",
                (activity as MyAbsBaseActivity).reaschLanguage()
            )
            val dialog: ShareBottomDialog = if (C.isLandSpace) {
                ShareBottomDialog(
                    activity, mLiveListItem?.live_title,
                    mLiveListItem?.nickname, mLiveListItem?.pic_head_low, mLiveListItem?.live_cover,
                    shareUrl, 1
                )
            } else {
                ShareBottomDialog(
                    activity, mLiveListItem?.live_title,
                    mLiveListItem?.nickname, mLiveListItem?.pic_head_low, mLiveListItem?.live_cover,
                    shareUrl, 1, false
                )
            }
            // A share reported as done by the dialog goes straight to sharetoOk.
            dialog.setPlayerShareToOk { sharetoOk() }
            // A Facebook share creates a fresh CallbackManager each time; when the share completes
            // it reports through sharetoOk and closes the dialog.
            dialog.setPlayerShareToFaceBook { s, s1, s2, view ->
                callbackManager = CallbackManager.Factory.create()
                faceBookShareUtils =
                    FaceBookShareUtils(activity, callbackManager, object : SimplePlatformActionListener(){
                        override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String,Any>?) {
                            sharetoOk()
                            dialog.dismiss()
                        }
                    })
                faceBookShareUtils?.share(
                    s, s1, s2, view
                )
            }
            if (dialog.isShowing) {
                return
            }
            dialog.show()
        }
    }

    /**
     * Presenter callback for entering a room that has already ended; it goes straight to the end
     * page.
     */
    override fun enterEndRoomGoEndLiveResult(result: EndLiveResult) {
        goEndLiveActivity(result)
    }

    /**
     * 结束直播事件，交给 presenter 处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun endLive(endLiveResult: EndLiveResult) {
        mPresenter.endLiveEvent(endLiveResult)
    }

    /**
     * Marks the result as a viewer's by setting isAuthor to false and opens LiveEndActivity with
     * it under EXTRA_END_LIVE. With a null result no page opens, but the activity is finished
     * either way.
     */
    override fun goEndLiveActivity(result: EndLiveResult?) {
        if (result != null) {
            result.isAuthor = false
            val intent = Intent(context, LiveEndActivity::class.java)
            intent.putExtra("EXTRA_END_LIVE", result)
            startActivity(intent)
        }
        requireActivity().finish()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeAction(event: RoomCloseButtonEvent?) {
        LogUtils.d("EventBus: ", "PlayVideoFragment- closeAction(RoomCloseButtonEvent event) ")
        val dialog = MyBaseTipDialog(activity)
        dialog.setOnOkButtonListener {
            dialog.dismiss()
            myExitRoom()
            requireActivity().finish()
        }
        dialog.show()
        dialog.setMessage(R.string.play_live_exit)
    }

    override fun netRetry() {
        // The cancel button is removed, so OK is the way out of this network error dialog: it
        // stops the player and finishes the activity.
        val dialog = MyBaseTipDialog(activity)
        dialog.show()
        dialog.setOnOkButtonListener {
            dialog.dismiss()
            mPresenter.stopPlay()
            requireActivity().finish()
        }
        dialog.setCancelButtonGone()
        dialog.setMessage(R.string.play_net_err)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveOnForeground(event: LiveOnForegroundEvent) {
        LogUtils.d(
            "EventBus: ",
            "PlayVideoFragment-  liveOnForeground(LiveOnForegroundEvent event)"
        )
        // Foreground and background events resume and pause the player through the presenter.
        mPresenter.resumePlay()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveOnBackground(event: LiveOnBackgroundEvent) {
        LogUtils.d(
            "EventBus: ",
            "PlayVideoFragment-  liveOnBackground(LiveOnBackgroundEvent event)"
        )
        mPresenter.pausePlay()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun BigToSmall(event: BigToSmallEvent) {
        // Hands playback to the presenter's BigToSmall, then finishes the activity.
        mPresenter.BigToSmall()
        requireActivity().finish()
    }

    /**
     * 播放器横竖屏切换
     *
     * @param event 播放器切换屏幕事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playerSwitchScreenEvent(event: PlayerSwitchScreenEvent) {
        if (event.getCurrentOrientation() == 0) {
            val params = RelativeLayout.LayoutParams(screenWidth, screenHeight / 3)
            params.topMargin = UIUtil.dip2px(requireContext(), 115.0)
        } else {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Clears the global C.IN_ROOM and C.IN_ROOM_LIVE_ID markers, then exits the room and stops the
     * player; closeAction and onDestroyView go through here.
     */
    private fun myExitRoom() {
        C.IN_ROOM = false
        C.IN_ROOM_LIVE_ID = 0
        mPresenter.exitRoom(activity as RxAppCompatActivity)
        mPresenter.stopPlay()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SwitchGamePublish(respond: SwitchGameRespond) {
        haveGame(true)
    }

    /**
     * PK 认输或退出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun surrender(event: PkSurrenderEvent) {
        // Acts only when the event carries a non-zero liveId equal to this room's and the code is
        // 10132 or 10133. A non-exit event sets pkState to 3, records surrenderFlag (2 for 10132,
        // 1 for 10133) and shows the result from PkInstants' initiatePush, while an exit event
        // tears the PK layout down.
        if (event.liveId != 0 && event.liveId == mPresenter.getmLiveId()) {
            val code = event.code
            if (code == 10132 || code == 10133) {
                if (!event.isExit()) {
                    // Resets the countdown counter to aura_time; with surrenderFlag now above 0
                    // the timer skips the phase checks and shows the connection time counting down
                    // from this value.
                    data = event.aura_time
                    (activity as PlayActivity).pkState = 3
                    if (code == 10132) surrenderFlag = 2 else surrenderFlag = 1
                    val initiatePush = PkInstants.getInstance().initiatePush
                    loadWindata(initiatePush)
                } else {
                    releaseView()
                }
            }
        }
    }


    /**
     * 切换直播间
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
     * 是否有游戏
     * @param haveGame
     */
    private fun haveGame(haveGame: Boolean) {
    }

    /**
     * 发起游戏
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun haveGamePublish(event: HaveGameMacEvent) {
        haveGame(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchLiveRoom(event: CleanLiveRoomEvent) {
        // Stops the current player when the room is cleared for a switch.
        mPresenter.stopPlay()
        if (C.isHorizontal) {
            val params = RelativeLayout.LayoutParams(screenWidth, screenHeight / 3)
            params.topMargin = UIUtil.dip2px(requireContext(), 115.0)
        }
    }


    /**
     * Stops playback, unregisters from EventBus and cancels the countdown first. When
     * C.ISSUSPENSION is set it returns before leaving the room and before live_view.onDestroy, so
     * neither happens here; otherwise the room is left unless the presenter reports it has already
     * exited.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.stopPlay()
        EventBus.getDefault().unregister(this)
        if (timer != null) timer!!.unsubscribe()
        if (C.ISSUSPENSION) {
            return
        }
        if (!mPresenter.isPlayerExitRoom) {
            myExitRoom()
        }
        live_view.onDestroy()
    }

    /**
     * 分享成功
     */
    fun sharetoOk() {
        val api = ShareLiveApi()
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""))
        api.setLive_id(mLiveListItem!!.live_id)
        val listener: HttpOnNextListener<ShareLiveResult> = object :
            HttpOnNextListener<ShareLiveResult> {
            override fun onNext(result: ShareLiveResult, method: String) {
            }

            override fun onError(e: ApiException) {}
        }
        val httpManager = HttpManager(
            listener,
            activity as RxAppCompatActivity
        )
        httpManager.doHttpDeal(api)
    }

    override fun autoExit() {
        requireActivity().finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_play
    }

    override fun loadData() {}

    /**
     * Keeps the group id so quitImGroup can leave the same group; quitting clears it.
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
     * Forwards activity results to the CallbackManager of the last Facebook share so that share
     * can report its outcome.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (callbackManager != null) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Stores the PK info in the presenter first, since settingView, pkGiftEvent and the label
     * setters read mPresenter.initiatePush. Both labels are reset to 0 before the initial gift
     * list is applied.
     */
    fun setDate(initiatePush: EnterPkInfoBean) {
        val event = PkGiftEvent()
        mPresenter.setInitiatePush(initiatePush)
        event.pk_data = initiatePush.pkData
        setLeftNick(0)
        setRightNick(0)
        pkGiftEvent(event)
    }

    /**
     * Entry points the activity can call to start or end the PK layout.
     */
    fun playPk() {
        settingView()
    }

    fun releasePk() {
        releaseView()
    }

    /**
     * Shrinks live_view to the PK layout and starts the countdown. The height is window width / 2
     * * 1.3, so a 1080 px window gives 540 * 1.3 = 702 px, placed 150 dp plus the status bar from
     * the top. The four phase times are copied from initiatePush before startTime reads them, and
     * loadingFlag tells releaseView to show the finish fragment.
     */
    private fun settingView() {
        val params = live_view.getLayoutParams() as ViewGroup.MarginLayoutParams
        viewHeight = (Util.getWindowWidth(activity) / 2 * 1.3).toInt()
        params.height = viewHeight
        params.topMargin =
            UIUtil.dip2px(
                activity,
                150.0
            ) + Util.getStatusBarHeight(activity)
        live_view.setLayoutParams(params)
        prepare_time = mPresenter.initiatePush.readinessSurplusTime
        time = mPresenter.initiatePush.pkSurplusTime
        close_time = mPresenter.initiatePush.endSurplusTime
        vs_time = mPresenter.initiatePush.vsTime
        tv_back.visibility = View.VISIBLE
        tv_play_time.visibility = View.VISIBLE
        iv_time_back.visibility = View.VISIBLE
        iv_play_back.visibility = View.VISIBLE
        tv_play_progress.visibility = View.VISIBLE
        (activity as PlayActivity).pkState = 1
        loadingFlag = true

        startTime()
        // The left side belongs to this room's anchor: if this room's account is the applicant,
        // the applicant's rank frame goes left and the receiver's right, otherwise they swap.
        // Ranks 1 to 10 map to pkLevelFg[rank - 1], and any other rank leaves that frame
        // invisible.
        val bool: Boolean = mLiveListItem?.account == mPresenter.initiatePush.applyAccount
        iv_play_level_border_left.visibility = View.INVISIBLE
        iv_play_level_border_right.visibility = View.INVISIBLE
        if (bool) {
            if (mPresenter.initiatePush.applyRankLevel >= 1 && mPresenter.initiatePush.applyRankLevel < 11) {
                iv_play_level_border_left.visibility = View.VISIBLE
                iv_play_level_border_left.setImageResource(pkLevelFg.get(mPresenter.initiatePush.applyRankLevel - 1))
            }
            if (mPresenter.initiatePush.receviceRankLevel >= 1 && mPresenter.initiatePush.receviceRankLevel < 11) {
                iv_play_level_border_right.visibility = View.VISIBLE
                iv_play_level_border_right.setImageResource(pkLevelFg.get(mPresenter.initiatePush.receviceRankLevel - 1))
            }
        } else {
            if (mPresenter.initiatePush.receviceRankLevel >= 1 && mPresenter.initiatePush.receviceRankLevel < 11) {
                iv_play_level_border_left.visibility = View.VISIBLE
                iv_play_level_border_left.setImageResource(pkLevelFg.get(mPresenter.initiatePush.receviceRankLevel - 1))
            }
            if (mPresenter.initiatePush.applyRankLevel >= 1 && mPresenter.initiatePush.applyRankLevel < 11) {
                iv_play_level_border_right.visibility = View.VISIBLE
                iv_play_level_border_right.setImageResource(pkLevelFg.get(mPresenter.initiatePush.applyRankLevel - 1))
            }
        }
    }

    /**
     * 配置view
     */
    fun configView() {
        // Reapplies the PK layout without restarting the timer or touching the rank frames; it
        // reuses viewHeight from settingView and computes it the same way if it is still 0.
        tv_back.setVisibility(View.VISIBLE)
        tv_play_time.setVisibility(View.VISIBLE)
        iv_time_back.setVisibility(View.VISIBLE)
        iv_play_back.setVisibility(View.VISIBLE)
        val params = live_view.getLayoutParams() as ViewGroup.MarginLayoutParams
        if (viewHeight == 0) {
            viewHeight = (Util.getWindowWidth(activity) / 2 * 1.3).toInt()
        }
        params.height = viewHeight
        params.topMargin =
            UIUtil.dip2px(
                activity,
                150.0
            ) + Util.getStatusBarHeight(activity)
        live_view.setLayoutParams(params)
    }


    fun setTopMargin(newConfig: Configuration?) {
        // With a configuration it hides the PK overlays and sizes live_view to screenWidthDp / 2 *
        // 1.3 dp, where the halving is integer division (411 becomes 205), scaled by the ratio of
        // window width to the pixel width of screenWidthDp. It then centres the view vertically,
        // so a 2000 px screen height and a 700 px video give a top margin of (2000 - 700) / 2 =
        // 650. A null configuration only resets the top margin to 0.
        if (newConfig != null) {
            iv_time_back.setVisibility(View.GONE)
            tv_back.setVisibility(View.GONE)
            iv_left_state.setVisibility(View.GONE)
            iv_right_state.setVisibility(View.GONE)
            tv_play_time.setVisibility(View.GONE)
            tv_play_progress.setVisibility(View.GONE)

            val params = live_view.getLayoutParams() as ViewGroup.MarginLayoutParams
            val videoHeight: Double =
                (newConfig.screenWidthDp / 2 * 1.3) * (Util.getWindowWidth(activity) / Util.dp2px(
                    newConfig.screenWidthDp * 1.0f
                ))

            params.height = videoHeight.toInt()
            params.topMargin = ((Util.dp2px(newConfig.screenHeightDp * 1.0f) - videoHeight) / 2).toInt()
            live_view.setLayoutParams(params)
        } else {
            Util.setTopMargin(live_view, 0)
        }
    }


    /**
     * Restores full-size video, hides the PK overlays, puts the bar back at 50 of 100, clears
     * surrenderFlag and both labels, sets pkState back to 0, clears isAnimFlag and cancels the
     * timer.
     */
    private fun releaseView() {
        val params = live_view.getLayoutParams() as ViewGroup.MarginLayoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.topMargin = 0
        live_view.setLayoutParams(params)
        iv_play_level_border_left.visibility = View.GONE
        iv_play_level_border_right.visibility = View.GONE
        iv_time_back.visibility = View.GONE
        tv_back.visibility = View.GONE
        iv_left_state.visibility = View.GONE
        iv_right_state.visibility = View.GONE
        tv_play_time.visibility = View.GONE
        tv_play_progress.setMax(100)
        tv_play_progress.setProgress(50)
        surrenderFlag = 0
        setLeftNick(0)
        setRightNick(0)
        tv_play_progress.visibility = View.GONE
        iv_play_back.visibility = View.GONE
        (activity as PlayActivity).pkState = 0
        (activity as PlayActivity).isAnimFlag = false
        if (timer != null) timer!!.unsubscribe()
        // loadingFlag is set by settingView and cleared here, so a second releaseView without a
        // new settingView does not show the finish fragment again.
        if (loadingFlag) {
            loadingFlag = false
            (activity as PlayActivity).showFinishFragment()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkGiftEvent(event: PkGiftEvent) {
        // A null list is ignored and an empty list centres the bar at 50 of 100. Otherwise total
        // sums every entry's giftPrice and myTotal takes the entry whose live_id is this room's,
        // so 300 for this room and 700 for the other put the bar at 300 of 1000. This room's value
        // goes to the left label and other entries to the right.
        if (event.pk_data == null) return
        pk_data = event.pk_data
        val size = event.pk_data.size
        if (size == 0) {
            tv_play_progress.setMax(100)
            tv_play_progress.setProgress(50)
        } else {
            var total = 0 //总数量
            var myTotal = 0 //我方数量
            for (i in 0 until size) {
                total += event.pk_data.get(i).giftPrice //总价值
                if (event.pk_data.get(i).live_id == mPresenter.getmLiveId()) myTotal =
                    event.pk_data.get(i).giftPrice
                if (event.pk_data.get(i).live_id == mPresenter.getmLiveId()) {
                    setLeftNick(
                        event.pk_data.get(i).giftPrice,
                        event.pk_data.get(i).live_id
                    )
                } else {
                    setRightNick(
                        event.pk_data.get(i).giftPrice,
                        event.pk_data.get(i).live_id
                    )
                }
            }
            tv_play_progress.setMax(total)
            tv_play_progress.setProgress(myTotal)
        }
    }

    private fun showWinDialog(leftUrl: String, rightUrl: String, state: Int) {
        // Skipped when detached or when the activity's isAnimFlag is already set, so it cannot
        // overlap the prepare animation or a previous result. The dialog is committed allowing
        // state loss so it can still be added after the activity's state is saved.
        if (activity == null) return
        if ((activity as PlayActivity).isAnimFlag) return
        (activity as PlayActivity).isAnimFlag = true
        val dialog = PkWineDialog.newInstance(leftUrl, rightUrl, state)
        val transaction: FragmentTransaction =
            (activity as PlayActivity).supportFragmentManager.beginTransaction()
        transaction.add(dialog, "pkwind_dialog")
        transaction.commitAllowingStateLoss()

        // State 0 hides both result icons; state 1 shows left win and right lose, and state 2
        // shows left lose and right win.
        iv_left_state.visibility = if (state > 0) View.VISIBLE else View.GONE
        iv_right_state.visibility = if (state > 0) View.VISIBLE else View.GONE
        iv_left_state.setImageResource(if (state == 1) R.drawable.icon_left_win else R.drawable.icon_left_lose)
        iv_right_state.setImageResource(if (state == 2) R.drawable.icon_right_win else R.drawable.icon_right_lose)
    }


    private fun loadWindata(event: EnterPkInfoBean) {
        // Ignores PK info that involves neither side as this room. The avatars are ordered so this
        // room's anchor is on the left.
        if (event.applyLiveId != mPresenter.getmLiveId() && event.recevice_live_id != mPresenter.getmLiveId()) return

        val isApply: Boolean = event.applyLiveId == mPresenter.getmLiveId()
        val applyAvatar =
            if (isApply) event.applyAvatar else event.receviceAvatar //左边
        val receviceAvatar =
            if (isApply) event.receviceAvatar else event.applyAvatar //右边

        // surrenderFlag wins when set; otherwise the gift totals decide, mapped to 1 if the winner
        // is this room, 2 if not, and left at 0 for a tie or no data. Both avatars are read with
        // !!.
        var winLiveId = surrenderFlag
        if (winLiveId == 0) {
            winLiveId = getWinLiveId(pk_data)
            if (winLiveId != 0) {
                winLiveId = if (winLiveId == mPresenter.getmLiveId()) 1 else 2
            }
        }
        showWinDialog(applyAvatar!!, receviceAvatar!!, winLiveId)
    }

    /**
     * Returns 0 for a null or empty list and the sole live_id for a single entry; with more
     * entries it compares the first two, so 500 against 300 gives the first live_id and equal
     * prices give 0.
     */
    private fun getWinLiveId(mList: List<PkDataBean>?): Int {
        var winLiveId = 0
        if (mList != null && mList.size != 0) {
            if (mList.size == 1) {
                winLiveId = mList[0].live_id
            } else {
                if (mList[0].giftPrice == mList.get(1).giftPrice) {
                    winLiveId = 0
                    return winLiveId
                }

                winLiveId = if (mList[0].giftPrice > mList.get(1).giftPrice) mList[0].live_id
                else mList.get(1).live_id
            }
        }
        return winLiveId
    }

    private var close_time = 0 //断开时间
    private var time = 0 //pk控制时间
    private var vs_time = 0 //pk 展示时间
    private var prepare_time = 0 //开始时间
    /**
     * Remaining-seconds counter shared by the startTime ticks and surrender, which resets it to
     * aura_time.
     */
    private var data = 0
    /**
     * Counts data down by one per tick from close_time. For close_time 100, time 80, prepare_time
     * 10 and vs_time 5, pkTime is 20 and readinessTime 90. At data 100 the label shows the prepare
     * text with 100 - 90 - 5 = 5 s, at 95 the mask animation starts, and at 90 pkState becomes 2.
     * Below 90 the countdown shows data - 20, at 20 pkState becomes 3 and the result shows, and
     * below 20 the connection time shows data.
     */
    private fun startTime() {
        data = close_time
        val pkTime = close_time - time
        val readinessTime = close_time - prepare_time
        var vsTime = vs_time
        // take(close_time) bounds the stream to close_time ticks; the interval runs on
        // Schedulers.io and is observed on the main thread so the callback can touch views.
        val observable: Observable<Long> = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(close_time)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        timer = observable.subscribe { aLong: Long? ->
            if (timer != null && !timer!!.isUnsubscribed()) {
                // Ticks after unsubscribe are dropped, a negative counter stops further work, and
                // a counter of exactly 0 resets the PK layout.
                if (data < 0) return@subscribe
                if (data == 0) releaseView()
                else {
                    var timeText: String = getString(R.string.prepare_time)+ TimeUtil.getTimeForSec(data - readinessTime - vsTime)
                    //展示PK动画
                    if (surrenderFlag == 0) {
                        // The prepare animation starts at the tick where data - readinessTime
                        // equals vs_time, and only if no other animation or result holds
                        // isAnimFlag.
                        if (data - readinessTime == vs_time && activity != null) {
                            if (!(activity as PlayActivity).isAnimFlag) {
                                (activity as PlayActivity).isAnimFlag = true
                                iv_play_mask.visibility = View.VISIBLE
                                iv_play_mask.startAnimation(mAnimation)
                            }
                        }
                        if (data == readinessTime) (activity as PlayActivity).pkState = 2

                        if (data < readinessTime) {
                            timeText = getString(R.string.countdown_time)+ TimeUtil.getTimeForSec(data - pkTime)
                        }
                        if (data == close_time - time) {
                            (activity as PlayActivity).pkState = 3
                            if (PkInstants.getInstance().initiatePush != null) {
                                val initiatePush = PkInstants.getInstance().initiatePush
                                loadWindata(initiatePush)
                            }
                        }
                    }

                    //pk 结束后或有人认输时显示连麦时间
                    if (data < close_time - time || surrenderFlag > 0) {
                        timeText = getString(R.string.communication_time)+TimeUtil.getTimeForSec(data)
                    }

                    // During the VS stretch vsTime is decremented instead of updating the label,
                    // so in the example above the label keeps its last text for ticks 94 to 90
                    // while data keeps falling.
                    if (vsTime > 0 && data - readinessTime - vsTime < 0) {
                        vsTime--
                    } else {
                        tv_play_time.setText(timeText)
                    }
                }
                data--
            }
        }
    }

    //左边主播礼物值
    private fun setLeftNick(left: Int) {
        // Writes the formatted value to the left label when initiatePush is set and this room is
        // either the applicant or the receiver; setDate and releaseView pass 0 to clear it.
        if (mPresenter.initiatePush != null) {
            //左边主播操作  申请者
            if (mPresenter.getmLiveId() == mPresenter.initiatePush.applyLiveId) {
                tv_play_left_anchor.setText(Util.formatPrice(left))
            }
            //左边主播操作  接收者
            if (mPresenter.getmLiveId() == mPresenter.initiatePush.recevice_live_id) {
                tv_play_left_anchor.setText(Util.formatPrice(left))
            }
        }
    }

    private fun setRightNick(right: Int) {
        // Same rule as setLeftNick for the right label, which also gets 0 from setDate and
        // releaseView.
        if (mPresenter.initiatePush != null) {
            //右边主播操作 申请者
            if (mPresenter.getmLiveId() == mPresenter.initiatePush.applyLiveId) {
                tv_play_right_anchor.setText(Util.formatPrice(right))
            }
            //右边主播操作 接收者
            if (mPresenter.getmLiveId() == mPresenter.initiatePush.recevice_live_id) {
                tv_play_right_anchor.setText(Util.formatPrice(right))
            }
        }
    }

    //左边主播礼物值
    private fun setLeftNick(left: Int, liveId: Int) {
        //左边主播操作  申请者
        if (liveId == mPresenter.initiatePush.applyLiveId) {
            // Expects mPresenter.initiatePush to be set by setDate; pkGiftEvent calls this with
            // this room's live id, which matches either the applicant or the receiver.
            tv_play_left_anchor.setText(Util.formatPrice(left))
        }
        //左边主播操作  接收者
        if (liveId == mPresenter.initiatePush.recevice_live_id) {
            tv_play_left_anchor.setText(Util.formatPrice(left))
        }
    }

    private fun setRightNick(right: Int, liveId: Int) {
        //右边主播操作 接收者
        if (liveId == mPresenter.initiatePush.recevice_live_id) {
            tv_play_right_anchor.setText(Util.formatPrice(right))
        }
        //右边主播操作  申请者
        if (liveId == mPresenter.initiatePush.applyLiveId) {
            tv_play_right_anchor.setText(Util.formatPrice(right))
        }
    }

    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        // Hides the mask and releases isAnimFlag so the result dialog or a later animation can
        // run; the flag is left alone when detached.
        iv_play_mask.clearAnimation()
        iv_play_mask.setVisibility(View.GONE)
        if (activity != null) (activity as PlayActivity).isAnimFlag = false
    }

    override fun onAnimationRepeat(animation: Animation?) {
        TODO("Not yet implemented")
    }

    override fun publishEndRoom() {
    }

    override fun replayAndRepublishAfterRingOff() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAudioState(event: AudioStateUpdateEvent) {
        mPresenter.updateAudioState(event.isFlag)
    }

    companion object {
        @JvmStatic
        fun newInstance(liveListItem: LiveItemBean): LivePlayFragment {
            // Bundles the room item under ARGS_LIVE_LIST_ITEM, the key initViews reads back; the
            // key is an instance field, so it is taken from the new instance.
            val instance = LivePlayFragment()
            val args = Bundle()
            args.putParcelable(instance.ARGS_LIVE_LIST_ITEM, liveListItem)
            instance.arguments = args
            return instance
        }

        /**
         * Rank frame drawables for levels 1 to 10, indexed by level - 1 in settingView.
         */
        private val pkLevelFg: IntArray = intArrayOf(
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
    }
}
