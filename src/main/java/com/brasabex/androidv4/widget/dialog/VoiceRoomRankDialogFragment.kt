/*
 * Shows a bottom dialog with three swipeable ranking pages and a tab strip above them that follows
 * the pager. The static showDialog entry point stores the live id and account in a new
 * instance's arguments, which onCreate reads back, and then shows it. The base dialog class later calls initViews with the inflated layout.
 * initViews builds three RankFragment pages, pairs them by position with three title strings and
 * binds the tab indicator to the ViewPager so that swipes and tab taps stay in step.
 */
package com.brasabex.androidv4.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.brasabex.androidv4.MyFragmentPagerAdapter
import com.brasabex.androidv4.R
import com.brasabex.androidv4.common.base.MyAbsBaseDialogFragment
import com.brasabex.androidv4.ui.web.RankFragment
import com.brasabex.androidv4.widget.navigator.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class VoiceRoomRankDialogFragment : MyAbsBaseDialogFragment() {

    /**
     * Set by showDialog before show(), so they hold the caller's values by the time initViews
     * reads them; otherwise they stay 0 and "".
     */
    private var liveId: Int = 0
    private var account: String = ""
    private lateinit var iv_back: ImageView

    lateinit var viewpager: ViewPager
    private lateinit var magic_indicator: MagicIndicator

    override fun getStyleResId(): Int {
        return R.style.TransparentDialogStyle3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read back from the arguments, which the system keeps when it recreates the dialog.
        liveId = arguments?.getInt("liveId") ?: 0
        account = arguments?.getString("account") ?: ""
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        rootView?.run {
            viewpager = findViewById(R.id.viewpager)
            magic_indicator = findViewById(R.id.magic_indicator)
            iv_back = findViewById(R.id.iv_back)
            // When the fragment has no dialog, closing it finishes the host activity instead of
            // dismissing it.
            iv_back.setOnClickListener {
                if (dialog != null) {
                    dismissAllowingStateLoss()
                } else {
                    activity?.finish()
                }
            }

            // The order of the titles must match the order of mFragments, because the pager
            // adapter and the navigator both look up entries by the same index.
            val mDataList = mutableListOf<String>().apply {
                add(resources.getString(R.string.pk_rank))
                add(resources.getString(R.string.infor_contribution_list))
                add(resources.getString(R.string.rank_guard_list))
            }

            val mFragments: MutableList<RankFragment> = java.util.ArrayList()
            // The first page gets only a ranking type and no live id or account.
            val pkRankFragment = RankFragment()
            pkRankFragment.setRanking_type(7)
            mFragments.add(pkRankFragment)

            // The second page is the only one that receives liveId, and it is flagged for both
            // in-room scopes.
            val contributionRankFragment = RankFragment()
            contributionRankFragment.setRanking_type(6)
            contributionRankFragment.setInRoomOrOut(true)
            contributionRankFragment.setLive_id(liveId)
            contributionRankFragment.setAccount(account)
            contributionRankFragment.setInRoomOrAll(true)
            mFragments.add(contributionRankFragment)

            // The third page gets the account but has inRoomOrAll set to false, unlike the second
            // page.
            val guardRankFragment = RankFragment()
            guardRankFragment.setAccount(account)
            guardRankFragment.setRanking_type(5)
            guardRankFragment.setInRoomOrAll(false)
            guardRankFragment.setInRoomOrOut(true)
            mFragments.add(guardRankFragment)

            viewpager.setAdapter(MyFragmentPagerAdapter(childFragmentManager, mFragments, mDataList))
            // With three pages, a limit of 3 keeps every page created, so switching tabs never
            // rebuilds a RankFragment.
            viewpager.offscreenPageLimit = mFragments.size
            magic_indicator.setBackgroundColor(resources.getColor(R.color.transparent))
            val commonNavigator = CommonNavigator(requireContext())
            // A pivot of 0.85 keeps the selected tab near the right side of the strip when the
            // strip scrolls.
            commonNavigator.scrollPivotX = 0.85f
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mDataList.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                    simplePagerTitleView.text = mDataList[index]
                    simplePagerTitleView.textSize = 16f
                    // Normal and selected colors are identical, so the title's color stays the
                    // same when a tab is selected.
                    simplePagerTitleView.normalColor = resources.getColor(R.color.colorWhite)
                    simplePagerTitleView.selectedColor = resources.getColor(R.color.colorWhite)
                    // Tapping a title moves the pager, and the binding below then moves the
                    // indicator.
                    simplePagerTitleView.setOnClickListener { viewpager.setCurrentItem(index) }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // MODE_EXACTLY draws the line at the fixed 20dp width, not at the width of the
                    // title.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                    indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                    indicator.startInterpolator = AccelerateInterpolator()
                    indicator.endInterpolator = DecelerateInterpolator(2.0f)
                    indicator.setColors(resources.getColor(R.color.colorWhite))
                    return indicator
                }
            }
            magic_indicator.navigator = commonNavigator
            // Forwards the pager's scroll and selection events to the indicator; the navigator
            // must be assigned first.
            ViewPagerHelper.bind(magic_indicator, viewpager)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_rank
    }

    /**
     * Returned to the base class as 0.7 of the height.
     */
    override fun getHeightPercent(): Float {
        return 0.7f
    }


    companion object {
        @JvmStatic
        fun showDialog(liveId: Int, account: String, manager: FragmentManager) {
            var dialog = VoiceRoomRankDialogFragment()
            val args = Bundle()
            args.putInt("liveId", liveId)
            args.putString("account", account)
            dialog.arguments = args
            // The tag lets the FragmentManager find this dialog once it has been added.
            dialog.show(manager, "RoomRankDialogFragment")
        }
    }
}
