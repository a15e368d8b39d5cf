/*
 * Keeps one shared GiftManager that fetches gifts, backpack items, tags and raise-hand entries for
 * a live room and shows them in either the gift dialog or the raise-hand dialog. Callers set up
 * the single instance through Builder, then call showGiftDialog or showHandDialog. When data or
 * the fragment is missing, those methods call loadGift, whose network callback fills the cached
 * lists and re-enters the matching show method. Setting a new live or room id drops the cached
 * gift fragment, so the next showGiftDialog reloads. All calls use App's current activity, which
 * must be an RxAppCompatActivity for loading and an AppCompatActivity for showing, or the cast
 * throws.
 */
package com.brasabex.androidv4.util

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.io.vellenor.anim.bean.Gift
import app.io.vellenor.anim.bean.GiftTag
import com.brasabex.androidv4.App
import com.brasabex.androidv4.C
import com.brasabex.androidv4.R
import com.brasabex.androidv4.api.GetGiftListApi
import com.brasabex.androidv4.bean.GiftListResult
import com.brasabex.androidv4.util.download.GiftZipUtil
import com.brasabex.androidv4.widget.dialog.GiftDialogFragment
import com.brasabex.androidv4.widget.dialog.VoiceHandDialogFragment
import com.tencent.liteav.trtcvoiceroom.ui.base.VoicePutHandEntity
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import vellenor.lib.rxretrofit.exception.ApiException
import vellenor.lib.rxretrofit.http.HttpManager
import vellenor.lib.rxretrofit.listener.HttpOnNextListener

/**
 * 礼物管理类
 */
class GiftManager private constructor() {
    /**
     * Set by showHandDialog before a load so that loadGift's callback opens the raise-hand dialog
     * instead of the gift dialog; the callback clears it once used.
     */
    private var isShowHand: Boolean = false
    /**
     * Marks that a load was just made for the raise-hand dialog; if the list is still empty
     * afterwards, showHandDialog returns once instead of loading again.
     */
    private var isLoad: Boolean = false
    private val giftList = ArrayList<Gift>()
    private var liveType = ""      // 直播类型
    private var liveStreamId: String = ""
    private val packList = ArrayList<Gift>()
    private var liveId: Int = 0
    private var type: Int = 0
    private var roomId: Int = 0
    private val tags = ArrayList<GiftTag>()
    private var giftDialogFragment: GiftDialogFragment? = null
    private var voiceGiftDialogFragment: VoiceHandDialogFragment? = null
    private val putHands = ArrayList<VoicePutHandEntity>()

    /**
     * Runs only when initManager first builds the shared instance, and it casts the current
     * activity, so that activity must already be an RxAppCompatActivity.
     */
    init {
        GiftZipUtil.downloadAllGift(App.getAppContext().mCurrentActivity as RxAppCompatActivity)

    }

    private fun setLiveId(value: Int) {
        // 改变liveId
        this.giftDialogFragment = null
        this.liveId = value
    }


    private fun setRoomId(value: Int) {
        // 改变roomId
        this.giftDialogFragment = null
        this.roomId = value
    }

