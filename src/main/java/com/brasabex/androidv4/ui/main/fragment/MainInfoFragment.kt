/*
 * Shows the signed-in user's "me" page: profile header, PP and VIP progress, an anchor-only
 * function grid, an order-status grid and a tools grid. initViews binds views, wires clicks and
 * builds the three grids, and loadData asks MainInfoPresenter for the profile, which answers
 * through setUserData or getUserDataError. EventBus handlers send notice and privacy requests to
 * the presenter, or patch the cached mUserInfo and its views in place. bindView must run before
 * anything touches a view field, because those fields are lateinit. EventBus registration in
 * initViews is paired with unregistration in onDestroyView.
 */
package com.brasabex.androidv4.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.brasabex.androidv4.App
import com.brasabex.androidv4.C
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.AnchorNoticeResult
import com.brasabex.androidv4.bean.ExtraData
import com.brasabex.androidv4.bean.InfoPageBean
import com.brasabex.androidv4.bean.SimpleUserInfoResult
import com.brasabex.androidv4.bean.UpdateUserDataEvent
import com.brasabex.androidv4.bean.VipInfoResult
import com.brasabex.androidv4.bean.event.AnchorNoticeEvent
import com.brasabex.androidv4.bean.event.PrivateAccountNotifyEvent
import com.brasabex.androidv4.bean.event.SlidingMenuEvent
import com.brasabex.androidv4.bean.event.UserPrivateViewEvent
import com.brasabex.androidv4.common.base.MyAbsBasePFragment
import com.brasabex.androidv4.ui.infor.activity.EarningsActivity
import com.brasabex.androidv4.ui.infor.activity.MyCollectActivity
import com.brasabex.androidv4.ui.infor.activity.UserInvoiceMainActivity
import com.brasabex.androidv4.ui.main.activity.CallSettingActivity
import com.brasabex.androidv4.ui.main.activity.MainTabActivity
import com.brasabex.androidv4.ui.main.presenter.MainInfoContract
import com.brasabex.androidv4.ui.main.presenter.MainInfoPresenter
import com.brasabex.androidv4.ui.mall.activity.AddressTypeListActivity
import com.brasabex.androidv4.ui.mall.activity.GoodsFavoriteActivity
import com.brasabex.androidv4.ui.mall.activity.ShoppingCartActivity
import com.brasabex.androidv4.ui.user.activity.UserInfoActivity
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity
import com.brasabex.androidv4.ui.web.H5EntranceActivity
import com.brasabex.androidv4.util.CircleImageView
import com.brasabex.androidv4.util.CleanMessageUtil
import com.brasabex.androidv4.util.CopyUtils
import com.brasabex.androidv4.util.LiveDataManager
import com.brasabex.androidv4.util.NumberUtils
import com.brasabex.androidv4.util.SpUtil
import com.brasabex.androidv4.util.Util
import com.brasabex.androidv4.util.WkRouterUtils
import com.brasabex.androidv4.widget.adapter.LiveMsgAdapter
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.alibaba.fastjson.JSONObject
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import io.vellenor.common.util.FastClickUtil

import kotlin.math.max
import kotlin.math.min

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vellenor.lib.utils.ToastUtil

import wk.common.imageloader.GlideApp
import wk.common.imageloader.ImageLoaderUtil

/**
 * Implements the view side of MainInfoContract, and its presenter is reached through mPresenter
 * from the base fragment.
 */
class MainInfoFragment : MyAbsBasePFragment<MainInfoPresenter>(), MainInfoContract.View {

    /**
     * Last profile delivered by setUserData. It stays null until the first successful load, so
     * every reader goes through a null-safe call.
     */
    private var mUserInfo: SimpleUserInfoResult.SimpleUserInfo? = null
    private lateinit var iv_setting: ImageView
    private lateinit var refresh_layout: SwipeRefreshLayout
    private lateinit var tv_nickname: TextView
    private lateinit var app_bar_layout: AppBarLayout
    private lateinit var civ_head: CircleImageView
    private lateinit var iv_border: ImageView
    private lateinit var iv_lock: ImageView
    private lateinit var tv_level: TextView
    private lateinit var iv_vip_level: ImageView
    private lateinit var tv_uid:TextView
    private lateinit var iv_copy_uid: ImageView
    private lateinit var iv_next: ImageView
    private lateinit var cl_function: ConstraintLayout
    private lateinit var rv_function: RecyclerView
    private lateinit var cl_shop_cart: ConstraintLayout
    private lateinit var cl_wallet: ConstraintLayout
    private lateinit var tv_pp: TextView
    private lateinit var tv_progress: TextView
    private lateinit var tv_wallet_view: TextView
    private lateinit var tv_wallet_recharge: TextView
    private lateinit var cl_vip: ConstraintLayout
    private lateinit var pb_vip: ProgressBar
    private lateinit var tv_vip_level: TextView
    private lateinit var cl_order: ConstraintLayout
    private lateinit var rv_order: RecyclerView
    private lateinit var cl_tool: ConstraintLayout
    private lateinit var rv_tool: RecyclerView


