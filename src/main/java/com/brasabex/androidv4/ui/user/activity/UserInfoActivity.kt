/*
 * Shows a user's profile screen for the account passed in the "ACCOUNT" intent extra. The profile
 * is requested through the presenter, and setUserData renders it: header, counters, signature, the
 * gift wall and, for anchors, a tabbed pager of trends, goods and playback. mUserInfo holds the
 * last loaded profile and is the state every click handler reads, so most actions do nothing until
 * the first load succeeds. Follow changes, EventBus edits and pull-to-refresh feed back into
 * setUserData or getUserInfo. Entering a live room from the PK box can pass through a password
 * prompt, an enter-privilege check and a ticket purchase before enterLiveRoom routes to the
 * player.
 */
package com.brasabex.androidv4.ui.user.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.DataSetObserver
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.io.vellenor.anim.bean.Gift
import app.io.vellenor.anim.bean.event.switchLiveEvent

import com.coorchice.library.SuperTextView
import com.brasabex.androidv4.App
import com.brasabex.androidv4.C
import com.brasabex.androidv4.MyFragmentPagerAdapter
import com.brasabex.androidv4.R
import com.brasabex.androidv4.api.BuyTicketsApi
import com.brasabex.androidv4.api.CheckEnterPrivilegeApi
import com.brasabex.androidv4.api.SimpleHttpOnNextListener
import com.brasabex.androidv4.bean.BuyTicketsResult
import com.brasabex.androidv4.bean.CheckEnterPrivilegeResult
import com.brasabex.androidv4.bean.ExtraData
import com.brasabex.androidv4.bean.InforResult
import com.brasabex.androidv4.bean.LiveItemBean
import com.brasabex.androidv4.bean.PwdLiveBean
import com.brasabex.androidv4.bean.UpdateUserDataEvent
import com.brasabex.androidv4.common.base.MyAbsBasePActivity
import com.brasabex.androidv4.ui.infor.activity.BillActivity
import com.brasabex.androidv4.ui.infor.fragment.UserHomePageListFragment
import com.brasabex.androidv4.ui.trends.activity.EditTrendsActivity
import com.brasabex.androidv4.ui.trends.fragment.TrendListFragment
import com.brasabex.androidv4.ui.user.fragment.UserGoodsListFragment
import com.brasabex.androidv4.ui.user.presenter.UserInfoContract
import com.brasabex.androidv4.ui.user.presenter.UserInfoPresenter
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity
import com.brasabex.androidv4.ui.web.LoadWebActivity
import com.brasabex.androidv4.util.CircleImageView
import com.brasabex.androidv4.util.CopyUtils
import com.brasabex.androidv4.util.DisplayUtil
import com.brasabex.androidv4.util.NumberUtils
import com.brasabex.androidv4.util.PwdLiveUtil
import com.brasabex.androidv4.util.SpUtil
import com.brasabex.androidv4.util.Util
import com.brasabex.androidv4.util.WkRouterUtils
import com.brasabex.androidv4.widget.adapter.GiftWallListAdapter
import com.brasabex.androidv4.widget.adapter.LiveMsgAdapter
import com.brasabex.androidv4.widget.dialog.BottomOtherMoreDialog
import com.brasabex.androidv4.widget.dialog.ChatDialogFragment
import com.brasabex.androidv4.widget.dialog.InputNumberDialogFragment
import com.brasabex.androidv4.widget.dialog.StartLiveInfoDialogFragment
import com.brasabex.androidv4.widget.magicindicator.SolidNavigatorAdapter
import com.brasabex.androidv4.widget.refresh.MyVerticalSwipeRefreshLayout
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import io.vellenor.common.im.Manager.ChatManager
import io.vellenor.common.im.entity.Friend
import io.vellenor.common.im.entity.enums.FriendType

import kotlin.math.max
import kotlin.math.min

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vellenor.lib.rxretrofit.http.HttpManager
import vellenor.lib.utils.ToastUtil

import wk.common.imageloader.GlideApp

/**
 * Acts as the View side of UserInfoContract. Requests go out through mPresenter from the base
 * class, and results come back through the overridden setUserData, setGiftWallList,
 * updateFollowButtonState, setBlackState and getUserDataError.
 */
class UserInfoActivity : MyAbsBasePActivity<UserInfoPresenter>(), UserInfoContract.View {

    /**
     * The views are lateinit and are assigned in bindView, so any code that touches them before
     * bindView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var refresh_layout: MyVerticalSwipeRefreshLayout
    private lateinit var cl_more_info: ConstraintLayout
    private lateinit var cl_bottom: ConstraintLayout
    private lateinit var iv_test: ImageView
    private lateinit var iv_border: ImageView
    private lateinit var stv_live: SuperTextView

    /**
     * This is the last profile delivered to setUserData and is null until then. Follow updates,
     * black-state changes and EventBus edits change it in place, so later clicks and re-renders
     * see the same values the screen shows.
     */
    private var mUserInfo: InforResult? = null
    /**
     * The account comes from the intent and is read once at startup. When it is null, initEvent
     * wires only the back button. When it is null or empty, getUserInfo reports a data error and
     * sends no request.
     */
    private var mAccount: String? = null
    /**
     * Recomputed on every setUserData by comparing the logged-in account stored in SpUtil with the
     * loaded profile's account. It stays false until a profile arrives.
     */
    private var isMySelf = false

    private lateinit var civ_head: CircleImageView
    private lateinit var tv_nickname: TextView
    private lateinit var tv_level: TextView
    private lateinit var tv_uid: TextView
    private lateinit var iv_vip_level: ImageView
    private lateinit var iv_copy_uid: ImageView
    private lateinit var tv_private_account: TextView
    private lateinit var iv_lock: ImageView

