/*
 * Shows a store's goods in a two-column staggered grid, loaded page by page from GoodsSearchApi
 * and filtered by store id and query text. searchData(true) asks for the first page and replaces
 * the list on success. searchData(false) uses the current list size as the offset and appends.
 * goodsList is shared with the adapter, so every change to it is followed by notifyDataSetChanged,
 * and the empty tip is re-evaluated after each response. Tapping an item opens
 * LiveGoodsInfoActivity with that item's goods_commonId.
 */
package com.brasabex.androidv4.ui.user.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brasabex.androidv4.App
import com.brasabex.androidv4.R
import com.brasabex.androidv4.api.GoodsSearchApi
import com.brasabex.androidv4.bean.Goods
import com.brasabex.androidv4.bean.GoodsListResult
import com.brasabex.androidv4.common.base.MyAbsBaseFragment
import com.brasabex.androidv4.databinding.FragmentGoodsSearchBinding
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsInfoActivity
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsSearchActivity
import com.brasabex.androidv4.util.NumberUtils
import com.brasabex.androidv4.util.SpUtil
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import vellenor.lib.rxretrofit.exception.ApiException
import vellenor.lib.rxretrofit.http.HttpManager
import vellenor.lib.rxretrofit.listener.HttpOnNextListener
import wk.common.imageloader.GlideApp

class UserGoodsListFragment : MyAbsBaseFragment() {

    /**
     * Set only in initViews when a view is supplied, so all view access uses safe calls and does
     * nothing before then.
     */
    var binding: FragmentGoodsSearchBinding? = null

    /**
     * Read when each request is built, so setStore_id must run before loadData to affect the first
     * page; a negative value also disables load-more.
     */
    private var store_id = 0
    private var query = ""
    /**
     * Page size; with three pages loaded (60 items) the next load-more sends index 60, count 20.
     */
    private val COUNT = 20
    /**
     * Same list instance the adapter renders and click positions index into.
     */
    private val goodsList: MutableList<Goods> = ArrayList()
    private var commonAdapter: CommonAdapter<Goods>? = null

    fun setQuery(query: String) {
        // Skips a reload when the same text is set again; TextUtils.equals also accepts null.
        if (!TextUtils.equals(this.query, query)) {
            this.query = query
            // Cleared before the request so stale results vanish while the new search is in
            // flight.
            goodsList.clear()
            commonAdapter?.notifyDataSetChanged()
            searchData(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_goods_search
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        if (view != null) binding = FragmentGoodsSearchBinding.bind(view)
        // Only pull-to-load-more is enabled; full reloads come from loadData, setQuery and
        // onRefreshData.
        binding?.mSwipeRefreshLayout?.setEnableRefresh(false)
        binding?.mSwipeRefreshLayout?.setOnLoadMoreListener {
            // Negative store ids never page, but the footer still has to be stopped or it keeps
            // spinning.
            if (store_id >= 0) {
                searchData(false)
            } else binding?.mSwipeRefreshLayout?.finishLoadMore()
        }

        run {
            val nullView = binding?.nullView
            nullView?.tvNullData?.text =
                getString(if (activity is LiveGoodsSearchActivity) R.string.home_no_goods else R.string.comm_no_data)
            // Shown until the first response decides whether the list is empty.
            nullView?.llNullTip?.visibility = View.VISIBLE

            binding?.recyclerView?.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            commonAdapter = object : CommonAdapter<Goods>(context, R.layout.item_goods1, goodsList) {
                override fun convert(holder: ViewHolder, goods: Goods, position: Int) {
                    GlideApp.with(App.getAppContext()).load(goods.goods_image).centerCrop()
                        .into(holder.getView<ImageView>(R.id.iv_image))
                    holder.setText(R.id.tv_goods_name, goods.goods_name)
                    holder.setText(R.id.tv_price, goods.currency + NumberUtils.formatPrice(goods.goods_price))
                    val isLimit = goods.isAstrict == 1
                    // Visibility is set on every bind so recycled holders don't keep a quota label
                    // from an earlier item.
                    holder.setVisible(R.id.stv_quota, isLimit)
                    if (goods.isAstrict == 1) holder.setText(
                        R.id.stv_quota,
                        "${getString(R.string.quota)} : ${goods.buy_num_astrict}"
                    )
                }
            }
            commonAdapter!!.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                    val intent = Intent(activity, LiveGoodsInfoActivity::class.java)
                    intent.putExtra("GOODS_ID", goodsList[position].goods_commonId)
                    startActivity(intent)
                }

                override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                    return false
                }

            })
            binding?.recyclerView?.adapter = commonAdapter
        }
    }

    override fun loadData() {
        searchData(true)
    }

    private fun searchData(isClean: Boolean) {
        val api = GoodsSearchApi()
        api.access_token = SpUtil.getStringValue("ACCESS_TOKEN", "")
        api.store_id = store_id
        api.query = query
        // isClean restarts at offset 0; otherwise the offset is however many items are already
        // held.
        api.index = if (isClean) 0 else goodsList.size
        api.count = COUNT
        // The own-goods flag is set to 0 only outside LiveGoodsSearchActivity.
        if (activity !is LiveGoodsSearchActivity) api.setIsOwn(0)
        val subscriberOnNextListener = object : HttpOnNextListener<GoodsListResult> {
            override fun onNext(entity: GoodsListResult?, callType: String?) {
                // Called on every success path so the load-more footer always stops.
                binding?.mSwipeRefreshLayout?.finishLoadMore()
                if (entity != null && entity.code == 0) {
                    // Clearing waits for a successful reply, so a failed refresh keeps the old
                    // items visible.
                    if (isClean) goodsList.clear()
                    if (entity.list.size > 0) {
                        goodsList.addAll(entity.list)
                    }
                    commonAdapter?.notifyDataSetChanged()
                }
                // Runs even when code is non-zero, so the tip reflects whatever the list holds
                // now.
                binding?.nullView?.llNullTip?.visibility = if (goodsList.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onError(e: ApiException) {
                // Errors leave goodsList unchanged and only stop the footer and update the tip.
                binding?.mSwipeRefreshLayout?.finishLoadMore()
                commonAdapter?.notifyDataSetChanged()
                binding?.nullView?.llNullTip?.visibility = if (goodsList.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        HttpManager(subscriberOnNextListener, activity as RxAppCompatActivity?).doHttpDeal(api)
    }

    fun setStore_id(store_id: Int) {
        this.store_id = store_id
    }

    fun onRefreshData() {
        searchData(true)
    }
}