    /**
     * Sets up listeners and grids once the view exists. Profile data is not requested here; it
     * arrives later through loadData.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Must run before the listener setup below, because every view field is lateinit and would
        // throw if read unbound.
        bindView(view)

        refresh_layout.setOnRefreshListener {
            loadData()
        }
        iv_setting.setOnClickListener {
            EventBus.getDefault().post(SlidingMenuEvent())
        }

        iv_next.setOnClickListener {
            // Uses the account stored under ACCOUNT rather than mUserInfo, so it works before the
            // profile has loaded.
            UserInfoActivity.startAction(context, SpUtil.getStringValue("ACCOUNT", ""))
        }
        iv_copy_uid.setOnClickListener {
            // Does nothing until a profile is loaded. Afterwards it copies the account shown in
            // the UID line.
            mUserInfo?.run {
                ToastUtil.show(R.string.copy_success)
                CopyUtils.getInstance(context).copyText(account)
            }
        }
        cl_shop_cart.setOnClickListener {
            startActivity(Intent(context, ShoppingCartActivity::class.java))
        }
        tv_wallet_view.setOnClickListener {
            WalletActivity.startActivity(context)
        }
        tv_wallet_recharge.setOnClickListener {
            WalletActivity.startActivity(context)
        }
        cl_vip.setOnClickListener {
            WkRouterUtils.go("VIP_INFO")
        }
        // The offset is 0 when the app bar is fully expanded and negative while it collapses.
        // Swipe-to-refresh is therefore enabled only at the top, so a pull gesture inside the
        // collapsed content does not start a refresh.
        app_bar_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset -> refresh_layout.isEnabled = verticalOffset >= 0 })


        initFunctionModule()
        initOrderModule()
        initToolModule()

        // The observer is bound to the host activity's lifecycle, not the fragment's view. On each
        // order-status change it redraws the red dots in rv_order and asks MainTabActivity to
        // update; the cast assumes that activity is the host.
        LiveDataManager.initManager().updateOrderStatus.observe(requireActivity()) {
            rv_order.adapter?.run {
                notifyDataSetChanged()
            }
            (requireActivity() as MainTabActivity).update()
        }
    }

    override fun loadData() {
        // The cast requires the host to be an RxAppCompatActivity. The result comes back
        // asynchronously through setUserData or getUserDataError.
        mPresenter.getSimpleUserInfo(activity as RxAppCompatActivity)
    }

    override fun setUserData(userInfo: SimpleUserInfoResult.SimpleUserInfo) {
        // The spinner is stopped on both success and failure, so a pull-to-refresh always ends.
        refresh_layout.isRefreshing = false
        // Cached so that later copy, notice and EventBus handlers can read and patch it.
        mUserInfo = userInfo
        tv_nickname.text = userInfo.nickname
        when (userInfo.isPkAward) {
            1 -> iv_border.setImageResource(R.drawable.pk_reward_box1)
            2 -> iv_border.setImageResource(R.drawable.pk_reward_box2)
            else -> {
                // A zero resource id clears any previous reward border when isPkAward is neither 1
                // nor 2.
                iv_border.setImageResource(0)
            }
        }
        ImageLoaderUtil.getInstance().setImgView(civ_head, userInfo.pic_head_low, R.drawable.gray_placeholder)
        iv_lock.visibility = if(userInfo.isShow == 0) View.VISIBLE else View.GONE
        // The anchor level wins whenever it is positive; otherwise the user level is shown.
        tv_level.text = if (userInfo.anchor_level > 0) "${userInfo.anchor_level}" else "${userInfo.level}"
        // The badge background is chosen by tens, capped at index 9. For example, anchor_level 37
        // gives ANCHOR_LEVEL[3], and level 105 gives min(9, 10) = USER_LEVEL[9]. Only the user
        // branch clamps at 0, because the anchor branch is reached only for positive levels.
        tv_level.setBackgroundResource(if (userInfo.anchor_level > 0) LiveMsgAdapter.ANCHOR_LEVEL[min(9, userInfo.anchor_level / 10)] else LiveMsgAdapter.USER_LEVEL[max(0, min(9, userInfo.level / 10))])

        val vipBean: VipInfoResult? = userInfo.vipInfo

        // With no VIP info, the VIP views keep whatever they last showed.
        if (vipBean != null) {
            iv_vip_level.visibility = if (vipBean.currentMonthVipLevel > 0)View.VISIBLE else View.GONE
            if (vipBean.currentMonthVipLevel > 0) {
                // VIP levels start at 1, so level 1 maps to index 0, and anything from 10 up maps
                // to index 9.
                iv_vip_level.setImageResource(LiveMsgAdapter.VIP_LEVEL[min(9, vipBean.currentMonthVipLevel - 1)])
            }
            // Clamps the bean's own fields before use: the bar max is kept at least 1 and progress
            // at least 0. Because the fields are overwritten, the cached profile also holds the
            // clamped values.
            if (vipBean.next_level_emo < 1) {
                vipBean.next_level_emo = 1
            }
            if (vipBean.buy_emo < 0) {
                vipBean.buy_emo = 0
            }
            pb_vip.max = vipBean.next_level_emo
            pb_vip.progress = vipBean.buy_emo
            // For level 3 this reads as the notice_month text followed by "VIP3".
            tv_vip_level.text = getString(R.string.notice_month) + "VIP" + vipBean.currentMonthVipLevel
            // For buy_emo 120 and next_level_emo 500 this shows "120 PP / 500 PP", using the
            // clamped values.
            tv_progress.text = vipBean.buy_emo.toString() + " PP / " + vipBean.next_level_emo + " PP"
        }

        tv_uid.text = "UID:" + userInfo.account

        // Persists the balance under MY_DIAMONDS before formatting it for display.
        SpUtil.setIntValue("MY_DIAMONDS", userInfo.my_diamonds)
        tv_pp.text = NumberUtils.formatPrice(userInfo.my_diamonds.toLong()) + " PP"
    }

    override fun getUserDataError(msg: String?) {
        refresh_layout.isRefreshing = false
        // Falls back to the generic network-error string when the presenter gives no message.
        ToastUtil.show(msg ?: getString(R.string.live_internet_bad))
    }

    /**
     * Builds a fresh dialog on each result. Account and nickname come from mUserInfo and are
     * passed as null if no profile has loaded yet.
     */
    override fun setAnchorNoticeList(beanList: MutableList<AnchorNoticeResult.AnchorNoticeBean>?) {
        var liveNoticeDialog = LiveNoticeDialogFragment()
        liveNoticeDialog.setAccount(mUserInfo?.account)
        liveNoticeDialog.setNickname(mUserInfo?.nickname)
        liveNoticeDialog.setAnchorNoticeBeanList(beanList)
        liveNoticeDialog.show(childFragmentManager, "LiveNoticeDialogFragment")
    }