    private lateinit var tv_follow_num: TextView
    private lateinit var tv_send: TextView
    private lateinit var tv_fans_num: TextView
    private lateinit var iv_pk_reward_box: ImageView

    private lateinit var tv_follow_button: TextView
    private lateinit var tv_give: TextView

    private lateinit var view_pager: ViewPager
    private lateinit var magic_indicator: MagicIndicator
    private lateinit var tv_follow: TextView
    private lateinit var tv_fans: TextView

    private lateinit var nsv: NestedScrollView
    private lateinit var cv_chat: CardView
    private lateinit var tv_chat: TextView
    private lateinit var cv_follow: CardView

    private lateinit var fl_contribution: FrameLayout
    private lateinit var fl_guard: FrameLayout
    private lateinit var cl_gift_wall: ConstraintLayout
    private lateinit var rv_gift_wall: RecyclerView
    private lateinit var tv_gift_wall_empty: TextView
    /**
     * Created on the first non-empty gift list. Later lists reuse it through setDataAndNotify
     * instead of replacing the RecyclerView adapter.
     */
    private var mGiftAdapter: GiftWallListAdapter? = null
    /**
     * One listener is shared by the gift wall container and every grid item. It is assigned in
     * initEvent only when mAccount is non-null, and item clicks are ignored while it is null.
     */
    private var mGiftClickListener: View.OnClickListener? = null
    private lateinit var iv_back: ImageView
    private lateinit var iv_post: ImageView
    private lateinit var iv_share: ImageView
    private lateinit var iv_more: ImageView
    private lateinit var iv_edit: ImageView
    private lateinit var tv_sign: TextView
    private lateinit var tv_sign_switch: TextView
    private lateinit var cl_basic_info: ConstraintLayout
    private lateinit var civ_country_image: CircleImageView
    private lateinit var cl_pager: ConstraintLayout

    private lateinit var stv_contribution: TextView
    private lateinit var stv_guard: TextView
    private lateinit var tv_gift_wall: TextView
    private lateinit var tv_gift_wall_see: TextView


    /**
     * Only sets the content view. bindView looks up its views in this layout, so the layout must
     * be set before bindView runs.
     */
    override fun initViewBind() {
        setContentView(R.layout.layout_user_info_activity)
    }

    /**
     * The order matters. mAccount must be read before initEvent, which checks it. bindView must
     * run before initEvent and getUserInfo, because both touch the lateinit views.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        setTransport(true)
        val intent = intent

        if (intent != null) {
            mAccount = intent.getStringExtra("ACCOUNT")
        }

        // greenrobot EventBus throws if the same subscriber registers twice, so registration is
        // guarded. onDestroy undoes it the same way.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        bindView()
        initEvent()
        getUserInfo()
    }

    /**
     * Reapplies the fixed labels from string resources, so they are resolved against the
     * activity's current configuration when this is called.
     */
    override fun refreshText() {
        tv_follow.text = getString(R.string.follow)
        tv_fans.text = getString(R.string.fans)
        tv_give.text = getString(R.string.infor_send)
        tv_sign_switch.text = getString(R.string.expand)
        stv_contribution.text = getString(R.string.infor_contribution_list)
        stv_guard.text = getString(R.string.guard_knight)
        tv_gift_wall.text = getString(R.string.gift_wall)
        tv_gift_wall_see.text = getString(R.string.home_to_all)
    }


    /**
     * 获取基础数据
     */
    fun getUserInfo() {

        // isNullOrEmpty covers both a missing extra and an empty string. The error path goes
        // through getUserDataError, which also stops the refresh spinner.
        if (!mAccount.isNullOrEmpty()) {
            mPresenter.getUserInfo(this, mAccount)
        } else {
            getUserDataError(getString(R.string.data_error))
        }
    }

