/*
 * Lists call anchors in a two-column grid below a banner. Voice anchors also get a header row with
 * an online switch, and a spacer footer sits at the end. A refresh, from loadData or a pull, fires
 * three presenter requests. The presenter answers through the CallContract.View callbacks, which
 * fill the banner, the switch and the list and then stop the spinner. Switch state can also arrive
 * over EventBus, so the fragment registers in initViews and unregisters in onDestroyView.
 */
package com.brasabex.androidv4.ui.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.coorchice.library.SuperTextView
import com.google.android.material.appbar.AppBarLayout
import com.brasabex.androidv4.App
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.AdvResult
import com.brasabex.androidv4.bean.CallAnchorBean
import com.brasabex.androidv4.bean.ExtraData
import com.brasabex.androidv4.bean.GetCallAnchorInfoResult
import com.brasabex.androidv4.bean.event.ChangeCallAnchorInfoEvent
import com.brasabex.androidv4.common.base.MyAbsBasePFragment
import com.brasabex.androidv4.ui.main.activity.CallSettingActivity
import com.brasabex.androidv4.ui.main.presenter.CallContract
import com.brasabex.androidv4.ui.main.presenter.CallPresenter
import com.brasabex.androidv4.util.DisplayUtil
import com.brasabex.androidv4.util.SpUtil
import com.brasabex.androidv4.util.Util
import com.brasabex.androidv4.util.WkRouterUtils
import com.brasabex.androidv4.util.manager.TUIManager
import com.brasabex.androidv4.widget.SwitchButton
import com.brasabex.androidv4.widget.refresh.MyVerticalSwipeRefreshLayout
import com.brasabex.androidv4.widget.view.sortlistview.MyGlideImageLoader
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.youth.banner.Banner
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import wk.common.imageloader.GlideApp

