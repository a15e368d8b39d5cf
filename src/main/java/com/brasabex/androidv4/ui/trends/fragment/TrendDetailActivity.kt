/*
 * Shows trend posts one per screen in a snap-scrolling list and lets the user act on each post,
 * starting from a list, type and index that an earlier screen put in LiveDataManager's trendEvent.
 * On start it copies that list into datas, and after layout it scrolls to the stored index.
 * Refresh and load-more pick a presenter call by trendType, and the presenter answers through the
 * TrendsContract.View overrides, which change datas and then call initAdapter. Row clicks find
 * their row from the view tag and lead to presenter requests or dialogs. On back, the list and the
 * most visible index go back into trendEvent.
 */
package com.brasabex.androidv4.ui.trends.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.velteVo.onekeyshare.SimplePlatformActionListener
import cn.sharesdk.framework.Platform
import com.facebook.CallbackManager
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.AdvResult
import com.brasabex.androidv4.bean.BottomSettingBean
import com.brasabex.androidv4.bean.ExtraData
import com.brasabex.androidv4.bean.TrendGiftBoxResult
import com.brasabex.androidv4.bean.TrendsItem
import com.brasabex.androidv4.bean.TrendsLikeResult
import com.brasabex.androidv4.bean.event.TrendEvent
import com.brasabex.androidv4.common.base.MyAbsBasePActivity
import com.brasabex.androidv4.ui.trends.presenter.TrendsContract
import com.brasabex.androidv4.ui.trends.presenter.TrendsPresenter
import com.brasabex.androidv4.util.LiveDataManager
import com.brasabex.androidv4.util.NumberUtils
import com.brasabex.androidv4.util.Util
import com.brasabex.androidv4.util.WkRouterUtils
import com.brasabex.androidv4.util.loginmethod.FaceBookShareUtils
import com.brasabex.androidv4.widget.ScrollExpandTextView
import com.brasabex.androidv4.widget.dialog.TrendShareDialog
import com.brasabex.androidv4.widget.dialog.TrendShareInviteDialogFragment
import com.brasabex.androidv4.widget.view.sortlistview.MyImageLoader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.Banner
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import wk.common.imageloader.ImageLoaderUtil
import vellenor.lib.utils.LogUtils

/**
 * Every presenter call passes this activity as the view, so each request's result comes back
 * through one of the overrides below.
 */
class TrendDetailActivity : MyAbsBasePActivity<TrendsPresenter>(), TrendsContract.View {


    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mSmartRefreshLayout: SmartRefreshLayout
    private lateinit var tvLeft: TextView

    private var adapter: CommonAdapter<TrendsItem>? = null
    /**
     * The adapter is built on this same list instance, so datas is only ever changed in place with
     * clear, addAll and remove. It is never reassigned, and this keeps the adapter in step with
     * it.
     */
    private val datas: MutableList<TrendsItem> = mutableListOf()
    /**
     * This is the row to scroll to on opening, taken from trendEvent. It stays 0 when no event
     * value exists.
     */
    private var position: Int = 0
    /**
     * Selects the title, refresh call and load-more call, using values 1 to 5. Any other value
     * loads nothing and gets the edit_publish_trend title.
     */
    private var trendType = 1

    /**
     * Used only when trendType is 5, where it is passed as the account argument to the trends
     * calls.
     */
    private var trendAccount: String? = null
    private var userAccount: String = ""