    /**
     * Renders a loaded profile and caches it in mUserInfo. needApply is true only when viewing
     * someone else whose isShow is 0 and whom the viewer does not follow (follow_state 0). In that
     * case the gift wall, contribution, guard and pager stay hidden. For example, isShow 0 with
     * follow_state 1 gives needApply false, so the content is shown.
     */
    override fun setUserData(userInfo: InforResult) {

        // Each load ends the pull-to-refresh spinner, whether it was started by a swipe or not.
        refresh_layout.isRefreshing = false
        mUserInfo = userInfo
        cl_more_info.visibility = View.VISIBLE
        isMySelf = TextUtils.equals(SpUtil.getStringValue("ACCOUNT", ""), userInfo.account)
        val needApply = !isMySelf && userInfo.isShow == 0 && userInfo.follow_state == 0
        // An anchor is any profile with anchor_level above 0. This decides which level badge is
        // shown, whether the anchor-only blocks appear and which gift wall type is requested.
        val isAnchor = userInfo.anchor_level > 0
        iv_test.visibility = View.GONE
        iv_post.visibility = if (isMySelf && isAnchor) View.VISIBLE else View.GONE
        iv_share.visibility = View.VISIBLE
        iv_more.visibility = if (isMySelf) View.GONE else View.VISIBLE
        iv_edit.visibility = if (isMySelf) View.VISIBLE else View.GONE
        tv_nickname.text = userInfo.nickname
        // isPkAward 1 or 2 selects a box image. Any other value passes resource 0, which clears
        // the image.
        iv_pk_reward_box.setImageResource(
            when (userInfo.isPkAward) {
                1 -> R.drawable.pk_reward_box1
                2 -> R.drawable.pk_reward_box2
                else -> 0
            }
        )

        // State 4 shows the avatar border and the live label. The PK box click also requires state
        // 4 before it tries to enter the live room.
        iv_border.visibility = if (userInfo.state == 4) View.VISIBLE else View.GONE
        stv_live.visibility = if (userInfo.state == 4) View.VISIBLE else View.GONE
        setImageResource(this, userInfo.pic_head_low, civ_head)
        setImageResource(this, userInfo.countryImg, civ_country_image)
        iv_lock.visibility = if (userInfo.isShow == 0) View.VISIBLE else View.GONE
        // Anchors show their anchor level and everyone else shows the user level. The badge
        // background is picked from the matching table.
        val level = if (isAnchor) userInfo.anchor_level else userInfo.level
        tv_level.text = "$level"
        // The badge index is the level divided by 10 and capped at 9. For example, anchor_level 37
        // gives 3 and 120 gives 12, which is capped to 9. The user branch also floors at 0 so a
        // negative level cannot go below the first entry. The anchor branch is only reached when
        // anchor_level is above 0.
        tv_level.setBackgroundResource(
            if (isAnchor) {
                LiveMsgAdapter.ANCHOR_LEVEL[min(9, (userInfo.anchor_level / 10))]
            } else {
                LiveMsgAdapter.USER_LEVEL[max(0, min(9, (userInfo.level / 10)))]
            }
        )
        // The VIP image is shown only for vip_level above 0. The index is vip_level minus 1,
        // capped at 9: vip_level 1 maps to 0 and 15 maps to 9.
        iv_vip_level.visibility = if (userInfo.vip_level > 0) View.VISIBLE else View.GONE
        if (userInfo.vip_level > 0) {
            iv_vip_level.setImageResource(LiveMsgAdapter.VIP_LEVEL[Math.min(9, userInfo.vip_level - 1)])
        }
        tv_private_account.visibility = if (needApply) View.VISIBLE else View.GONE
        tv_uid.text = "UID:" + userInfo.account
        // The follow, fan and diamond-sent counters all go through formatFansNumber.
        // updateFollowButtonState rewrites the fans figure the same way after a local change.
        tv_follow_num.setText(NumberUtils.formatFansNumber(userInfo.follow))
        tv_fans_num.setText(NumberUtils.formatFansNumber(userInfo.fans))
        tv_send.setText(NumberUtils.formatFansNumber(userInfo.send_diamonds))
        updateSignature(userInfo.signature)
        // Content blocks are shown only when the profile is not locked to the viewer. The gift
        // wall request asks for type 0 for anchors and 1 otherwise. Its final count of 4 matches
        // the four-column grid and the trim in setGiftWallList.
        if (!needApply) {
            fl_contribution.visibility = if (isAnchor) View.VISIBLE else View.GONE
            fl_guard.visibility = if (isAnchor) View.VISIBLE else View.GONE
            cl_gift_wall.visibility = View.VISIBLE
            //获取礼物墙
            mPresenter.getGiftWall(this, mAccount, if (isAnchor) 0 else 1, 0, 4)
        } else {
            cl_gift_wall.visibility = View.GONE
            fl_contribution.visibility = View.GONE
            fl_guard.visibility = View.GONE
        }
        // The chat and follow bar is offered only on another user's profile, and only when either
        // that user is an anchor or the logged-in viewer is flagged as an anchor in SpUtil.
        if (!isMySelf && (isAnchor || SpUtil.getBooleanValue("IS_ANCHOR", false))) {
            // At this point mUserInfo already holds this follow_state, so updateFollowButtonState
            // takes no counter or reload branch. It only refreshes the follow label and icon.
            updateFollowButtonState(userInfo.follow_state, userInfo.isApply)
            tv_chat.text = getString(
                when (userInfo.voiceStatus) {
                    1 -> R.string.call_status_online
                    2 -> R.string.call_status_busy_line
                    else -> R.string.chat
                }
            )
            val chatLeft = AppCompatResources.getDrawable(
                this, when (userInfo.voiceStatus) {
                    1 -> R.drawable.icon_call_status_leisure
                    2 -> R.drawable.icon_call_status_busy
                    else -> R.drawable.icon_main_chat_black
                }
            )
            // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is
            // sized explicitly to 20dp square.
            val drawableSize = DisplayUtil.dip2px(tv_chat.context, 20F)
            chatLeft?.setBounds(0, 0, drawableSize, drawableSize)
            tv_chat.setCompoundDrawables(chatLeft, null, null, null)
            cl_bottom.visibility = View.VISIBLE
        }
        //初始化主播的viewPager
        initAnchorViewPager(userInfo, isMySelf, needApply, isAnchor)
    }

    /**
     * A null or empty signature hides both the text and the expand toggle, so the toggle never
     * appears with nothing to expand.
     */
    private fun updateSignature(signature: String?) {
        if (!signature.isNullOrEmpty()) {
            tv_sign.text = signature
            tv_sign.visibility = View.VISIBLE
            tv_sign_switch.visibility = View.VISIBLE
        } else {
            tv_sign.visibility = View.GONE
            tv_sign_switch.visibility = View.GONE
        }
    }

