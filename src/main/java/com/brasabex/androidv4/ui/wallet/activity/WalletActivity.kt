/*
 * Shows the wallet screen: a title bar, two tabs (recharge and diamond detail) switched in a
 * ViewPager, and a diamond balance label. initViewsAndEvents registers this activity with
 * EventBus, looks up its views and then builds the pager, which needs those views. initData asks
 * the presenter for pocket info. Any PocketInforResult posted to EventBus updates the balance
 * through updatePocketInfo. onDestroy unregisters, so no events reach the activity after it is
 * gone.
 */
package com.brasabex.androidv4.ui.wallet.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brasabex.androidv4.MyFragmentPagerAdapter
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.PocketInforResult
import com.brasabex.androidv4.common.base.MyAbsBasePActivity
import com.brasabex.androidv4.ui.wallet.fragment.DiamondDetailFragment
import com.brasabex.androidv4.ui.wallet.fragment.RechargeFragment
import com.brasabex.androidv4.ui.wallet.presenter.WalletContract
import com.brasabex.androidv4.ui.wallet.presenter.WalletPresenter
import com.brasabex.androidv4.util.NumberUtils
import com.brasabex.androidv4.util.Util
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletActivity : MyAbsBasePActivity<WalletPresenter>(), WalletContract.View {
    /**
     * These lateinit views are assigned in initViewsAndEvents; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var title_layout: ViewGroup
    private lateinit var magic_indicator: MagicIndicator
    private lateinit var tv_pp: TextView
    private lateinit var pager: ViewPager
    override fun initViewBind() {
        setContentView(R.layout.activity_wallet)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        setTransport(true)
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        title_layout = findViewById(R.id.title_layout)
        magic_indicator = findViewById(R.id.magic_indicator)
        tv_pp = findViewById(R.id.tv_pp)
        pager = findViewById(R.id.pager)

        val commonTitleAdapter = CommonTitleAdapter(title_layout)
        commonTitleAdapter.setTitleText(R.string.my_wallet)
        commonTitleAdapter.setTitleGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        commonTitleAdapter.setLeftIconClickListener { finish() }
        commonTitleAdapter.setConfirmTextVisibility(false)
        commonTitleAdapter.setRightIconVisibility(true)
        commonTitleAdapter.setRightIconSrc(R.drawable.icon_service1)
        commonTitleAdapter.setRightIconClickListener { Util.rlService(this) }
        // Must come after the findViewById calls above, because initPager uses magic_indicator and
        // pager.
        initPager()
    }
    private fun initPager() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The order of the titles must match the fragment list given to the pager adapter:
            // index 0 is recharge and index 1 is diamond detail.
            val titleList = listOf(getString(R.string.recharge), getString(R.string.diamond_detail))
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = titleList[index]
                simplePagerTitleView.textSize = 20f
                simplePagerTitleView.normalColor = simplePagerTitleView.resources.getColor(R.color.colorWhite)
                simplePagerTitleView.selectedColor = simplePagerTitleView.resources.getColor(R.color.color_F26721)
                // Tapping a title shows the page at the same index, so title 1 opens
                // DiamondDetailFragment.
                simplePagerTitleView.setOnClickListener {
                    pager.currentItem = index
                }
                return simplePagerTitleView
            }

            // With no indicator, the selected tab is marked only by its selected color.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        magic_indicator.navigator = commonNavigator
        // Keeps the title strip in step with pager scrolls and page changes.
        ViewPagerHelper.bind(magic_indicator, pager)
        pager.adapter = MyFragmentPagerAdapter(supportFragmentManager, arrayListOf<Fragment>(RechargeFragment(), DiamondDetailFragment()))
    }

    override fun initData() {
        // Requests the balance; the value reaches the screen through updatePocketInfo, not a
        // return value.
        mPresenter.getPocketInfo(this)
    }
    /**
     * MAIN thread mode delivers the event on the UI thread, so setting the TextView here is
     * allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePocketInfo(event: PocketInforResult) {
        // Shows the event's total_diamond, formatted by NumberUtils.formatPrice.
        tv_pp.text = NumberUtils.formatPrice(event.total_diamond.toLong())
    }



    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only when registered avoids the error EventBus logs for an unknown
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object{
       @JvmStatic
        fun startActivity(context: Context?) {
            // A null context starts nothing.
            context?.let {
                val intent = Intent(it, WalletActivity::class.java)
                it.startActivity(intent)
            }
        }
    }
}