    private var faceBookShareUtils: FaceBookShareUtils? = null
    private var callbackManager: CallbackManager? = null
    /**
     * Set when a like is clicked and read again in shareContent, so the invite dialog gets the id
     * of the post most recently liked here.
     */
    private var postId: Int = 0
    private var mOnBackPressedDispatcher: OnBackPressedDispatcher? = null
    /**
     * Stays null until initAdapter first builds the list. getCurrentViewIndex falls back to 0
     * while it is null.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var moreDialog: BottomSettingDialog? = null

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        setTransport(true)
        tvLeft = findViewById(R.id.tv_left)
        Util.setTopMargin(tvLeft)
        mRecyclerView = findViewById(R.id.mRecyclerView)
        mSmartRefreshLayout = findViewById(R.id.mSwipeRefreshLayout)
        userAccount = Util.getAccount()
        initAdapter()
        mOnBackPressedDispatcher = OnBackPressedDispatcher()
        // This reads whatever value a previous screen left. When the value is null, datas stays
        // empty and position stays 0.
        val trendData = LiveDataManager.initManager().trendEvent.value
        // LiveData gives a new observer its latest value once the activity is started, so a
        // refresh also runs on opening if refreshEvent already holds a value. The dialog listener
        // below posts to this same event, so this screen reloads after its own actions too.
        LiveDataManager.initManager().refreshEvent.observe(this) {
            refresh()
        }
        if (trendData != null) {
            position = trendData.index
            trendType = trendData.type
            trendAccount = trendData.account
            // Clearing first makes datas hold exactly the passed list and nothing added earlier.
            datas.clear()
            datas.addAll(trendData.list)
            tvLeft.text = loadTitle()
        }
        tvLeft.setOnClickListener {
            onBackPressed()
        }
        // Posting waits until the RecyclerView has been laid out, so scrollToPosition lands on the
        // stored row. The adapter already exists by then, so initAdapter here only notifies it.
        mRecyclerView.post {
            initAdapter()
            mRecyclerView.scrollToPosition(position)
        }
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The spinner is closed right away rather than when data arrives; the reloaded
                // list comes later through setTrendsList.
                refreshLayout.finishRefresh()
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshLayout.finishLoadMore()
                // The last loaded post id acts as the paging cursor. For example, if datas ends
                // with post_id 812, then 812 is passed; an empty list passes 0.
                val postId = if (datas.size > 0) datas[datas.size - 1].post_id else 0
                // Types 1 and 3 differ only in the fourth argument (0 or 1), type 4 takes no
                // cursor, and type 5 adds trendAccount. Results arrive in setMoreList, which
                // appends them.
                when (trendType) {
                    1 -> mPresenter.loadMoreTrends(this@TrendDetailActivity, "", postId, 0, 0)
                    2 -> mPresenter.loadMoreFollowTrends(this@TrendDetailActivity, "", postId)
                    3 -> mPresenter.loadMoreTrends(this@TrendDetailActivity, "", postId, 1, 0)
                    4 -> mPresenter.loadMoreRecommendList(this@TrendDetailActivity)
                    5 -> mPresenter.loadMoreTrends(this@TrendDetailActivity, trendAccount, postId, 0, 0)
                }
            }
        })
    }

    /**
     * Uses the same type mapping as load-more but with a cursor of 0. The answers go to
     * setTrendsList, which replaces datas.
     */
    private fun refresh() {
        when (trendType) {
            1 -> mPresenter.refleshTrendsList(this, "", 0, 0, 0)
            2 -> mPresenter.refleshFollowTrendsList(this, "", 0)
            3 -> mPresenter.refleshTrendsList(this, "", 0, 1, 0)
            4 -> mPresenter.refreshRecommendList(this)
            5 -> mPresenter.refleshTrendsList(this, trendAccount, 0, 0, 0)
        }
    }

    /**
     * Types 3 and 5, and any unknown type, share one title.
     */
    private fun loadTitle(): String {
        when (trendType) {
            1 -> return getString(R.string.new_trend)
            2 -> return getString(R.string.follow_trend)
            3 -> return getString(R.string.edit_publish_trend)
            4 -> return getString(R.string.recom_trend)
            5 -> return getString(R.string.edit_publish_trend)
            else -> return getString(R.string.edit_publish_trend)
        }

    }