    /**
     * The pager is shown only for anchors whose content is visible to the viewer, meaning their
     * own profile or a profile that is not locked. The navigator and adapter are built on the
     * first qualifying call. Later calls only call notifyDataSetChanged, which reaches the
     * fragments through the registered observer.
     */
    private fun initAnchorViewPager(
        userInfo: InforResult,
        isMySelf: Boolean,
        isPrivateAccount: Boolean,
        isAnchor: Boolean
    ) {
        if (isAnchor && (isMySelf || !isPrivateAccount)) {
            // The navigator is built once. A second setUserData, for example after
            // pull-to-refresh, keeps the existing tabs instead of binding a new navigator.
            if (magic_indicator.navigator == null) {
                val list = arrayListOf<String>()
                list.add(getString(R.string.edit_publish_trend))
                list.add(getString(R.string.goods))
                list.add(getString(R.string.playback))
                // With adjustMode on, the CommonNavigator gives each of the three tabs an equal
                // share of the width instead of letting them scroll.
                val commonNavigator = CommonNavigator(this)
                commonNavigator.adjustMode = true
                val solidNavigatorAdapter =
                    object : SolidNavigatorAdapter(list) {
                        // Tapping a tab selects the matching page. ViewPagerHelper.bind then keeps
                        // the indicator in step when the user swipes.
                        override fun clickItem(index: Int) {
                            view_pager.currentItem = index
                        }
                    }
                solidNavigatorAdapter.mRoundRadius = DisplayUtil.dip2px(this, 7f).toFloat()
                commonNavigator.adapter = solidNavigatorAdapter
                magic_indicator.navigator = commonNavigator
                ViewPagerHelper.bind(magic_indicator, view_pager)
            }
            if (view_pager.adapter == null) {
                val list = arrayListOf<Fragment>()
                list.add(TrendListFragment.newInstance(userInfo.account, 0))
                list.add(UserGoodsListFragment().apply {
                    // A store_id of 0 is passed to the goods fragment as -1. Any other id is
                    // passed unchanged.
                    setStore_id(if (userInfo.store_id == 0) -1 else userInfo.store_id)
                })
                list.add(UserHomePageListFragment().apply {
                    list_type = 3
                    account = userInfo.account
                })
                // The offscreen limit equals the page count, so all three fragments stay alive and
                // keep their state while the user switches tabs.
                view_pager.offscreenPageLimit = list.size
                val myFragmentPagerAdapter =
                    MyFragmentPagerAdapter(supportFragmentManager, list)
                // This fires on each later notifyDataSetChanged and asks the trend and goods
                // fragments to reload. The playback list is not told to refresh here.
                myFragmentPagerAdapter.registerDataSetObserver(object : DataSetObserver() {
                    override fun onChanged() {
                        list.forEach {
                            when (it) {
                                is TrendListFragment -> it.onRefreshData()
                                is UserGoodsListFragment -> it.onRefreshData()
                            }
                        }
                    }
                })
                view_pager.adapter = myFragmentPagerAdapter
            } else {
                view_pager.adapter?.notifyDataSetChanged()
            }
            // post defers the work until after layout, so nsv already has a measured height. The
            // pager container takes the scroll view's visible height. Any exception, such as
            // missing layout params, is swallowed and the container keeps its layout height.
            cl_pager.post {
                try {
                    val layoutParams: ViewGroup.LayoutParams = cl_pager.layoutParams
                    layoutParams.height = nsv.height
                } catch (ignored: Exception) {

                }

            }
            cl_pager.visibility = View.VISIBLE
        } else {
            cl_pager.visibility = View.GONE
        }
    }

    /**
     * 更新关注状态
     */
    override fun updateFollowButtonState(followState: Int, apply: Boolean) {
        // Applies a new follow state to the cached profile and the button. When the state changes,
        // fans goes down by 1 (never below 0) on unfollow and up by 1 otherwise; for example, fans
        // 0 with an unfollow stays 0. needApply here depends only on isShow being 0.
        if (mUserInfo != null) {
            val needApply = mUserInfo!!.isShow == 0
            // The apply flag is stored even when the follow state is unchanged, so the label below
            // can switch to "applied".
            mUserInfo!!.isApply = apply
            if (mUserInfo!!.follow_state != followState) {
                mUserInfo!!.follow_state = followState
                if (followState == 0) {
                    mUserInfo!!.fans = max(0, mUserInfo!!.fans - 1)
                } else {
                    mUserInfo!!.fans = mUserInfo!!.fans + 1
                }
                tv_fans_num.text = NumberUtils.formatFansNumber(mUserInfo!!.fans)
                // On a locked profile, unfollowing re-renders through setUserData, which hides the
                // content because follow_state is now 0, and then returns. setUserData calls back
                // here with an equal state, so this does not recurse again. Following a locked
                // profile reloads it from the server and then updates the label below.
                if (needApply) {
                    if (followState <= 0) {
                        setUserData(mUserInfo!!)
                        return
                    }
                    getUserInfo()
                }
            }

            // A positive follow state always reads as followed. A pending apply on a locked
            // profile reads as applied. Everything else reads as follow.
            tv_follow_button.text = getText(
                when {
                    followState > 0 -> {
                        R.string.infor_followed
                    }
                    needApply && apply -> {
                        R.string.applied
                    }
                    else -> {
                        R.string.follow
                    }
                }
            )
            var followLeft: Drawable? = null
            // The plus icon appears only for an unfollowed user with no pending apply. Otherwise a
            // null drawable clears the icon. The bounds come from the drawable's minimum size so
            // it actually draws.
            if (followState == 0 && !(needApply && apply)) {
                followLeft = AppCompatResources.getDrawable(this, R.drawable.icon_follow1_black)
                followLeft?.setBounds(0, 0, followLeft.minimumWidth, followLeft.minimumHeight)
            }
            tv_follow_button.setCompoundDrawables(followLeft, null, null, null)
        }
    }

    /**
     * A null or empty list shows the empty-state text instead of the grid.
     */
    override fun setGiftWallList(
        list: MutableList<Gift>?,
        totalNum: Int,
        refresh: Boolean
    ) {
        if (list.isNullOrEmpty()) {
            rv_gift_wall.visibility = View.GONE
            tv_gift_wall_empty.visibility = View.VISIBLE
        } else {
            // Lists longer than four are cut in place, which also changes the caller's list. For
            // example, six gifts lose indices 4 and 5, leaving one row for the four-column grid.
            if (list.size > 4) {
                list.subList(4, list.size).clear()
            }
            if (mGiftAdapter == null) {
                initGiftWallRecyclerView(list)
            } else {
                mGiftAdapter?.setDataAndNotify(list)
            }
            rv_gift_wall.visibility = View.VISIBLE
            tv_gift_wall_empty.visibility = View.GONE
        }
    }

