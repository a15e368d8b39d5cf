/*
 * Shows a banner and a list of recharge packages, and starts a recharge through GooglePlayHelper
 * when a package is tapped. loadData asks the WalletPresenter for the package list, and the
 * presenter answers through the WalletContract.View callbacks setBannerList, setRechargeList and
 * getPayOrder. Tapping a row logs a message, then requests a pay order for that item's id. The
 * returned order is handed to a lazily built helper, whose callback asks the presenter to refresh
 * pocket info. mList and mBannerList are the shared backing data read by the adapter and the click
 * listeners.
 */
package com.brasabex.androidv4.ui.wallet.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.BannerBean
import com.brasabex.androidv4.bean.PayForListResult
import com.brasabex.androidv4.bean.PayOrderResult
import com.brasabex.androidv4.common.base.MyAbsBasePFragment
import com.brasabex.androidv4.ui.wallet.presenter.WalletContract
import com.brasabex.androidv4.ui.wallet.presenter.WalletPresenter
import com.brasabex.androidv4.util.GooglePlayHelper
import com.brasabex.androidv4.util.Util
import com.brasabex.androidv4.widget.view.sortlistview.MyGlideImageLoader
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.youth.banner.Banner
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class RechargeFragment : MyAbsBasePFragment<WalletPresenter>(), WalletContract.View {
    override fun initViews(view: View?, p1: Bundle?) {
        if (view != null) {
            cvBanner = view.findViewById(R.id.cv_banner)
            banner = view.findViewById(R.id.banner)
            rvList = view.findViewById(R.id.rv_list)
            initBanner()
            initRecyclerView()
        }
    }

    private fun initBanner() {
        banner.setImageLoader(MyGlideImageLoader())
        // The callback argument is the clicked banner position. It indexes mBannerList because
        // setBannerList builds the images in the same order.
        banner.setOnBannerListener {
            Util.jumpBrowser(banner.context, mBannerList[it].linkUrl)
        }
    }

    private fun setBannerList() {
        val imgs = arrayListOf<String?>()
        mBannerList.forEach {
            imgs.add(it.imgUrl)
        }
        banner.setImages(imgs)
        // start runs after setImages, so the banner plays the newly supplied URLs.
        banner.start()
    }


    private fun initRecyclerView() {
        rvList.layoutManager = LinearLayoutManager(activity)
        // The adapter keeps a reference to mList, so setRechargeList refills that same list in
        // place and calls notify instead of creating a new adapter.
        rvList.adapter = object : CommonAdapter<PayForListResult.PayforItem>(
            rvList.context,
            R.layout.item_recharge_pp,
            mList
        ) {
            override fun convert(holder: ViewHolder, bean: PayForListResult.PayforItem?, position: Int) {
                holder.setText(R.id.tv_num, bean?.buy_num.toString())
                // The price text is the currency, a space, then the amount; for example, currency
                // "USD" and pay_money 4.99 give "USD 4.99".
                holder.setText(R.id.tv_price, bean?.currency.toString() + " " + bean?.pay_money.toString())

            }
        }.apply {
            setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                    // The host activity must be an RxAppCompatActivity, or this cast throws.
                    mPresenter.setLog(activity as RxAppCompatActivity, "begin get  order_id")
                    mPresenter.getPayOrder(
                        activity as RxAppCompatActivity,
                        mList[position].id.toString(),
                        "3"
                    )
                }

                // Returning false leaves long presses unconsumed.
                override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) = false

            })

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recharge
    }

    override fun loadData() {
        mPresenter.getPayList(activity as RxAppCompatActivity)
    }

    private lateinit var banner: Banner
    private lateinit var cvBanner: CardView

    private val mList = ArrayList<PayForListResult.PayforItem>()
    private val mBannerList = ArrayList<BannerBean>()
    private lateinit var rvList: RecyclerView

    // Refreshes the pocket info when the helper reports back
    private val mHelper by lazy {
        // The helper is created on the first getPayOrder call, so the activity must be attached at
        // that time.
        GooglePlayHelper(
            activity as Activity,
            { mPresenter.getPocketInfo(activity as RxAppCompatActivity) }
        )
    }

    /**
     * A null list keeps the previous banners, but visibility is still recomputed, and the card
     * hides whenever no banners are held.
     */
    override fun setBannerList(list: MutableList<BannerBean>?) {
        list?.let {
            mBannerList.clear()
            mBannerList.addAll(list)
            setBannerList()
        }
        cvBanner.visibility = if (mBannerList.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

    }

    /**
     * A null list leaves the current rows and the adapter untouched.
     */
    override fun setRechargeList(list: MutableList<PayForListResult.PayforItem>?) {
        list?.let {
            mList.clear()
            mList.addAll(list)
            rvList.adapter?.notifyDataSetChanged()
        }
    }

    override fun getPayOrder(result: PayOrderResult, pay_id: String) {
        // Every order reuses the one helper and overwrites any earlier order's values before
        // recharge() is called.
        mHelper.apply {
            setmSku(result.order_sn)
            setmOrderID(result.product_id)
            recharge()
        }
    }
}
