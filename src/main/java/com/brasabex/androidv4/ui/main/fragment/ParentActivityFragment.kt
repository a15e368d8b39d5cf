/*
 * Shows activities in two pager pages, ongoing and finished, under a row of clickable tab titles.
 * Data comes from HostPresenter in three cases: on first load, on pull-to-refresh, and on a
 * HostEvent from EventBus. setHost splits the result between the two ChildActivityFragment pages.
 * The first child's timer is switched off whenever a request starts and switched back on only
 * while page 0 is the current page. initViews must run before loadData, because onRefresh indexes
 * fragmentList, and only initViewpager fills that list. The EventBus registration made in
 * initViews is undone in onDestroyView.
 */
package com.brasabex.androidv4.ui.main.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.coorchice.library.SuperTextView
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.HostResult
import com.brasabex.androidv4.bean.event.HostEvent
import com.brasabex.androidv4.common.base.MyAbsBasePFragment
import com.brasabex.androidv4.ui.main.presenter.HostContract
import com.brasabex.androidv4.ui.main.presenter.HostPresenter
import com.brasabex.androidv4.util.DisplayUtil
import com.brasabex.androidv4.util.Util
import com.brasabex.androidv4.widget.refresh.MyVerticalSwipeRefreshLayout
import com.trello.rxlifecycle.components.support.RxAppCompatActivity

import io.vellenor.common.util.FastClickUtil

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 活动父 Fragment
 */
class ParentActivityFragment : MyAbsBasePFragment<HostPresenter>(), HostContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * titleList and fragmentList share indices: index 0 is the ongoing page and index 1 is the
     * finished page.
     */
    private val titleList: MutableList<String> = ArrayList()
    private val fragmentList: MutableList<ChildActivityFragment> = ArrayList()
    private lateinit var refresh: MyVerticalSwipeRefreshLayout
    private lateinit var magic_indicator: MagicIndicator
    private lateinit var viewpager: ViewPager

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        refresh = view.findViewById(R.id.refresh)
        magic_indicator = view.findViewById(R.id.magic_indicator)
        viewpager = view.findViewById(R.id.viewpager)
        refresh.setOnRefreshListener(this@ParentActivityFragment)
        initViewpager()
    }

    override fun loadData() {
        // First load takes the same path as pull-to-refresh, so the spinner shows on the initial
        // fetch too.
        onRefresh()
    }


    override fun setHost(list: List<HostResult.Host>) {
        if (::refresh.isInitialized) refresh.isRefreshing = false
        // A host with isWill or isActive true goes to page 0, and one with both false goes to page
        // 1; for example, [will, active, neither] gives page 0 two items and page 1 one.
        fragmentList[0].setData(list.filter{it.isWill || it.isActive})// 进行中
        fragmentList[1].setData(list.filter{!it.isWill && !it.isActive})// 已结束
        // onRefresh stopped the timer, so it restarts here only if page 0 is showing.
        fragmentList[0].setTimerState(viewpager.currentItem == 0)
    }

    override fun setError() {
        if (::refresh.isInitialized) refresh.isRefreshing = false
        // On failure every child receives null instead of a list, and the timer stays off because
        // only setHost turns it back on.
        for (f in fragmentList) f.setData(null)
    }

    // 收到EventBus事件后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reSort(hostEvent: HostEvent?) {
        // A refresh runs only when FastClickUtil.isFastClick(1000) returns false, so a burst of
        // events does not start a request for each one.
        if (!FastClickUtil.isFastClick(1000)) onRefresh()
    }

    override fun onRefresh() {
        // The timer is stopped before the request is sent and stays stopped until setHost runs.
        fragmentList[0].setTimerState(false)
        if (::refresh.isInitialized) refresh.isRefreshing = true
        mPresenter.getHost(activity as RxAppCompatActivity?)
    }

    /**
     * Both conditions must hold, the caller's flag and page 0 being current. Before initViewpager
     * has filled fragmentList, the call does nothing.
     */
    fun setTimerState(flag: Boolean) {
        if (!fragmentList.isEmpty()) {
            fragmentList[0].setTimerState(flag && viewpager.currentItem == 0)
        }
    }

    /**
     * 初始化
     */
    private fun initViewpager() {
        titleList.add(getString(R.string.activity_under_way))
        titleList.add(getString(R.string.activity_finished))
        fragmentList.add(ChildActivityFragment())
        fragmentList.add(ChildActivityFragment())
        // 指示器设置适配器
        val commonNavigator = CommonNavigator(context)
        // Adjust mode makes the titles share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            public override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val textView = SuperTextView(context)
                textView.setLayoutParams(FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                ))
                // index comes from the navigator and matches titleList, so it stays within 0 until
                // getCount.
                textView.text = titleList[index]
                textView.textSize = 14f
                textView.setTextColor(resources.getColor(R.color.colorWhite))
                textView.paint?.isFakeBoldText = true
                textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
                textView.setCorner(DisplayUtil.dip2px(context, 7f).toFloat())
                textView.setSolid(resources.getColor(R.color.transparent))
                commonPagerTitleView.addView(textView)
                commonPagerTitleView.onPagerTitleChangeListener = object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    // The selected tab is marked only by its filled background. onLeave and
                    // onEnter are empty, so the colour switches at once with no fade.
                    override fun onSelected(index: Int, totalCount: Int) {
                        textView.setSolid(Util.getColor(R.color.color_F26721))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        textView.setSolid(Util.getColor(R.color.transparent))
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean,
                    ) {
                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean,
                    ) {
                    }
                }
                commonPagerTitleView.setOnClickListener {
                    // Tapping a title moves the pager, and the binding below then updates the
                    // indicator.
                    viewpager.currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // Returning null means no indicator line is drawn, so the tab background alone
                // shows the selection.
                return null
            }
        }

        magic_indicator.navigator = commonNavigator
        // Page scroll and selection events from the pager are forwarded to the indicator.
        ViewPagerHelper.bind(magic_indicator, viewpager)
        viewpager.setAdapter(object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }
        })
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Only the ongoing page has a running timer, and only while it is the selected
                // page.
                fragmentList[0].setTimerState(position == 0)
            }
        })
        // With the offscreen limit equal to the page count, both child pages stay alive, so
        // setData reaches a page that is not on screen.
        viewpager.setOffscreenPageLimit(fragmentList.size)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_parent_activity_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 取消EventBus注册
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
