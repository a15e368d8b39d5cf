/*
 * Loads upcoming live-stream previews from the server and shows them in a Tangram-driven
 * RecyclerView, grouped into today, tomorrow and later. Both loadData and onRefresh call
 * loadLivePreList, which drops blacklisted entries, merges the page into mList and then calls
 * processRemoteData. That method sorts mList into buckets by the date prefix of each notice_time,
 * rewrites the times for display, and builds a JSONArray of header text cells and foreshow cells
 * that replaces the engine's data. initViews must run first, because it creates mEngine and the
 * two views that the later steps use.
 */
package com.brasabex.androidv4.ui.main.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

import com.coorchice.library.utils.LogUtils
import com.brasabex.androidv4.C.TANGRAM_TYPE
import com.brasabex.androidv4.R
import com.brasabex.androidv4.api.LivePreApi
import com.brasabex.androidv4.bean.LivePreResult
import com.brasabex.androidv4.bean.LivePreResult.PreListBean
import com.brasabex.androidv4.common.base.MyAbsBaseFragment
import com.brasabex.androidv4.util.Action
import com.brasabex.androidv4.util.SpUtil
import com.brasabex.androidv4.util.TimeUtil
import com.brasabex.androidv4.widget.RatioLayout
import com.brasabex.androidv4.widget.tangram.ForeshowHolderCell
import com.brasabex.androidv4.widget.tangram.LiveViewHolder
import com.brasabex.androidv4.widget.tangram.TangramTool
import com.brasabex.androidv4.widget.tangram.TextCell
import com.tmall.wireless.tangram.TangramBuilder
import com.tmall.wireless.tangram.TangramEngine
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator
import com.trello.rxlifecycle.components.support.RxAppCompatActivity

import java.util.ArrayList
import java.util.Calendar

import org.json.JSONArray

import vellenor.lib.rxretrofit.exception.ApiException
import vellenor.lib.rxretrofit.http.HttpManager
import vellenor.lib.rxretrofit.listener.HttpOnNextListener

/**
 * 直播预告：按【今日】、【明日】、【很多天后】分组显示
 */
class LiveForeshowFragment(var mRefreshEndListener: Action.Void? = null) : MyAbsBaseFragment(), OnRefreshListener {
    /**
     * Holds the previews gathered so far across requests. It is shared state: loadLivePreList
     * fills it and processRemoteData reads and changes it.
     */
    var mList: MutableList<PreListBean> = ArrayList<PreListBean>()
    override fun getLayoutId(): Int = R.layout.fragment_live_foreshow

    private lateinit var mEngine: TangramEngine
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        ll_null_tip = view.findViewById(R.id.ll_null_tip)
        // The empty tip shows until the first processRemoteData call sets its visibility.
        ll_null_tip.visibility = View.VISIBLE
        rv_list = view.findViewById(R.id.rv_list)
        val builder = TangramBuilder.newInnerBuilder(requireContext())
        builder.registerCell(TANGRAM_TYPE.TEXT_CELL, TextCell::class.java)
        // Foreshow cells inflate item_live into a LiveViewHolder wrapped in a RatioLayout; the
        // type constants must match the ones used when building the JSON.
        builder.registerCell(TANGRAM_TYPE.FORESHOW_CELL,
                ForeshowHolderCell::class.java,
                ViewHolderCreator(R.layout.item_live, LiveViewHolder::class.java, RatioLayout::class.java))

