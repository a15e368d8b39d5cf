/*
 * Shows a dialog with two swipeable tabs under one shared pull-to-refresh layout: a followed live
 * list and a live-start list. A pull is forwarded to whichever page is showing. Each page gets the
 * same callback, which stops the spinner when its load ends. Tapping a tab moves the pager, and
 * ViewPagerHelper keeps the indicator in step with swipes. fragmentList and titleList are filled
 * in the same order, so index i in both lists is the same tab.
 */
package com.brasabex.androidv4.ui.main.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.brasabex.androidv4.App
import com.brasabex.androidv4.R
import com.brasabex.androidv4.common.base.MyAbsBaseDialogFragment
import com.brasabex.androidv4.util.Action
import com.brasabex.androidv4.util.DisplayUtil
import com.brasabex.androidv4.util.LivePreviewManager
import com.brasabex.androidv4.widget.magicindicator.SolidNavigatorAdapter
import com.brasabex.androidv4.widget.refresh.MyVerticalSwipeRefreshLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class FollowedAnchorDialog : MyAbsBaseDialogFragment() {

    private lateinit var iv_close: ImageView
    private lateinit var refresh: MyVerticalSwipeRefreshLayout
    private lateinit var magic_indicator: MagicIndicator
    private lateinit var viewpager: ViewPager
    private val titleList = ArrayList<String>()
    /**
     * Holds the pages as refresh listeners so the shared layout can call them. Every entry must
     * also be a Fragment, because the pager adapter casts each one.
     */
    private val fragmentList = ArrayList<SwipeRefreshLayout.OnRefreshListener>()

    override fun getMarginTop(): Int {
        // Top margin of 84 dp, converted to pixels for the device density.
        return DisplayUtil.dip2px(App.getAppContext(), 84.0f)
    }

    override fun initViews(root: View, savedInstanceState: Bundle?) {
        iv_close = root.findViewById(R.id.iv_close)
        refresh = root.findViewById(R.id.refresh)
        magic_indicator = root.findViewById(R.id.magic_indicator)
        viewpager = root.findViewById(R.id.viewpager)
        iv_close.setOnClickListener { dismissAllowingStateLoss() }
        // Only the visible page reloads. viewpager.currentItem indexes fragmentList directly, so
        // the pages must be added before the first pull.
        refresh.setOnRefreshListener { fragmentList[viewpager.currentItem].onRefresh() }
        // Shared end-of-load callback: whichever page finishes turns the spinner off.
        val refreshEndListener = object : Action.Void() { override fun invoke() {
            refresh.isRefreshing = false
        } }
        fragmentList.add(HomeFragment().setLiveListType(1).setRefreshEndListener(refreshEndListener))
        fragmentList.add(LiveForeshowFragment(refreshEndListener))
        titleList.add(getString(R.string.home_live_followed))
        titleList.add(getString(R.string.start_live_tip))
        val commonNavigator = CommonNavigator(root.context)
        commonNavigator.isAdjustMode = true
        val solidNavigatorAdapter = object : SolidNavigatorAdapter(titleList) {
            override fun clickItem(position: Int) {
                viewpager.currentItem = position
            }
        }
        solidNavigatorAdapter.mTextSize = 14f
        solidNavigatorAdapter.mTextBold = true
        solidNavigatorAdapter.mRoundRadius = DisplayUtil.dip2px(root.context, 7f).toFloat()
        commonNavigator.adapter = solidNavigatorAdapter
        magic_indicator.navigator = commonNavigator
        ViewPagerHelper.bind(magic_indicator, viewpager)

        //设置适配器
        viewpager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(i: Int): Fragment {
                return fragmentList[i] as Fragment
            }

            override fun getCount(): Int {
                return fragmentList.size
            }
        }
        viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Index 1 is the second page added above. Selecting it stops the live preview
                // player.
                if (position == 1) {
                    LivePreviewManager.getInstance().stopPlayer()
                }
            }
        })
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // recreate them or drop their loaded lists.
        viewpager.offscreenPageLimit = fragmentList.size
    }

    override fun getLayoutId(): Int= R.layout.dialog_followed_anchor
    override fun getStyleResId(): Int = R.style.LiveNoBgDialogStyle
}
