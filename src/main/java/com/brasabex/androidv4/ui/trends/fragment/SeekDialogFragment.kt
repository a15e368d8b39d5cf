/*
 * Shows a near-full-screen dialog listing users. It starts with a recommended list and switches to
 * search results while the query box has text. type chooses the source: 1 means recommendations
 * and 0 means search. It decides what both pull-to-refresh and load-more request. isSearch marks
 * the next result from LiveSeekPresenter as a replacement: setListData clears searchData first and
 * then clears the flag. Any first page replaces the list as well, whatever the flag; only
 * load-more results are appended as the next page. The adapter wraps searchData directly, so
 * changing that list and notifying is enough to redraw the rows.
 */
package com.brasabex.androidv4.ui.trends.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasabex.androidv4.C
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.InforListBean
import com.brasabex.androidv4.databinding.DialogSeekBinding
import com.brasabex.androidv4.ui.main.presenter.LiveSeekContract
import com.brasabex.androidv4.ui.main.presenter.LiveSeekPresenter
import com.brasabex.androidv4.util.Util
import com.brasabex.androidv4.widget.view.livelist.WKSearchView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import wk.common.imageloader.ImageLoaderUtil

/**
 * 搜索
 */
class SeekDialogFragment : DialogFragment(), LiveSeekContract.View {
    /**
     * Backs the adapter as the same list instance, so it must be changed in place and never
     * reassigned.
     */
    private val searchData = ArrayList<InforListBean>()

    private var mBinding: DialogSeekBinding? = null
    /**
     * Set by the host before showing the dialog. Each row's click area uses it, so the host
     * receives the clicked InforListBean.
     */
    var listener: View.OnClickListener? = null
    private var searchAdapter: CommonAdapter<InforListBean>? = null
    private var type: Int = 1
    /**
     * The current query, kept so that refresh and load-more repeat the same search.
     */
    private var mQueryText: String? = null
    private var isSearch: Boolean = false

    private lateinit var mPresenter: LiveSeekPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveNoBgDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view: View = inflater.inflate(R.layout.dialog_seek, null, false)

        mPresenter = LiveSeekPresenter()
        mPresenter.setView(this)

        mBinding = DialogSeekBinding.bind(view)

        initView()
        initAdapter()
        // The automatic refresh triggers onRefresh, which sets isSearch and loads the first page
        // of recommendations, since type starts at 1.
        mBinding?.mSwipeRefreshLayout?.autoRefresh()

        return view
    }

    private fun initAdapter() {
        // The first call builds the adapter over searchData and attaches it. Later calls, made
        // from setListData, only notify it of the change.
        if (searchAdapter == null) {
            searchAdapter = object : CommonAdapter<InforListBean>(requireContext(), R.layout.item_invite_pk, searchData) {
                override fun convert(vh: ViewHolder, bean: InforListBean, position: Int) {
                    vh.setText(R.id.tv_level, bean.level.toString())
                    vh.setText(R.id.tv_nick_name, bean.nickname)
                    ImageLoaderUtil.getInstance().setImgView(vh.getView<ImageView>(R.id.iv_avatar), bean.pic_head_low, R.color.color_C4C4C4)
                    Util.setOnClickListener(vh, bean, R.id.view_click, listener)
                }

            }
            mBinding?.mRecyclerView?.layoutManager = LinearLayoutManager(requireActivity())
            mBinding?.mRecyclerView?.adapter = searchAdapter
        } else searchAdapter?.notifyDataSetChanged()
    }

    private fun initView() {
        mBinding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.wkSearchView?.setSearchFlag(false)
        mBinding?.wkSearchView?.setButtonText(getString(R.string.clear))
        mBinding?.wkSearchView?.setSearchViewListener(object : WKSearchView.SearchViewListener {
            override fun onSearch(text: String) {
                // Pressing the button, labelled "clear", empties the query box instead of running
                // a search.
                mBinding?.wkSearchView?.setSearchText("")
            }

            override fun onTextChanged(charSequence: CharSequence?) {
                mQueryText = charSequence.toString()
                // Text that becomes empty switches back to recommendations, and non-empty text
                // searches. Both set isSearch so the new results replace the current list.
                if (charSequence.toString().isEmpty()) {
                    isSearch = true
                    type = 1
                    mPresenter.loadRecommendList(requireActivity(), C.LoadType.DEFAULT)
                } else {
                    isSearch = true
                    type = 0
                    mPresenter.loadSeekList(requireActivity(), mQueryText, C.LoadType.DEFAULT)
                }
            }
        })

        mBinding?.mSwipeRefreshLayout?.run {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A refresh always replaces the list, whichever source type selects.
                    isSearch = true
                    if (type == 1) mPresenter.loadRecommendList(requireActivity(), C.LoadType.REFRESH)
                    else mPresenter.loadSeekList(requireActivity(), mQueryText, C.LoadType.REFRESH)
                }

                // Load-more leaves isSearch as it is, so the page it returns is appended after the
                // current rows.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    if (type == 1) mPresenter.loadMoreRecommendList(requireActivity(), C.LoadType.LOAD_MORE)
                    else mPresenter.loadMoreSeekList(requireActivity(), mQueryText, C.LoadType.LOAD_MORE)
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        val lp = dialogWindow?.attributes
        // The window spans the full width and the screen height minus the status bar: a 2340 px
        // screen with an 80 px status bar gives 2260 px.
        dialogWindow?.setLayout(Util.getWindowWidth(requireContext()), Util.getWindowHeight(requireContext()) - Util.getStatusBarHeight(requireContext()))
        lp?.gravity = Gravity.BOTTOM
        dialogWindow?.attributes = lp
    }

    override fun setListData(liveList: List<InforListBean>?, loadType: C.LoadType?, type: Int) {
        // A null list adds nothing, but showError still runs afterwards to stop the loading
        // indicators.
        if (liveList != null) {
            // Each answer carries the load type of its own request, so every first page replaces
            // the list and only a load-more page is appended, however many requests overlap.
            if (isSearch || loadType != C.LoadType.LOAD_MORE) {
                searchData.clear()
                isSearch = false
            }
            searchData.addAll(liveList)
            initAdapter()
        }
        showError(null)
    }

    /**
     * Also used as the end step of every load. It stops both the refresh and load-more indicators,
     * and it shows the empty-data view only while searchData has no items.
     */
    override fun showError(loadType: C.LoadType?) {
        mBinding?.mSwipeRefreshLayout?.finishLoadMore()
        mBinding?.mSwipeRefreshLayout?.finishRefresh()
        mBinding?.tvNullData?.visibility = if (searchData.isEmpty()) View.VISIBLE else View.GONE
    }

}