        val build = builder.build()
        mEngine = build
        build.bindView(rv_list)
        // Passes every scroll event on to the engine, which is bound to rv_list but gets scroll
        // events only through this listener.
        rv_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mEngine.onScrolled()
            }
        })
    }


    override fun loadData() {
        loadLivePreList()
    }

    override fun onRefresh() {
        loadLivePreList()
    }

    private fun loadLivePreList() {
        val livePreApi = LivePreApi()
        // The token comes from SpUtil under "ACCESS_TOKEN", and an empty string is sent when none
        // is stored.
        livePreApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""))
        HttpManager(object : HttpOnNextListener<LivePreResult> {
            override fun onNext(livePreResult: LivePreResult?, method: String?) {
                // The refresh-end callback fires before the result is parsed, and onError fires it
                // too, so the refresh indicator stops either way.
                mRefreshEndListener?.invoke()
                livePreResult?.let { livePreResult ->
                    val api = livePreApi
                    val fragment = this@LiveForeshowFragment

                    // Because let is inline, this return leaves onNext, so a null list leaves
                    // mList and the view unchanged.
                    val list: MutableList<PreListBean> = livePreResult.list ?: return

                    // 去掉被拉黑的预告
                    var i = list.size - 1
                    // Walks from the end so that removeAt does not shift the indexes still to be
                    // checked.
                    while (i >= 0) {
                        if (list[i].isBeBlack) {
                            list.removeAt(i)
                        }
                        i--
                    }

                    // An index of zero or less replaces the accumulated list; any other index
                    // appends to it.
                    if (api.index <= 0) {
                        fragment.mList.clear()
                    }
                    fragment.mList.addAll(list)
                    fragment.processRemoteData()
                }
            }

            override fun onError(e: ApiException) {
                LogUtils.d(" loadTitleImgList  错误  $e")
                mRefreshEndListener?.invoke()
            }
        }, activity as RxAppCompatActivity?).doHttpDeal(livePreApi)
    }

    //今天   明天  后面天数
    private fun processRemoteData() {
        val today = ArrayList<PreListBean>()
        val tomorrow = ArrayList<PreListBean>()
        val later = ArrayList<PreListBean>()
        var todayDateStr: String
        var tomorrowDateStr: String
        var tempList: MutableList<PreListBean>
        val c = Calendar.getInstance()
        // Builds a prefix of year, two-digit month and two-digit day, which notice_time must
        // start with to count as today.
        todayDateStr = String.format("%d%02d%02d", c.get(Calendar.YEAR), c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])
        // Adding 24 hours lets Calendar roll over the month and year for tomorrow's prefix.
        c.add(Calendar.HOUR, 24)
        tomorrowDateStr = String.format("%d%02d%02d", c.get(Calendar.YEAR), c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])

        for (preListBean in mList) {
            // Entries without a notice_time stay in mList but appear in no group.
            val notice_time = preListBean.notice_time ?: continue
            if (notice_time.startsWith(todayDateStr)) {
                tempList = today
                // The formatted time overwrites the field on the bean held in mList.
                preListBean.notice_time = TimeUtil.getHHMMTime(preListBean.notice_time)
            } else if (notice_time.startsWith(tomorrowDateStr)) {
                tempList = tomorrow
                preListBean.notice_time = TimeUtil.getHHMMTime(preListBean.notice_time)
            } else {
                tempList = later
                preListBean.notice_time = TimeUtil.longTimeToString2(preListBean.notice_time)
            }
            tempList.add(preListBean)
        }


        val jsonArray = JSONArray()
        // Each helper call reports whether it added its group, and the next group gets a spacer
        // only if the group just before it was added. Example: with today empty, tomorrow holding
        // 2 and later holding 3, tomorrow gets the texts ["Tomorrow"] and later gets ["", "Many
        // days later"].
        var hasTodayHash = helper(today, getString(R.string.today), jsonArray, false)
        var hasTomorrowHash = helper(tomorrow, getString(R.string.tomorrow), jsonArray, hasTodayHash)
        helper(later, getString(R.string.many_days_later), jsonArray, hasTomorrowHash)
        ll_null_tip.visibility = if (jsonArray.length() == 0) View.VISIBLE else View.GONE
        // Every list ends with a single blank-space text cell.
        TangramTool.addTextJson(jsonArray, TANGRAM_TYPE.TEXT_CELL, listOf(" "))
        LogUtils.e(jsonArray.toString())
        mEngine.setData(jsonArray)
    }

    // 有上一组时，在标题前加一行空白
    private fun helper(today: ArrayList<PreListBean>, dateStr: String, jsonArray: JSONArray, hasHeaderHash: Boolean): Boolean {
        if (today.isEmpty().not()) {
            // With a previous group, an empty string comes before the title, giving one blank line
            // above the header.
            TangramTool.addTextJson(jsonArray, TANGRAM_TYPE.TEXT_CELL, if(hasHeaderHash) listOf("", dateStr) else listOf(dateStr))
            TangramTool.addForeshowJson(jsonArray, TANGRAM_TYPE.FORESHOW_CELL, today)
            return true
        }
        return false
    }

    private lateinit var ll_null_tip: LinearLayout
    private lateinit var rv_list: RecyclerView

}