    /**
     * The first call builds the adapter, layout manager and snap helper. Every later call only
     * runs notifyDataSetChanged, so callers use it to redraw after changing datas.
     */
    private fun initAdapter() {
        if (adapter == null) {
            adapter = object : CommonAdapter<TrendsItem>(this, R.layout.item_trend, datas) {
                // Every field is set on each bind because view holders are reused for other rows.
                // Leaving one out would show data from an earlier post.
                override fun convert(vh: ViewHolder, item: TrendsItem, position: Int) {
                    ImageLoaderUtil.getInstance().setImgView(vh.getView(R.id.iv_avatar), item.avatar, R.drawable.icon_head_placeholder)
                    vh.setText(R.id.tv_nick_name, item.nickname)
                    vh.setText(R.id.tv_title, item.post_title)
                    vh.setText(R.id.tv_time, item.post_time)
                    vh.setText(R.id.tv_share, NumberUtils.getNumberFormat(item.share_count.toLong()))
                    vh.setText(R.id.tv_message, NumberUtils.getNumberFormat(item.comment_count.toLong()))

                    (vh.getView(R.id.tv_content) as ScrollExpandTextView).setText(Util.getSelectSpan(item.post_content, item.nicknameInfo, item.post_id))
                    // When the post has no text, the content view is hidden, so the row shows only
                    // its media.
                    vh.getView<View>(R.id.tv_content).visibility = if (TextUtils.isEmpty(item.post_content)) View.GONE else View.VISIBLE

                    // The follow button appears only for posts whose follow_state is 0 and whose
                    // author is not the logged-in account.
                    vh.setVisible(R.id.btn_follow, item.follow_state == 0 && !item.account.equals(userAccount))
                    vh.setText(R.id.tv_like, NumberUtils.getNumberFormat(item.like_count.toLong()))
                    // onClickListener treats the clicked view's tag as an index into datas, and
                    // the position passed here is the index that these clickable views are set up
                    // with.
                    Util.setOnClickListener(vh, position, R.id.view_share, onClickListener)
                    Util.setOnClickListener(vh, position, R.id.view_message, onClickListener)
                    Util.setOnClickListener(vh, position, R.id.view_like, onClickListener)
                    Util.setOnClickListener(vh, position, R.id.btn_follow, onClickListener)
                    Util.setOnClickListener(vh, position, R.id.iv_more, onClickListener)
                    Util.setOnClickListener(vh, position, R.id.view_click, onClickListener)
                    val images = mutableListOf<String>()
                    // type 1 shows the post images, any other type the video covers
                    val imagebeans = if (item.type == 1) item.post_images else item.post_video
                    // Only low_url is used for each page. For example, a type 1 post with three
                    // images gives a three-page banner.
                    for (bean in imagebeans) {
                        images.add(bean.low_url)
                    }
                    val banner = vh.getView(R.id.mBanner) as Banner
                    banner.setImageLoader(MyImageLoader())
                    // Auto-play is off, so banner pages change only when swiped. The banner is
                    // given a new image list and restarted on every bind.
                    banner.isAutoPlay(false)
                    banner.setImages(images)
                    banner.start()
                    vh.setImageResource(R.id.iv_like, if (item.is_like()) R.drawable.icon_trend_like else R.drawable.icon_trend_unlike)
                }
            }

            layoutManager = LinearLayoutManager(this)
            mRecyclerView.setAdapter(adapter)
            mRecyclerView.layoutManager = layoutManager
            // Snapping to TOP makes each fling settle with a post's top at the top of the list. A
            // max fling fraction of 1 caps a fling at about one list height, and 50 ms per inch
            // sets how fast the snap scroll runs.
            val gravitySnapHelper = GravitySnapHelper(Gravity.TOP)
            gravitySnapHelper.setMaxFlingSizeFraction(1F)
            gravitySnapHelper.setScrollMsPerInch(50F)
            gravitySnapHelper.attachToRecyclerView(mRecyclerView)
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * This is the post picked through iv_more. The dialog listener callbacks act on it, so it has
     * to be set before showMoreDialog runs.
     */
    private var settingItem: TrendsItem? = null
    val onClickListener = View.OnClickListener { view ->
        val tag = view.tag ?: return@OnClickListener
        val index = tag as Int
        when (view.id) {
            R.id.iv_more -> {
                settingItem = datas[index]
                showMoreDialog()
            }
            R.id.btn_follow -> {
                // The result comes back through followSuccess, which updates every loaded post by
                // that account.
                mPresenter.follow(this, datas[index].account, 1)
            }
            R.id.view_click -> WkRouterUtils.go("OTHERINFOR", ExtraData("EXTRA_OTHERINFOR_ACCOUNT", datas[index].account).build())
            R.id.view_like -> {
                this.postId = datas[index].post_id
                // Asks for the opposite of the current like state. The count and icon change only
                // once likeSuccess reports back.
                mPresenter.trendsLike(this, postId, !datas[index].is_like(), datas[index].account)
            }
            R.id.view_message -> {
                val trendInfoDialog = TrendInfoDialog()
                trendInfoDialog.setmItem(datas[index])
                trendInfoDialog.setIs_process(false)
                trendInfoDialog.show(supportFragmentManager, "trend")
            }
            R.id.view_share -> {
                showShareDialog(datas[index])
            }
        }
    }


    /**
     * Posts by the logged-in account (compared with a fresh Util.getAccount()) get delete, edit
     * and comment-review options. Other posts get report, block and unfollow.
     */
    private fun showMoreDialog() {

        val color = Util.getColor(R.color.color_0A84FF)
        val colorRed = Util.getColor(R.color.trtcvoiceroom_color_ff453a)
        moreDialog = BottomSettingDialog()
        moreDialog!!.cancelData = BottomSettingBean(getString(R.string.cancel), color)
        if (settingItem?.account == Util.getAccount()) {
            moreDialog!!.datas?.add(BottomSettingBean(getString(R.string.delete_trend), colorRed))
            moreDialog!!.datas?.add(BottomSettingBean(getString(R.string.edit_trend), color))
            moreDialog!!.datas?.add(BottomSettingBean(getString(R.string.comment_examine), color))
        } else {
            moreDialog!!.datas?.add(BottomSettingBean(getString(R.string.dialog_report), colorRed))
            moreDialog!!.datas?.add(BottomSettingBean(getString(R.string.black_list), color))
            moreDialog!!.datas?.add(BottomSettingBean(getString(R.string.cancel_follow), color))
        }
        moreDialog!!.mItem = settingItem
        moreDialog!!.settingLister = listener
        moreDialog!!.show(supportFragmentManager, "trend_dialog")
    }

    /**
     * Each callback posts the current time, so every post is a new value that observers receive.
     * Because this activity observes refreshEvent too, refresh also runs here after each callback.
     */
    private val listener = object : BottomSettingDialog.SettingListener {
        override fun deleteTrend() {
            LiveDataManager.initManager().refreshEvent.postValue(System.currentTimeMillis())
            if (settingItem != null)
                // Removes only the selected post; a null settingItem leaves datas unchanged and
                // returns before initAdapter.
                datas.remove(settingItem ?: return)
            initAdapter()
        }

        override fun blockSuccess() {
            LiveDataManager.initManager().refreshEvent.postValue(System.currentTimeMillis())
            // Blocking removes every loaded post by that account, not just the selected one. An
            // iterator is used so that rows can be removed while walking the list.
            val iterator = datas.iterator()
            while (iterator.hasNext()) {
                val account = iterator.next().account
                if (account == settingItem?.account) {
                    iterator.remove()
                }
            }
            initAdapter()
        }

        override fun followSuccess() {
            // Changing the shared item object means the redraw hides its follow button at once.
            settingItem?.follow_state = 1
            LiveDataManager.initManager().refreshEvent.postValue(System.currentTimeMillis())
            initAdapter()
        }

    }

    override fun initViewBind() {
        setContentView(R.layout.activity_trend_detail)
    }

    /**
     * Removes the flagged items in place, so the caller's list changes too. A null or empty list
     * returns straight away.
     */
    private fun remoteBeBlack(list: MutableList<TrendsItem>?) {
        if (list == null || list.size <= 0) return
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val trendsItem = iterator.next()
            if (trendsItem.isBeBlack) {
                iterator.remove()
            }
        }
    }

    override fun onBackPressed() {
        // Hands the current list and the most visible row back to the previous screen through
        // trendEvent. This happens before finish so the value is set when that screen resumes.
        val trendData = TrendEvent(trendType, datas, getCurrentViewIndex(), null)
        LiveDataManager.initManager().trendEvent.setValue(trendData)
        finish()
    }

    /**
     * A null or empty answer keeps the current list. The filtering runs after that check, so an
     * answer where every item is flagged still replaces datas with an empty list.
     */
    override fun setTrendsList(list: MutableList<TrendsItem>?, isEnd: Boolean) {
        if (list == null || list.size == 0) return
        remoteBeBlack(list)
        datas.clear()
        datas.addAll(list)
        initAdapter()
    }

    /**
     * Appends to the end, so the next load-more cursor becomes the last item of this page.
     */
    override fun setMoreList(list: MutableList<TrendsItem>?, isEnd: Boolean) {
        if (list == null || list.size == 0) return
        remoteBeBlack(list)
        datas.addAll(list)
        initAdapter()
    }

    /**
     * Returns the visible row showing the greatest height. For example, if rows 4 and 5 are
     * visible and show 300 px and 900 px, the result is 5. getChildAt is indexed from the first
     * visible row, so it is given index - firstItem.
     */
    private fun getCurrentViewIndex(): Int {

        var firstItem = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastItem = layoutManager?.findLastVisibleItemPosition() ?: 0


        var mPosition = firstItem
        // The comparison starts at 0 and uses a strict greater-than. A row with no visible height
        // can never win, and on a tie the earlier row is kept.
        var mMaxVisibleTop = 0
        if (firstItem <= lastItem) {
            var index = firstItem
            while (true) {
                // 得到相应的缓存View
                val child = layoutManager?.getChildAt(index - firstItem)
                if (child != null) {
                    val location = IntArray(2)
                    // 作用：设置给location包含给定View在屏幕上的x ，y位置。
                    child.getLocationOnScreen(location)
                    // 创建新的矩形
                    val globalVisibleRect = Rect()
                    // 将View的可见部分的坐标 返回到rect
                    // 只要View 有部分是可见的，就为true。
                    child.getLocalVisibleRect(globalVisibleRect)
                    // 可见部分的高度
                    val visibleTop = globalVisibleRect.bottom - globalVisibleRect.top
                    if (visibleTop > mMaxVisibleTop) {
                        // 最大的可见高度
                        mMaxVisibleTop = visibleTop
                        mPosition = index
                    }
                }
                if (index == lastItem) {
                    firstItem = mPosition
                    break
                }
                index++
            }
        }

        // An empty list reports position -1 for both first and last. That gives -1 here, which is
        // clamped to 0.
        return if (firstItem < 0) 0 else firstItem
    }

    override fun showError() {
    }

    /**
     * A postId of 0 is ignored. Every loaded copy of the post is updated, so with a like_count of
     * 9 a like shows 10 and an unlike shows 8.
     */
    override fun likeSuccess(postId: Int, isLike: Boolean) {
        if (postId == 0) return
        for (item in datas) {
            if (postId == item.post_id) {
                item.setIs_like(isLike)
                if (isLike) {
                    item.like_count++
                } else item.like_count--
            }
        }
        initAdapter()

    }

    /**
     * The count moves with the new dislike flag: it goes up when the flag is set and down when it
     * is cleared.
     */
    override fun unlikeSuccess(postId: Int, dislike: Boolean) {
        if (postId == 0) return
        for (item in datas) {
            if (postId == item.post_id) {
                item.setDislike(dislike)
                if (item.isDislike) {
                    item.dislike_count++
                } else item.dislike_count--
            }
        }
        initAdapter()
    }

    /**
     * Adds one share to every loaded row with that post id, then redraws.
     */
    override fun shareSuccess(postId: Int) {

        for (item in datas) {
            if (postId == item.post_id) {
                item.share_count++
            }
        }
        initAdapter()

    }

    /**
     * When account is null, no item changes, but the list is still redrawn.
     */
    override fun followSuccess(followState: Int, account: String?) {
        if (account != null) {
            for (item in datas) {
                if (TextUtils.equals(item.account, account)) {
                    item.follow_state = followState
                }
            }
        }
        initAdapter()
    }

    override fun repoterSuccess() {
    }

    /**
     * position must be a valid index into datas. The item changes only if its id still matches,
     * which guards against the list having changed since the request. A type of 0 marks the post
     * collected, and any other type clears it.
     */
    override fun collectSuccess(postId: Long, type: Int, position: Int) {
        if (postId == datas[position].post_id.toLong()) {
            datas[position].isCollect = type == 0
            initAdapter()
        }
    }

    override fun deleteSuccess(postId: Int) {

    }

    override fun hideSuccess(postId: Int) {
    }

    /**
     * Uses the postId field from the last like click. A Facebook share from this dialog passes -1,
     * so its completion is not reported. Other channels report a share with a last argument of 1.
     */
    override fun shareContent(shareContent: TrendsLikeResult.ShareContent) {

        val dialogFragment = TrendShareInviteDialogFragment()
        dialogFragment.setShareContent(shareContent)
        dialogFragment.setPost_id(postId)
        dialogFragment.setPlayerShareToFaceBook { title, imageUrl, text, url -> shareFacebook(title, imageUrl, text, url, -1, 1) }
        dialogFragment.setPlayerShareToOk { channel, postId -> mPresenter.trendShare(this, channel, postId, 1) }
        dialogFragment.show(supportFragmentManager, "trendShareInviteDialogFragment")

    }

    override fun showGiftBox(trendGiftBoxResult: TrendGiftBoxResult?) {
    }

    override fun setTitleImgList(advResult: AdvResult?) {
    }

    /**
     * Report and delete close the dialog once the request is sent. Shares from this dialog report
     * with a last argument of 0, and the Facebook route passes the dialog's own post id.
     */
    private fun showShareDialog(trendsItem: TrendsItem) {

        val shareDialog = TrendShareDialog(this, trendsItem)
        shareDialog.show()
        shareDialog.setTrendReptor {
            mPresenter.repoterTrends(this, trendsItem.account)
            shareDialog.dismiss()
        }
        shareDialog.setDeleteTrend {
            mPresenter.deledtTrend(this, trendsItem.post_id)
            shareDialog.dismiss()
        }
        shareDialog.setPlayerShareToOk { channel, postId ->
            mPresenter.trendShare(this, channel, postId, 0)
        }
        shareDialog.setPlayerShareToFaceBook { title, imageUrl, text, url, postId ->
            shareFacebook(title, imageUrl, text, url, postId, 0)
        }
    }

    /**
     * Creates a new CallbackManager and share helper on every call. When Facebook reports
     * completion, the share is sent to the presenter with ifLike as the last argument, unless
     * postId is -1.
     */
    private fun shareFacebook(title: String, imageUrl: String, text: String, url: String, postId: Int, ifLike: Int) {
        callbackManager = CallbackManager.Factory.create()
        faceBookShareUtils = FaceBookShareUtils(this, callbackManager, object : SimplePlatformActionListener() {
            override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {
                LogUtils.d("facebook分享   onSuccess")
                // postId 为 -1 时不记录分享数据
                if (postId == -1) return
                mPresenter.trendShare(this@TrendDetailActivity, "facebook", postId, ifLike)
            }
        })
        faceBookShareUtils?.share(title, imageUrl, text, url)
    }

}
