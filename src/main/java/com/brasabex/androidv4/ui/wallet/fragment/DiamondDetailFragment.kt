/*
 * Builds a two-tab screen from a MagicIndicator tab strip above a ViewPager whose pages are two
 * WalletListFragment instances, created with arguments 0 and 1. Tapping a tab moves the pager
 * through clickItem, and ViewPagerHelper.bind keeps the indicator in step when the user swipes.
 * The tab labels come from string resources.
 */
package com.brasabex.androidv4.ui.wallet.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brasabex.androidv4.MyFragmentPagerAdapter
import com.brasabex.androidv4.R
import com.brasabex.androidv4.ui.infor.fragment.WalletListFragment
import com.brasabex.androidv4.util.DisplayUtil
import com.brasabex.androidv4.widget.magicindicator.SolidNavigatorAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import vellenor.lib.baseUI.AbsBaseFragment

class DiamondDetailFragment : AbsBaseFragment() {
    override fun initViews(view: View?, p1: Bundle?) {
        // The views are wired only when a non-null root arrives; otherwise the lateinit fields
        // stay unset and any later read of them throws.
        if (view != null) {
            magic_indicator = view.findViewById(R.id.magic_indicator)
            viewpager = view.findViewById(R.id.viewpager)
            val commonNavigator = CommonNavigator(view.context)
            // Adjust mode spreads the two tabs evenly across the strip instead of letting it
            // scroll.
            commonNavigator.adjustMode = true
            // Label order must match the page order below: index 0 shows the wallet_buy label over
            // newInstance(0), and index 1 shows wallet_use over newInstance(1).
            val list = arrayListOf(
                getString(R.string.wallet_buy),
                getString(R.string.wallet_use)
            )
            commonNavigator.adapter = object : SolidNavigatorAdapter(list) {
                override fun clickItem(index: Int) {
                    viewpager.currentItem = index
                }
            }.apply {
                mTextSize = 14f
                mTextBold = true
                // 7dp is converted to pixels for the screen density, so it becomes 14 px at
                // density 2.0.
                mRoundRadius = DisplayUtil.dip2px(commonNavigator.context, 7f).toFloat()
            }
            magic_indicator.navigator = commonNavigator
            ViewPagerHelper.bind(magic_indicator, viewpager)

            val fragments = ArrayList<Fragment>()
            fragments.add(WalletListFragment.newInstance(0))
            fragments.add(WalletListFragment.newInstance(1))
            // The child fragment manager holds the pages because they are nested inside this
            // fragment.
            viewpager.adapter =
                MyFragmentPagerAdapter(childFragmentManager, fragments)
        }
    }

    /**
     * Nothing loads here; each page fetches its own content.
     */
    override fun loadData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_diamond_detail
    }

    private lateinit var viewpager: ViewPager
    private lateinit var magic_indicator: MagicIndicator
}