    /**
     * The four-column grid matches the four-item cap, so the preview is a single row.
     */
    private fun initGiftWallRecyclerView(list: MutableList<Gift>) {
        rv_gift_wall.layoutManager = GridLayoutManager(this, 4)
        mGiftAdapter = GiftWallListAdapter(this, list)
        mGiftAdapter?.setOnItemClickListener(object :
            MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                // Every item opens the same full gift wall as the container does. The position is
                // not used.
                mGiftClickListener?.onClick(view)
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                // Returning false leaves the long press unconsumed.
                return false
            }
        })
        rv_gift_wall.adapter = mGiftAdapter
    }

    /**
     * A null message falls back to the generic network-problem string. The spinner is stopped
     * either way.
     */
    override fun getUserDataError(msg: String?) {
        refresh_layout.isRefreshing = false
        ToastUtil.show(msg ?: getString(R.string.live_internet_bad))
    }

    /**
     * Updates only the cached flag, so the next more-dialog shows the new block state and the next
     * block request sends it.
     */
    override fun setBlackState(isBlack: Boolean) {
        mUserInfo?.setBlack_state(isBlack)
    }

    /**
     * Receives profile edits on the main thread. Type 0 updates the nickname, 2 the signature and
     * 4 the avatar. Other types are ignored, and so is every event that arrives before the first
     * profile load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserDate(event: UpdateUserDataEvent) {
        if (mUserInfo != null) {
            when (event.type) {
                0 -> {
                    tv_nickname.text = event.infor
                    mUserInfo?.nickname = event.infor
                }
                2 -> {
                    mUserInfo?.signature = (event.infor)
                    updateSignature(mUserInfo?.signature)
                }
                4 -> {
                    // For avatar changes the new URLs are read from SpUtil, not from the event.
                    // The screen and the cached profile take the low-resolution URL, and the cache
                    // also takes the high-resolution one.
                    setImageResource(
                        this,
                        SpUtil.getStringValue("HEAD_LOW_URL", ""),
                        civ_head
                    )
                    // Caching both URLs means later chat and live entry use the new avatar instead
                    // of the one from the original load.
                    mUserInfo!!.pic_head_low = (SpUtil.getStringValue("HEAD_LOW_URL", ""))
                    mUserInfo!!.pic_head_high = (SpUtil.getStringValue("HEAD_HIGH_URL", ""))
                }
            }
        }
    }

    /**
     * Loads a URL into the view with Glide. On a load error the gray placeholder is shown.
     */
    private fun setImageResource(context: Context, url: String, image: ImageView) {
        GlideApp.with(context)
            .load(url)
            .error(R.drawable.gray_placeholder)
            .into(image)
    }

    /**
     * Wires all click handlers once. Only the back button is wired when mAccount is null. The rest
     * read mUserInfo when clicked, so they use whatever profile is loaded at that moment.
     */
    private fun initEvent() {
        iv_back.setOnClickListener { onBackPressed() }

        if (mAccount != null) {
            // iv_test is hidden in setUserData. Its handler starts a TUICallKit audio call to the
            // loaded account.
            iv_test.setOnClickListener {
                if (mUserInfo != null) {
                    val tuiCallKit: TUICallKit = TUICallKit.createInstance(this)
                    tuiCallKit.call(mUserInfo?.account, TUICallDefine.MediaType.Audio)
                }
            }

            iv_post.setOnClickListener {
                EditTrendsActivity.startAction(this, "", 2, "", 0)
            }

            iv_edit.setOnClickListener {
                if (mUserInfo != null) {
                    // Opens the edit-profile route and passes the whole cached profile as the
                    // extra.
                    WkRouterUtils.go(
                        "EDIT_INFOR",
                        ExtraData("EXTRA_INFOR", mUserInfo!!)
                            .build()
                    )
                }
            }

            iv_share.setOnClickListener {
                if (mUserInfo != null) {
                    // The share text is C.shareUrl plus the profile page path, the account and the
                    // language code from reaschLanguage.
                    Util.shareTextInTheSystemDialog(
                        this,
                        C.shareUrl + "selfInfo.html?account=" + mUserInfo?.account
                                + "&lang=" + reaschLanguage()
                    )
                }
            }

            iv_more.setOnClickListener { showMoreDialog() }

            // A swipe reloads the profile. The spinner is cleared again in setUserData or
            // getUserDataError.
            refresh_layout.setOnRefreshListener {
                getUserInfo()
            }

            // The PK box opens the live room only on another user's profile that is live (state 4)
            // and has a non-empty RTMP URL. A privacy live first asks for a password and sends it
            // through checkEnterPrivilege with type 11 and coast 0. Any other live is entered
            // directly.
            iv_pk_reward_box.setOnClickListener {
                val userInfo = mUserInfo
                if (userInfo != null
                    && !isMySelf
                    && userInfo.state == 4
                    && !TextUtils.isEmpty(userInfo.live_rtmp_url)
                ) {
                    if (LiveItemBean.isPrivacyLive(userInfo.live_type)) {
                        InputNumberDialogFragment.showInputNumberDialogFragment(
                            getString(R.string.input_live_password),
                            supportFragmentManager
                        ) { livePassword: String ->
                            checkEnterPrivilege(
                                this,
                                userInfo.live_id,
                                11,
                                livePassword,
                                0
                            )
                        }
                    } else {
                        enterLiveRoom()
                    }
                }
            }

            // The success toast is shown before the account text is copied.
            iv_copy_uid.setOnClickListener {
                if (mUserInfo != null) {
                    ToastUtil.show(R.string.copy_success)
                    CopyUtils.getInstance(this).copyText(mUserInfo?.account)
                }
            }

            tv_sign_switch.setOnClickListener {
                // Toggles the signature between one line and unlimited lines, then sets the label
                // from the new value. For example, 1 becomes Int.MAX_VALUE and the label becomes
                // "pack up".
                tv_sign.maxLines = if (tv_sign.maxLines == 1) Int.MAX_VALUE else 1
                tv_sign_switch.text =
                    getText(if (tv_sign.maxLines == 1) R.string.expand else R.string.pack_up)
            }

            // The contribution and guard rankings use mAccount, not the loaded profile, so they
            // work even before data arrives.
            fl_contribution.setOnClickListener {
                WkRouterUtils.go(
                    "CONTRIBUTION_RANK_LIST",
                    ExtraData(
                        "CONTRIBUTION_RANK_LIST_ACCOUNT",
                        mAccount
                    ).build()
                )
            }

            fl_guard.setOnClickListener {
                WkRouterUtils.go(
                    "GUARD_RANK_LIST",
                    ExtraData(
                        "EXTRA_GUARD_RANK_ACCOUNT",
                        mAccount
                    ).build()
                )
            }

            // Builds a Friend from the profile and upserts it into ChatManager so the conversation
            // has a name and avatar. The friend type is NotFriend when follow_state is 0 and
            // Friend otherwise. The dialog then opens.
            cv_chat.setOnClickListener {
                if (mUserInfo != null) {
                    val friend = Friend()
                    friend.account = (mUserInfo?.account)
                    friend.pic_head_low = (mUserInfo!!.pic_head_low)
                    friend.nickname = (mUserInfo?.nickname)
                    friend.anchor_level = (mUserInfo!!.anchor_level)
                    val friendType =
                        if (mUserInfo!!.follow_state == 0) FriendType.NotFriend else FriendType.Friend
                    ChatManager.getInstance().updateOrInsert(friend)
                    ChatDialogFragment.showChatDialog(
                        this,
                        1,
                        friend,
                        friendType,
                        supportFragmentManager
                    )
                }
            }

            // Asks the presenter for the opposite state: 1 when the user is not followed,
            // otherwise 0. Nothing on screen changes here.
            cv_follow.setOnClickListener {
                if (mUserInfo != null) {
                    mPresenter.setFollowState(
                        this,
                        if (mUserInfo?.follow_state == 0) 1 else 0,
                        mUserInfo?.account
                    )
                }
            }

            mGiftClickListener = View.OnClickListener {
                if (mUserInfo != null) {
                    GiftWallActivity.startAction(
                        this,
                        mUserInfo!!.account,
                        mUserInfo!!.nickname,
                        mUserInfo!!.pic_head_low,
                        mUserInfo!!.anchor_level > 0,
                        mUserInfo!!.isPkAward
                    )
                }
            }
            // The container shares the item listener, so tapping anywhere on the gift wall opens
            // the full list.
            cl_gift_wall.setOnClickListener(mGiftClickListener)

            // The follow and fan lists are clickable only on one's own profile, or when SpUtil has
            // the IS_ANCHOR or isBrushhands flag set. Both routes pass mAccount, with list type
            // "2" for follows and "1" for fans.
            if (TextUtils.equals(SpUtil.getStringValue("ACCOUNT", ""), mAccount)
                || SpUtil.getBooleanValue("IS_ANCHOR", false)
                || SpUtil.getBooleanValue("isBrushhands", false)
            ) {
                val followClick = View.OnClickListener {
                    WkRouterUtils.go(
                        "INFOR_LIST",
                        ExtraData("EXTRA_INFOR_LIST_TYPE", "2")
                            .add("EXTRA_INFOR_LIST_ACCOUNT", mAccount)
                            .build()
                    )
                }
                tv_follow_num.setOnClickListener(followClick)
                tv_follow.setOnClickListener(followClick)

                val fansClick = View.OnClickListener {
                    WkRouterUtils.go(
                        "INFOR_LIST",
                        ExtraData("EXTRA_INFOR_LIST_TYPE", "1")
                            .add("EXTRA_INFOR_LIST_ACCOUNT", mAccount)
                            .build()
                    )
                }
                tv_fans_num.setOnClickListener(fansClick)
                tv_fans.setOnClickListener(fansClick)
            }
        }
    }

    /**
     * Copies the live fields from the cached profile into a LiveItemBean, routes to the player
     * with a live time of 0, and then posts a switchLiveEvent for the same stream. It does nothing
     * before a profile is loaded.
     */
    fun enterLiveRoom() {
        if (mUserInfo != null) {
            val liveItemBean = LiveItemBean()
            liveItemBean.account = (mUserInfo?.account)
            liveItemBean.nickname = (mUserInfo!!.nickname)
            liveItemBean.pic_head_low = (mUserInfo!!.pic_head_low)
            liveItemBean.live_id = (mUserInfo!!.live_id)
            liveItemBean.live_stream_id = (mUserInfo!!.live_stream_id)
            liveItemBean.live_rtmp_url = (mUserInfo!!.live_rtmp_url)
            liveItemBean.live_type = (mUserInfo!!.live_type)
            liveItemBean.store_id = (mUserInfo!!.store_id)
            liveItemBean.setIs_horizontal(mUserInfo!!.is_horizontal())
            liveItemBean.live_property = (mUserInfo!!.live_property)
            WkRouterUtils.go(
                "PLAY_LIVE",
                ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", liveItemBean)
                    .add("EXTRA_INFOR_LIVE_TIME", 0)
                    .build()
            )
            EventBus.getDefault().post(
                switchLiveEvent(
                    mUserInfo!!.live_id,
                    mUserInfo?.live_stream_id,
                    mUserInfo?.pic_head_high,
                    0,
                    mUserInfo!!.is_horizontal(),
                    mUserInfo?.account
                )
            )
        }
    }

    private fun showMoreDialog() {
        // Takes a snapshot of the profile. The report uses the snapshot, while the contribution
        // and block items re-read mUserInfo when clicked.
        val userInfo = mUserInfo ?: return
        val otherMoreDialog = BottomOtherMoreDialog(this)
        otherMoreDialog.setOnItemClickListener(object :
            BottomOtherMoreDialog.OnItemClickListener {
            // Opens the bill screen with the send, own and total diamond figures from the cached
            // profile. The dialog closes either way.
            override fun OnClickContribution() {
                if (mUserInfo != null) {
                    val intent = Intent(this@UserInfoActivity, BillActivity::class.java)
                    intent.putExtra("send", mUserInfo!!.send_diamonds)
                    intent.putExtra("my", mUserInfo!!.my_diamonds)
                    intent.putExtra("all", mUserInfo!!.all_diamonds)
                    startActivity(intent)
                }
                otherMoreDialog.dismiss()
            }

            override fun OnClickBlack() {
                if (mUserInfo != null) {
                    // Sends the current block state, and the presenter makes the change. The new
                    // value comes back through setBlackState.
                    mPresenter.setBlackState(
                        this@UserInfoActivity,
                        mUserInfo!!.account,
                        mUserInfo!!.isBlack_state()
                    )
                }
                otherMoreDialog.dismiss()
            }

            // The lint suppression covers String.format being called without an explicit Locale.
            @SuppressLint("DefaultLocale")
            override fun OnClickReport() {
                // 根据语言切换跳转
                val intent = Intent(
                    this@UserInfoActivity,
                    LoadWebActivity::class.java
                )
                // The report URL is filled from the WEB_REPOTER template with the language, the
                // access token from SpUtil, the target account, two empty fields and the current
                // time in milliseconds.
                val uri = String.format(
                    C.WebUri.WEB_REPOTER, reaschLanguage(),
                    SpUtil.getStringValue("ACCESS_TOKEN", ""),
                    userInfo.account, "", "", System.currentTimeMillis()
                )
                intent.putExtra("EXTRA_LAOD_WEB_URI", uri)
                intent.putExtra(
                    "EXTRA_LAOD_WEB_URI_TITLE",
                    resources.getString(R.string.infor_jubao)
                )
                startActivity(intent)
                otherMoreDialog.dismiss()
            }

            override fun OnClickCancel() {
                otherMoreDialog.dismiss()
            }


        })
        // The dialog shows the snapshot's block state, so a change made through setBlackState
        // appears the next time it opens.
        otherMoreDialog.setBlackState(userInfo.isBlack_state())
        otherMoreDialog.show()
    }

    /**
     * bind控件
     */
    private fun bindView() {
        // Every id looked up here must exist in the layout set by initViewBind, because each view
        // is stored in a lateinit property that the rest of the screen uses without checks.
        refresh_layout = findViewById(R.id.refresh_layout)
        iv_back = findViewById(R.id.iv_back)
        iv_test = findViewById(R.id.iv_test)
        iv_post = findViewById(R.id.iv_post)
        iv_share = findViewById(R.id.iv_share)
        iv_more = findViewById(R.id.iv_more)
        iv_edit = findViewById(R.id.iv_edit)
        nsv = findViewById(R.id.nsv)
        cl_basic_info = findViewById(R.id.cl_basic_info)
        civ_head = findViewById(R.id.civ_head)
        civ_country_image = findViewById(R.id.civ_country_image)
        iv_border = findViewById(R.id.iv_border)
        iv_pk_reward_box = findViewById(R.id.iv_pk_reward_box)
        stv_live = findViewById(R.id.stv_live)
        tv_nickname = findViewById(R.id.tv_nickname)
        iv_lock = findViewById(R.id.iv_lock)
        tv_level = findViewById(R.id.tv_level)
        iv_vip_level = findViewById(R.id.iv_vip_level)
        tv_uid = findViewById(R.id.tv_uid)
        iv_copy_uid = findViewById(R.id.iv_copy_uid)
        tv_private_account = findViewById(R.id.tv_private_account)
        cl_more_info = findViewById(R.id.cl_more_info)
        tv_follow_num = findViewById(R.id.tv_follow_num)
        tv_follow = findViewById(R.id.tv_follow)
        tv_fans_num = findViewById(R.id.tv_fans_num)
        tv_fans = findViewById(R.id.tv_fans)
        tv_send = findViewById(R.id.tv_send)
        tv_sign = findViewById(R.id.tv_sign)
        tv_sign_switch = findViewById(R.id.tv_sign_switch)
        fl_contribution = findViewById(R.id.fl_contribution)
        fl_guard = findViewById(R.id.fl_guard)
        cl_gift_wall = findViewById(R.id.cl_gift_wall)
        tv_gift_wall_empty = findViewById(R.id.tv_gift_wall_empty)
        rv_gift_wall = findViewById(R.id.rv_gift_wall)
        cl_pager = findViewById(R.id.cl_pager)
        magic_indicator = findViewById(R.id.magic_indicator)
        view_pager = findViewById(R.id.view_pager)
        cl_bottom = findViewById(R.id.cl_bottom)
        cv_chat = findViewById(R.id.cv_chat)
        tv_chat = findViewById(R.id.tv_chat)
        cv_follow = findViewById(R.id.cv_follow)
        tv_follow_button = findViewById(R.id.tv_follow_button)
        tv_give = findViewById(R.id.tv_give)
        stv_contribution = findViewById(R.id.stv_contribution)
        stv_guard = findViewById(R.id.stv_guard)
        tv_gift_wall = findViewById(R.id.tv_gift_wall)
        tv_gift_wall_see = findViewById(R.id.tv_gift_wall_see)
    }

    /**
     * Mirrors the guarded registration in initViewsAndEvents, so no events reach a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Builds the enter-privilege request with the stored access token, the live id and coast as
     * its type. The password is attached only when isPrivacyLive accepts type. A null response is
     * ignored.
     */
    private fun checkEnterPrivilege(
        rxAppCompatActivity: RxAppCompatActivity,
        live_id: Int,
        type: Int,
        pwd: String?,
        coast: Int
    ) {
        val checkEnter = CheckEnterPrivilegeApi()
        checkEnter.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""))
        checkEnter.setLive_id(live_id)
        checkEnter.setType(coast)
        if (LiveItemBean.isPrivacyLive(type)) {
            checkEnter.setLive_pwd(pwd)
        }
        val httpManager = HttpManager(
            object : SimpleHttpOnNextListener<CheckEnterPrivilegeResult?> {
                override fun onNext(checkEnterPrivilegeResult: CheckEnterPrivilegeResult?, s: String?) {
                    if (checkEnterPrivilegeResult == null) {
                        return
                    }

                    // For a privacy live, code 0 enters the room and a failure shows the server
                    // message. For other lives, code 0 enters, 2007 offers a ticket through
                    // checkFail and 2005 reports the end of the live. Other codes do nothing.
                    if (LiveItemBean.isPrivacyLive(type)) {
                        if (checkEnterPrivilegeResult.code == 0) {
                            enterLiveRoom()
                            // After a successful password check, the logged-in account, live id
                            // and current time are recorded through PwdLiveUtil.
                            PwdLiveUtil.addPwdLive(
                                PwdLiveBean(
                                    SpUtil.getStringValue("ACCOUNT", ""),
                                    live_id,
                                    System.currentTimeMillis()
                                )
                            )
                        } else {
                            Toast.makeText(
                                this@UserInfoActivity,
                                checkEnterPrivilegeResult.msg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        if (checkEnterPrivilegeResult.code == 0) {
                            enterLiveRoom()
                        }
                        if (checkEnterPrivilegeResult.code == 2007) {
                            checkFail(checkEnterPrivilegeResult.msg, live_id, coast)
                        }
                        if (checkEnterPrivilegeResult.code == 2005) {
                            checkLiveEnd(checkEnterPrivilegeResult.msg)
                        }
                    }
                }

            },
            rxAppCompatActivity
        )
        httpManager.doHttpDeal(checkEnter)
    }

    /**
     * Shows the server message in a dialog. Its OK button buys a ticket with the same live id and
     * coast and then closes the dialog.
     */
    fun checkFail(msg: String?, live_id: Int, coast: Int) {
        val startLiveInfoDialogFragment = StartLiveInfoDialogFragment(this)
        startLiveInfoDialogFragment.show()
        startLiveInfoDialogFragment.setMessage(msg)
        startLiveInfoDialogFragment.setOnOkButtonListener {
            buyTicket(this, live_id, coast)
            startLiveInfoDialogFragment.dismiss()
        }
    }

    /**
     * The alert is built on App.mApp.currentActivity. OK closes it and opens the wallet, and
     * Cancel only closes it.
     */
    fun buyTicketFail() {
        val dialog = android.app.AlertDialog.Builder(App.mApp.currentActivity)
        dialog.setMessage(R.string.gift_recharge_tip2)
        dialog.setPositiveButton(
            R.string.core_ok
        ) { dialog1: DialogInterface, _: Int ->
            dialog1.dismiss()
            WalletActivity.startActivity(this)
        }
        dialog.setNegativeButton(
            R.string.cancel
        ) { dialog1: DialogInterface, _: Int -> dialog1.dismiss() }
        dialog.create().show()
    }

    /**
     * Buys a ticket with the stored access token, the live id and coast as its type. A null
     * response is ignored.
     */
    private fun buyTicket(
        rxAppCompatActivity: RxAppCompatActivity,
        live_id: Int,
        coast: Int
    ) {
        val buyTickets = BuyTicketsApi()
        buyTickets.access_token = SpUtil.getStringValue("ACCESS_TOKEN", "")
        buyTickets.live_id = live_id
        buyTickets.type = coast
        val httpManager = HttpManager(
            object : SimpleHttpOnNextListener<BuyTicketsResult?> {
                override fun onNext(checkEnterPrivilegeResult: BuyTicketsResult?, s: String?) {
                    if (checkEnterPrivilegeResult == null) {
                        return
                    }

                    // On code 0, the returned diamond balance is written to SpUtil "MY_DIAMONDS"
                    // before entering the room. Code 2003 leads to the recharge prompt, and other
                    // codes do nothing.
                    if (checkEnterPrivilegeResult.code == 0) {
                        SpUtil.setIntValue(
                            "MY_DIAMONDS",
                            checkEnterPrivilegeResult.my_diamonds
                        )
                        enterLiveRoom()
                    }
                    if (checkEnterPrivilegeResult.code == 2003) {
                        buyTicketFail()
                    }
                }

            },
            rxAppCompatActivity
        )
        httpManager.doHttpDeal(buyTickets)
    }

    /**
     * Shows the server's message. OK only dismisses the dialog and never retries.
     */
    fun checkLiveEnd(msg: String?) {
        val startLiveInfoDialogFragment = StartLiveInfoDialogFragment(this)
        startLiveInfoDialogFragment.show()
        startLiveInfoDialogFragment.setMessage(msg)
        startLiveInfoDialogFragment.setOnOkButtonListener {
            startLiveInfoDialogFragment.dismiss()
        }
    }


    companion object {
        /**
         * 跳转
         */
        @JvmStatic
        fun startAction(context: Context?, account: String?) {
            if (context != null) {
                if (!account.isNullOrEmpty()) {
                    val intent = Intent(context, UserInfoActivity::class.java)
                    intent.putExtra("ACCOUNT", account)
                    context.startActivity(intent)
                }
            }
        }
    }


}