    /**
     * 加载礼物列表
     */
    private fun loadGift() {
        val getGiftListApi = GetGiftListApi(Util.getToken(), liveType)
        getGiftListApi.live_id = liveId
        getGiftListApi.setRoomId(roomId)
        getGiftListApi.setType(type)
        val httpOnNextListener =
            object : HttpOnNextListener<GiftListResult> {
                override fun onNext(
                    t: GiftListResult,
                    message: String?
                ) {
                    // The gift list is replaced only when the reply carries a non-empty one; the
                    // backpack, hand and tag lists always take the reply's contents.
                    if (t.list != null && t.list.isNotEmpty()) {
                        giftList.clear()
                        giftList.addAll(t.list)
                    }
                    packList.clear()
                    if (t.pack_list != null) {
                        packList.addAll(t.pack_list)
                    }
                    putHands.clear()
                    if (t.hansUpGift != null) {
                        putHands.addAll(t.hansUpGift)
                    }
                    tags.clear()
                    if (t.tag_list != null) {
                        tags.addAll(t.tag_list)
                    }
                    // 判断是否是举手
                    if (isShowHand) {
                        isShowHand = false
                        isLoad = true
                        showHandDialog()
                    } else {
                        // A new fragment is created here so that the showGiftDialog call below
                        // finds one and does not start another load.
                        giftDialogFragment = GiftDialogFragment()
                        showGiftDialog()
                    }
                }

                override fun onError(e: ApiException) {
                    isShowHand = false
                    isLoad = false
                    // Code 6 already has its toast from ProgressSubscriber.
                    if (e.code != 6 && !e.displayMessage.isNullOrEmpty()) {
                        Toast.makeText(App.getAppContext(), e.displayMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        val rxAppCompatActivity =
            App.getAppContext().mCurrentActivity as RxAppCompatActivity
        val httpManager = HttpManager(httpOnNextListener, rxAppCompatActivity)
        httpManager.doHttpDeal(getGiftListApi)
    }

    /**
     * 展示上麦列表
     */
    fun showHandDialog() {
        // Example: on the first call with no entries, isShowHand is set and a load starts; the
        // callback sets isLoad and calls back here; if the reply had no hand entries, isLoad is
        // reset and the method returns, which stops a reload loop.
        if (putHands.isEmpty()) {
            if (isLoad) {
                isLoad = false
                return
            }
            isShowHand = true
            loadGift()
        } else {
            if (voiceGiftDialogFragment == null) {
                voiceGiftDialogFragment = VoiceHandDialogFragment()
            }
            // The fragment is reused across calls, so its list is cleared before the cached
            // entries are copied in.
            voiceGiftDialogFragment?.roomID = roomId.toString()
            voiceGiftDialogFragment?.putHands?.clear()
            voiceGiftDialogFragment?.putHands?.addAll(putHands)
            voiceGiftDialogFragment?.show(
                (App.getAppContext().mCurrentActivity as AppCompatActivity).supportFragmentManager,
                "handDialog"
            )
        }
    }

    /**
     * 展示礼物弹框
     */
    fun showGiftDialog() {
        // With no fragment, the safe calls below do nothing and no dialog appears yet; loadGift's
        // callback creates the fragment and calls this method again.
        if (giftDialogFragment == null) {
            loadGift()
        }
        giftDialogFragment?.setListDatas(giftList)
        giftDialogFragment?.setPackList(packList)
        giftDialogFragment?.setLiveId(liveId)
        giftDialogFragment?.setLive_stream_id(liveStreamId)
        giftDialogFragment?.setTags(tags)
        giftDialogFragment?.setType(type)
        giftDialogFragment?.setRoom_id(roomId)
        giftDialogFragment?.setRoome(true)
        giftDialogFragment?.setReceiveAccounts("")
        giftDialogFragment?.setShowKnapsack(true)
        // 是否是横屏，横屏使用的Dialog不一样
        if (C.isLandSpace) {
            giftDialogFragment?.setStyle(
                DialogFragment.STYLE_NO_TITLE,
                R.style.GiftDialogStyle
            )
        } else {
            giftDialogFragment?.setStyle(
                DialogFragment.STYLE_NO_TITLE,
                R.style.HorizentolLoadingDialogStyle
            )
        }
        giftDialogFragment?.show(
            (App.getAppContext().mCurrentActivity as AppCompatActivity).supportFragmentManager,
            "giftDialog"
        )
    }


    class Builder {
        /**
         * Every Builder works on the one shared instance, so its setters change state that all
         * earlier holders see, and builder() returns that same object.
         */
        private val giftManager = initManager()
        fun setLiveType(liveType: String): Builder {
            giftManager.liveType = liveType
            return this
        }

        fun setLiveStreamId(liveStreamId: String): Builder {
            giftManager.liveStreamId = liveStreamId
            return this
        }

        fun setLiveId(liveId: Int): Builder {
            giftManager.setLiveId(liveId)
            return this
        }

        fun setType(type: Int): Builder {
            giftManager.type = type
            return this
        }

        fun setRoomId(roomId: Int): Builder {
            giftManager.setRoomId(roomId)
            return this
        }

        fun builder(): GiftManager {
            return giftManager
        }
    }

    companion object {
        @Volatile
        private var giftManager: GiftManager? = null

        /**
         * Creates the instance on first use and returns the same one on every later call.
         */
        private fun initManager(): GiftManager {
            if (giftManager == null) {
                giftManager = GiftManager()
            }
            return giftManager!!
        }

    }

}