class HomeCallFragment : MyAbsBasePFragment<CallPresenter>(), CallContract.View,
    SwipeRefreshLayout.OnRefreshListener{

    private var app_bar_layout: AppBarLayout? = null
    private var cv_banner: CardView? = null
    private var home_banner: Banner? = null
    private var swipe_refresh_layout: MyVerticalSwipeRefreshLayout? = null
    private var rv_list: RecyclerView? = null
    private var mListAdapter: HeaderAndFooterWrapper<CallAnchorBean>? = null
    /**
     * Tracks the last value pushed to swipe_refresh_layout.isEnabled, so the layout is only
     * touched when the value changes.
     */
    private var mAppBarScrollFlag = true
    /**
     * Backing list handed to the adapter. setCallAnchorList refills it in place, and the item
     * click handler indexes it.
     */
    private val mList: MutableList<CallAnchorBean> = mutableListOf()
    private var mHeadView: View? = null

    override fun initViews(root: View?, savedInstanceState: Bundle?) {
        // Guarded so that building the view again does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        root?.apply {
            swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout)
            swipe_refresh_layout?.setOnRefreshListener(this@HomeCallFragment)

            app_bar_layout = findViewById<AppBarLayout>(R.id.app_bar_layout).apply {
                addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                    if (mAppBarScrollFlag != (verticalOffset >= 0)) {
                        mAppBarScrollFlag = !mAppBarScrollFlag
                        swipe_refresh_layout?.isEnabled = mAppBarScrollFlag
                    }
                })
            }

            cv_banner = findViewById(R.id.cv_banner)
            home_banner = findViewById(R.id.home_banner)

            rv_list = findViewById(R.id.rv_list)

            initRecyclerView()
        }
    }

    private fun initRecyclerView() {
        mListAdapter = object : CommonAdapter<CallAnchorBean>(
            context,
            R.layout.item_call_anchor,
            mList
        ) {
            override fun convert(holder: ViewHolder?, bean : CallAnchorBean?, position: Int) {
                // A null holder or bean leaves the cell unbound.
                if (holder == null || bean == null) {
                    return
                }

                //头像
                GlideApp.with(App.getAppContext())
                    .load(bean.pic_head_low)
                    .error(R.drawable.gray_placeholder)
                    .into(holder.getView<ImageView>(R.id.iv_image))

                // Status 0 or below hides the status row. Status 1 shows the idle icon and online
                // text, and any other positive value shows busy.
                holder.setVisible(R.id.ll_call_status, bean.status > 0)
                holder.setImageResource(R.id.iv_call_status, if (bean.status == 1) R.drawable.icon_call_status_leisure else R.drawable.icon_call_status_busy)
                holder.setText(R.id.tv_call_status, getString(if (bean.status == 1) R.string.call_status_online else R.string.call_status_busy_line))

                // A fee of 0 or less shows Free; otherwise the fee is formatted into the price
                // string.
                holder.setText(R.id.tv_call_price, if (bean.fee > 0) getString(R.string.call_list_price, bean.fee) else "Free")

                // The location label and the title below are hidden when their text is null or
                // empty, so the cell shows no blank row.
                holder.getView<SuperTextView>(R.id.stv_location_label).apply {
                    text = bean.area
                    visibility = if(bean.area.isNullOrEmpty()) View.GONE else View.VISIBLE
                }

                holder.setText(R.id.tv_name, bean.nickname)

                holder.getView<TextView>(R.id.tv_title).apply {
                    text = bean.title
                    visibility = if(bean.title.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        }.apply {
            this.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemClick(
                    view: View?,
                    holder: RecyclerView.ViewHolder?,
                    position: Int
                ) {
                    // The adapter position includes the header row, so headersCount is subtracted
                    // first. With the voice-anchor header present, position 1 opens the account at
                    // mList[0].
                    WkRouterUtils.go(
                        "OTHERINFOR",
                        ExtraData(
                            "EXTRA_OTHERINFOR_ACCOUNT",
                            mList[position - (mListAdapter?.headersCount ?: 0)].account
                        ).build()
                    )
                }

                override fun onItemLongClick(
                    view: View?,
                    holder: RecyclerView.ViewHolder?,
                    position: Int
                ): Boolean {
                    // Returning false leaves long presses unhandled.
                    return false
                }
            })
        }.let { HeaderAndFooterWrapper<CallAnchorBean>(it) }

        //语音主播才有上线开关
        if (SpUtil.getBooleanValue("IS_VOICE_ANCHOR", false)) {
            // Only voice anchors get this header. It is inflated without a parent, so its layout
            // params are set by hand below.
            mHeadView = LayoutInflater.from(context).inflate(R.layout.layout_call_anchor_change_online, null)
            mHeadView?.apply {
                val sb_switch = findViewById<SwitchButton>(R.id.sb_switch).apply {
                    // The initial state comes from the stored VOICE_STATUS, where 1 means on.
                    setOn(SpUtil.getIntValue("VOICE_STATUS", 0) == 1)
                    setOnClickListener {
                        context.let {
                            // The update is only sent when TUIManager.checkStatusIsNone returns
                            // true. It requests the opposite of the switch's current state and
                            // passes null for the other two settings.
                            if (TUIManager.checkStatusIsNone(it)) {
                                mPresenter.updateCallSetting(activity as RxAppCompatActivity, !readSwitchButtonState(), null, null)
                            }
                        }
                    }
                }

                findViewById<View>(R.id.fl_call_setting).apply {
                    setOnClickListener {
                        CallSettingActivity.startAction(context)
                    }
                }

                // Margins of 16 dp on top and 8 dp at each side, converted for density.
                ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT).let {
                    it.topMargin = DisplayUtil.dip2px(context, 16.0f)
                    it.marginStart = DisplayUtil.dip2px(context, 8.0f)
                    it.marginEnd = DisplayUtil.dip2px(context, 8.0f)
                    layoutParams = it
                }

                // Added before the wrapper is attached to rv_list, so the header is present from
                // the first layout.
                mListAdapter?.addHeaderView(this)
            }
        }

        //bottom spacer below the list
        val footView = View(context).apply {
            // A 100 dp blank view that leaves room below the last row.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 100.0f))
        }
        mListAdapter?.addFootView(footView)

        // Two anchor cells per row.
        rv_list?.layoutManager = GridLayoutManager(context, 2)
        rv_list?.adapter = mListAdapter
    }

    override fun loadData() {
        onRefresh()
    }

    override fun onRefresh() {
        // All three requests need the host activity to be an RxAppCompatActivity, since it is cast
        // here. Each reply comes back through its own View callback.
        mPresenter.getAdv(activity as RxAppCompatActivity)
        mPresenter.getCallAnchorInfo(activity as RxAppCompatActivity)
        mPresenter.getCallAnchorList(activity as RxAppCompatActivity)
    }

    override fun setCallAnchorInfo(result: GetCallAnchorInfoResult) {
        // Routes the fetched status through the same handler that EventBus uses, so both paths set
        // the switch the same way.
        changeCallAnchorInfoEvent(ChangeCallAnchorInfoEvent(result.status))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeCallAnchorInfoEvent(event: ChangeCallAnchorInfoEvent) {
        // Any status above 0 turns the switch on. With no header, mHeadView is null and nothing
        // changes.
        mHeadView?.findViewById<SwitchButton>(R.id.sb_switch)?.setOn(event.status > 0)
    }

    override fun setBannerData(list: List<AdvResult.Adv>?) {
        // A null or empty list hides the whole banner card and skips the setup below.
        cv_banner?.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE

        if (!list.isNullOrEmpty()) {
            home_banner?.let {
                val bannerList = ArrayList<String>()
                for (banner in list) {
                    bannerList.add(banner.img_url)
                }

                //根据banner比例计算图片高度
                val bannerWidth = UIUtil.getScreenWidth(it.context) - UIUtil.dip2px(it.context, 30.0)
                // Height keeps a fixed width-to-height ratio of 2.287. On a 1080 px screen at
                // density 3, the width is 1080 - 90 = 990 and the height is 990 / 2.287 ≈ 432.9,
                // which toInt truncates to 432.
                val bannerHeight = bannerWidth / 2.287
                it.layoutParams =
                    FrameLayout.LayoutParams(bannerWidth.toInt(), bannerHeight.toInt())

                //设置图片加载器
                it.setImageLoader(MyGlideImageLoader())
                //设置图片地址集合
                it.setImages(bannerList)

                //设置横幅的点击事件
                it.setOnBannerListener { position ->
                    when {
                        // jumpUrl takes priority and opens a browser. Only when it is empty is
                        // link_url tried, passed as the account for the profile route. If both are
                        // empty, the click does nothing.
                        !TextUtils.isEmpty(
                            list[position].jumpUrl
                        ) -> {
                            Util.jumpBrowser(
                                it.context,
                                list[position].jumpUrl
                            )
                        }
                        !TextUtils.isEmpty(
                            list[position].link_url
                        ) -> {
                            WkRouterUtils.go(
                                "OTHERINFOR",
                                ExtraData(
                                    "EXTRA_OTHERINFOR_ACCOUNT",
                                    list[position].link_url
                                ).build()
                            )
                        }
                    }
                }

                //启动轮播
                it.start()
            }
        }
    }

    override fun finishLoadAnimation() {
        // Called by the presenter when loading ends, clearing the pull spinner.
        swipe_refresh_layout?.isRefreshing = false
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_home_call_fragment
    }

    override fun setCallAnchorList(list: List<CallAnchorBean>?) {
        // Cleared first, so a null or empty reply leaves an empty grid rather than the old rows.
        mList.clear()

        if (!list.isNullOrEmpty()) {
            mList.addAll(list)
        }

        // Notifies the wrapper, which is the adapter attached to rv_list.
        mListAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initViews; after this, no status events reach the
        // destroyed views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
