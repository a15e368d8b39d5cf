/*
 * Shows a dialog with three rank lists as swipeable pages, plus a title strip whose moving line
 * marks the current page. showDialog puts liveId and account in a new instance's arguments before
 * showing it, onCreate reads them back, and initViews uses them when it builds the pages. Each
 * page is a RankFragment set up through its fields: a ranking_type plus room flags.
 * MyFragmentPagerAdapter gives the pages to the ViewPager. A CommonNavigator builds the titles and
 * the line indicator. ViewPagerHelper.bind ties the strip to the pager.
 */
package com.brasabex.androidv4.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.fragment.app.Fragment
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

/**
 * 房间排行榜
 */
class RoomRankDialogFragment : MyAbsBaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.layout_dialog_rank
    override fun getStyleResId(): Int = R.style.TransparentDialogStyle3
    override fun getHeightPercent(): Float = 0.7f
    private var liveId: Int = 0
    private var account: String = ""
    private lateinit var magic_indicator: MagicIndicator
    private lateinit var iv_back: ImageView
    lateinit var viewpager: ViewPager

    public companion object {
        @JvmStatic
        fun showDialog(liveId: Int, account: String, manager: FragmentManager) {
            val roomRankDialogFragment = RoomRankDialogFragment()
            val args = Bundle()
            args.putInt("liveId", liveId)
            args.putString("account", account)
            roomRankDialogFragment.arguments = args
            roomRankDialogFragment.show(manager, "RoomRankDialogFragment")
        }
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
            // Inside a dialog the back arrow dismisses it with state loss allowed; with no dialog
            // present it finishes the host activity instead.
            iv_back.setOnClickListener {
                if (getDialog() != null) {
                    dismissAllowingStateLoss()
                } else {
                    activity?.finish()
                }
            }
            //标题数据集合
            val mDataList = rootView.resources.run {
                // Title order must match the page order in mFragments, since both lists are
                // indexed by the same position.
                arrayListOf(
                    this.getString(R.string.pk_rank),
                    this.getString(R.string.infor_contribution_list),
                    this.getString(R.string.rank_guard_list)
                )
            }
            // Pages in order: ranking_type 7 with no other settings; ranking_type 6 with this
            // room's live id, the account and inRoomOrAll true; ranking_type 5 with the account
            // and inRoomOrAll false.
            val mFragments = ArrayList<Fragment>().apply {
                add(RankFragment().apply {
                    setRanking_type(7)
                })
                add(RankFragment().apply {
                    setRanking_type(6)
                    setInRoomOrOut(true)
                    setLive_id(liveId)
                    setAccount(this@RoomRankDialogFragment.account)
                    setInRoomOrAll(true)
                })
                add(RankFragment().apply {
                    setAccount(this@RoomRankDialogFragment.account)
                    setRanking_type(5)
                    setInRoomOrAll(false)
                    setInRoomOrOut(true)
                })
            }

            val mAdapter = MyFragmentPagerAdapter(childFragmentManager, mFragments, mDataList)
            viewpager.adapter = mAdapter
            // A limit equal to the page count (3) keeps every page alive, so switching tabs never
            // rebuilds a RankFragment.
            viewpager.offscreenPageLimit = mFragments.size
            magic_indicator?.setBackgroundColor(rootView.resources.getColor(R.color.transparent)
            )
            val commonNavigator = CommonNavigator(requireContext())
            commonNavigator.run {
                // Sets where the selected title sits when the strip scrolls, as a fraction of its
                // width.
                scrollPivotX = 0.85f
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        // One title per entry in mDataList, which is what keeps the titles in step
                        // with the pages.
                        return mDataList?.size ?: 0
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        return (ScaleTransitionPagerTitleView(context).apply {
                            text = mDataList[index]
                            textSize = 16f
                            // Normal and selected colours are both white, so colour does not show
                            // which title is selected; the line indicator does.
                            normalColor = rootView.resources.getColor(
                                R.color.colorWhite
                            )
                            selectedColor = rootView.resources.getColor(R.color.colorWhite)

                            // Tapping a title jumps the pager to the same index, and the binding
                            // below then moves the indicator.
                            setOnClickListener { viewpager.setCurrentItem(index) }
                        })
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        return LinePagerIndicator(context).apply {
                            // MODE_EXACTLY draws the line at the fixed 20dp lineWidth, not at the
                            // width of the title text.
                            mode = LinePagerIndicator.MODE_EXACTLY
                            lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                            lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                            roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                            // The line's two edges use different interpolators, so the line
                            // stretches and then shrinks during a swipe.
                            startInterpolator = AccelerateInterpolator()
                            endInterpolator = DecelerateInterpolator(2.0f)
                            setColors(
                                rootView.resources.getColor(
                                    R.color.colorWhite
                                )
                            )
                        }
                    }
                }
            }
            magic_indicator.navigator = commonNavigator
            // Bound after the navigator is set, so that pager scroll and selection events drive
            // the title strip.
            ViewPagerHelper.bind(magic_indicator, viewpager)
        }
    }
}