    /**
     * The grid is filled only when IS_ANCHOR is set. Otherwise cl_function keeps its layout
     * visibility and rv_function never gets an adapter.
     */
    private fun initFunctionModule() {
        if (SpUtil.getBooleanValue("IS_ANCHOR", false)) {
            cl_function.visibility = View.VISIBLE
            val strList = mutableListOf<InfoPageBean>()

            // Entries are added in display order: call setting first for voice anchors, then the
            // two store entries when STORE_ID is positive, then the four fixed entries.
            if(SpUtil.getBooleanValue("IS_VOICE_ANCHOR", false)){
                strList.add(InfoPageBean(6, R.drawable.icon_user_set, getString(R.string.call_setting)))
            }

            if (SpUtil.getIntValue("STORE_ID", 0) > 0) {
                strList.add(InfoPageBean(0, R.drawable.icon_store_black, getString(R.string.my_store)))
                strList.add(InfoPageBean(1, R.drawable.icon_logistics_black, getString(R.string.logistics_management)))
            }
            strList.add(InfoPageBean(2, R.drawable.record, getString(R.string.info_record)))
            strList.add(InfoPageBean(3, R.drawable.icon_main_mine_income, getString(R.string.info_income)))
            strList.add(InfoPageBean(4, R.drawable.icon_anchor_notice, getString(R.string.start_live_tip)))
            strList.add(InfoPageBean(5, R.drawable.icon_main_mine_manager, getString(R.string.live_manage)))

            // Five columns; the item count varies from 4 to 7 depending on the flags above.
            rv_function.layoutManager = GridLayoutManager(activity, 5)
            val context = activity
            val adapter = object : CommonAdapter<InfoPageBean>(context, R.layout.item_main_info_control, strList) {
                override fun convert(holder: ViewHolder, data: InfoPageBean, position: Int) {
                    if (data.imgSrc > 0) {
                        holder.setImageResource(R.id.iv_image, data.imgSrc)
                    }

                    holder.setText(R.id.tv_text, data.desc)
                }

            }
            adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                    // Drops rapid repeat taps, and positions outside the list, before any
                    // navigation happens.
                    if (FastClickUtil.isFastClick() || strList.size <= position || position < 0) {
                        return
                    }

                    // The dispatch uses each entry's index field, not its grid position, because
                    // optional entries shift positions. For example, without a store and without
                    // voice, position 0 is the record entry, whose index is 2.
                    when (strList[position].index) {
                        0 -> {
                            val obj = JSONObject()
                            // The store id is read again at click time and passed to the H5 page
                            // as JSON.
                            obj["store_id"] = SpUtil.getIntValue("STORE_ID", 0)
                            H5EntranceActivity.startAction(activity, C.H5_URL + "goodsIndex.html", obj)
                        }
                        1 -> {
                            val obj = JSONObject()
                            obj["store_id"] = SpUtil.getIntValue("STORE_ID", 0)
                            H5EntranceActivity.startAction(activity, C.H5_URL + "LogisticsManager.html", obj)
                        }
                        2 -> WkRouterUtils.go(
                            "INFOR_LIVE_RECORD",
                            ExtraData("EXTRA_INFOR_LIVE_ACCOUNT", SpUtil.getStringValue("ACCOUNT", "")).build()
                        )
                        3 -> startActivity(Intent(activity, EarningsActivity::class.java))
                        // Goes through EventBus rather than the presenter directly, and is handled
                        // by AnchorNoticeEvent below.
                        4 -> EventBus.getDefault().post(AnchorNoticeEvent())
                        5 -> WkRouterUtils.go(
                            "LIVE_ROOM_MANAGER_LIST", ExtraData("EXTRA_LIVE_ROOM_MANAGER_LIST_LIVE_ID", 0)
                                .add("EXTRA_LIVE_ROOM_MB_TYPE", 0).build()
                        )
                        6 -> {
                            CallSettingActivity.startAction(requireContext())
                        }

                        101 -> {
                            val obj = JSONObject()
                            obj["store_id"] = SpUtil.getIntValue("STORE_ID", 0)
                            H5EntranceActivity.startAction(activity, C.H5_URL, obj)
                        }

                        102 -> {
                            val obj = JSONObject()
                            obj["store_id"] = SpUtil.getIntValue("STORE_ID", 0)
                            H5EntranceActivity.startAction(activity, C.H5_URL + "asmGame.html", obj)
                        }
                    }
                }

                override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                    return false
                }
            })
            rv_function.adapter = adapter
        }
    }

    /**
     * The order grid is fixed at five states, and the position of each entry is what both the red
     * dots and the click handler rely on.
     */
    private fun initOrderModule() {
        val strList = mutableListOf(
            InfoPageBean(R.drawable.icon_order_state1_black, getString(R.string.pending_payment), 32),
            InfoPageBean(R.drawable.icon_order_state2_black, getString(R.string.shipment_pending), 64),
            InfoPageBean(R.drawable.icon_order_state3_black, getString(R.string.goods_received), 128),
            InfoPageBean(R.drawable.icon_order_state4_black, getString(R.string.finished), 256),
            InfoPageBean(R.drawable.icon_order_state5_black, getString(R.string.canceled), 262144)
        )

        rv_order.layoutManager = GridLayoutManager(activity, 5)
        val context = activity
        val adapter = object : CommonAdapter<InfoPageBean>(context, R.layout.item_main_info_control, strList) {
            override fun convert(holder: ViewHolder, data: InfoPageBean, position: Int) {
                if (data.imgSrc > 0) {
                    holder.setImageResource(R.id.iv_image, data.imgSrc)
                }
                holder.setText(R.id.tv_text, data.desc)
                // Red dot per order state, keyed by account plus notification command
                when (position) {
                    0 -> holder.setVisible(
                        R.id.stv_red_point,
                        SpUtil.getBooleanValue(Util.getAccount() + "2103", false)
                    )
                    1 -> holder.setVisible(
                        R.id.stv_red_point,
                        SpUtil.getBooleanValue(Util.getAccount() + "2104", false)
                    )
                    2 -> holder.setVisible(
                        R.id.stv_red_point,
                        SpUtil.getBooleanValue(Util.getAccount() + "2101", false)
                    )
                    3 -> holder.setVisible(
                        R.id.stv_red_point,
                        SpUtil.getBooleanValue(Util.getAccount() + "2105", false)
                    )
                    4 -> holder.setVisible(
                        R.id.stv_red_point,
                        SpUtil.getBooleanValue(Util.getAccount() + "2102", false)
                    )
                }
            }
        }

        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                if (FastClickUtil.isFastClick() || strList.size <= position || position < 0) {
                    return
                }
                // The tapped position is passed as the initially selected order tab. For example,
                // tapping the fourth cell opens tab 3.
                WkRouterUtils.go(
                    "MY_ORDER",
                    ExtraData("EXTRA_MT_ORDER_CURRENT", position)
                        .build()
                )
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
        rv_order.adapter = adapter

        // The header opens the same order screen on tab 0.
        cl_order.setOnClickListener {
            WkRouterUtils.go(
                "MY_ORDER",
                ExtraData("EXTRA_MT_ORDER_CURRENT", 0)
                    .build()
            )
        }
    }

    /**
     * The tools grid keeps a live reference to strList, so the cache entry's text can be updated
     * in place after a clear.
     */
    private fun initToolModule() {
        val strList = mutableListOf(
            InfoPageBean(0, R.drawable.icon_addressee_setting_black, getString(R.string.receipt_setting), 32),
            InfoPageBean(1, R.drawable.icon_invoice_setting_black, getString(R.string.main_info_invoice), 64),
            InfoPageBean(2, R.drawable.icon_main_mine_collect_black, getString(R.string.treasure), 128),
            InfoPageBean(3, R.drawable.icon_star_black, getString(R.string.goods_collection), 256),
            InfoPageBean(4, R.drawable.icon_invoice_setting_black, getString(R.string.day_mission), 262144),
            InfoPageBean(5, 0, CleanMessageUtil.getTotalCacheSize(activity), getString(R.string.setting_clear_cache)),
        )

        // Removing position 4 drops the daily-mission entry. The cache entry then moves to
        // position 4 but keeps index 5, which the click dispatch below relies on.
        if (!SpUtil.getBooleanValue("IS_DAILY_ACT_SHOW", false)) {
            strList.removeAt(4)
        }

        rv_tool.layoutManager = GridLayoutManager(activity, 5)
        val context = activity
        val adapter = object : CommonAdapter<InfoPageBean>(context, R.layout.item_main_info_control, strList) {
            override fun convert(holder: ViewHolder, data: InfoPageBean, position: Int) {
                if (data.imgSrc > 0) {
                    holder.setImageResource(R.id.iv_image, data.imgSrc)
                }
                holder.setText(R.id.tv_text, data.desc)
                // Only entries with a non-null strSrc set the second line; the others leave
                // tv_text1 as the layout defines it.
                data.strSrc?.run {
                    holder.setText(R.id.tv_text1, this)
                }
            }

        }
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                if (FastClickUtil.isFastClick() || strList.size <= position || position < 0) {
                    return
                }
                // Switches on index rather than position, because of the optional removal above.
                when (strList[position].index) {
                    0 -> AddressTypeListActivity.startActivity(activity, false, null)
                    1 -> startActivity(Intent(activity, UserInvoiceMainActivity::class.java))
                    2 -> startActivity(Intent(activity, MyCollectActivity::class.java))
                    3 -> startActivity(Intent(activity, GoodsFavoriteActivity::class.java))
                    4 -> WkRouterUtils.go("DAY_MISSION")
                    5 -> {
                        // Clears the cache, then re-measures it and rebinds only that cell, so the
                        // displayed size reflects the state after clearing.
                        CleanMessageUtil.clearAllCache(activity)
                        ToastUtil.show(R.string.setting_clear_success)
                        strList[position].strSrc = CleanMessageUtil.getTotalCacheSize(activity)
                        adapter.notifyItemChanged(position)
                    }
                }
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
        rv_tool.adapter = adapter
    }

    /**
     * Requests the anchor notice list for the current account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun AnchorNoticeEvent(event: AnchorNoticeEvent) {
        // Runs on the main thread for the post made by function entry 4. The result reaches
        // setAnchorNoticeList.
        mPresenter.getAnchorNoticeList(activity as RxAppCompatActivity, SpUtil.getStringValue("ACCOUNT", ""))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userPrivateViewEvent(event: UserPrivateViewEvent) {
        // Inverts the flag: an unchecked event sends 1 and a checked one sends 0.
        mPresenter.setPrivateAccount(
            activity as RxAppCompatActivity,
            if (!event.isChecked) 1 else 0
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun PrivateAccountNotifyEvent(event: PrivateAccountNotifyEvent) {
        // Keeps the cached profile consistent with the new privacy value, even though the lock
        // icon below is updated regardless.
        mUserInfo?.run {
            isShow = event.isShow
        }
        // The same rule as in setUserData applies: isShow 0 means private, which shows the lock.
        iv_lock.visibility = if(event.isShow == 0) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserDate(event: UpdateUserDataEvent) {
        // Ignored until a profile is loaded. Type 0 carries the new nickname in infor, type 4
        // means the head URLs were already saved under HEAD_LOW_URL and HEAD_HIGH_URL, and every
        // other type does nothing.
        mUserInfo?.apply {
            when (event.type) {
                0 -> {
                    tv_nickname.text = event.infor
                    nickname = event.infor
                }
                4 -> {
                    pic_head_low = SpUtil.getStringValue("HEAD_LOW_URL", "")
                    pic_head_high = SpUtil.getStringValue("HEAD_HIGH_URL", "")
                    // Loads with the application context instead of the fragment, and shows the
                    // gray placeholder if loading fails.
                    GlideApp.with(App.getAppContext())
                        .load(pic_head_low)
                        .error(R.drawable.gray_placeholder)
                        .into(civ_head)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Every id must exist in layout_main_info_fragment, or findViewById fails to return a view for
     * the non-null field.
     */
    private fun bindView(view: View) {
        refresh_layout = view.findViewById(R.id.refresh_layout)
        tv_nickname = view.findViewById(R.id.tv_nickname)
        iv_setting = view.findViewById(R.id.iv_setting)
        app_bar_layout = view.findViewById(R.id.app_bar_layout)
        civ_head = view.findViewById(R.id.civ_head)
        iv_border = view.findViewById(R.id.iv_border)
        iv_lock = view.findViewById(R.id.iv_lock)
        tv_level = view.findViewById(R.id.tv_level)
        iv_vip_level = view.findViewById(R.id.iv_vip_level)
        tv_uid = view.findViewById(R.id.tv_uid)
        iv_copy_uid = view.findViewById(R.id.iv_copy_uid)
        iv_next = view.findViewById(R.id.iv_next)
        cl_function = view.findViewById(R.id.cl_function)
        rv_function = view.findViewById(R.id.rv_function)
        cl_shop_cart = view.findViewById(R.id.cl_shop_cart)
        cl_wallet = view.findViewById(R.id.cl_wallet)
        tv_pp = view.findViewById(R.id.tv_pp)
        tv_wallet_view = view.findViewById(R.id.tv_wallet_view)
        tv_wallet_recharge = view.findViewById(R.id.tv_wallet_recharge)
        cl_vip = view.findViewById(R.id.cl_vip)
        pb_vip = view.findViewById(R.id.pb_vip)
        tv_progress = view.findViewById(R.id.tv_progress)
        tv_vip_level = view.findViewById(R.id.tv_vip_level)
        cl_order = view.findViewById(R.id.cl_order)
        rv_order = view.findViewById(R.id.rv_order)
        cl_tool = view.findViewById(R.id.cl_tool)
        rv_tool = view.findViewById(R.id.rv_tool)
    }

    /**
     * Supplies the layout the base fragment inflates before initViews receives the view.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_main_info_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the guarded register in initViews, so handlers stop running once the views
        // they touch are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
