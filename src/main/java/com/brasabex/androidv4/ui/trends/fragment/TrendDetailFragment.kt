/*
 * Shows a vertically paged feed of trend posts, one card per page snapped by PagerSnapHelper, and
 * keeps that feed in step with presenter results. trendType picks which presenter query refresh
 * and load-more use. Results land in setTrendsList or setMoreList, which drop posts flagged
 * isBeBlack, write into the shared datas list and re-render through initAdapter. Card taps are
 * routed by view id and a position tag to like, follow, share, comment and settings actions, and
 * each presenter success callback patches the matching items in datas before re-rendering.
 * initViews must run first, because it sets mRxActivity, which every presenter call takes.
 */
package com.brasabex.androidv4.ui.trends.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.velteVo.onekeyshare.SimplePlatformActionListener
import cn.sharesdk.framework.Platform
import com.facebook.CallbackManager
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.AdvResult
import com.brasabex.androidv4.bean.BottomSettingBean
import com.brasabex.androidv4.bean.ExtraData
import com.brasabex.androidv4.bean.TrendGiftBoxResult
import com.brasabex.androidv4.bean.TrendsItem
import com.brasabex.androidv4.bean.TrendsLikeResult
import com.brasabex.androidv4.common.base.MyAbsBasePFragment
import com.brasabex.androidv4.ui.trends.presenter.TrendsContract
import com.brasabex.androidv4.ui.trends.presenter.TrendsPresenter
import com.brasabex.androidv4.util.LiveDataManager
import com.brasabex.androidv4.util.Util
import com.brasabex.androidv4.util.WkRouterUtils
import com.brasabex.androidv4.util.loginmethod.FaceBookShareUtils
import com.brasabex.androidv4.widget.dialog.TrendShareDialog
import com.brasabex.androidv4.widget.dialog.TrendShareInviteDialogFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.brasabex.androidv4.util.NumberUtils
import com.brasabex.androidv4.widget.ScrollExpandTextView
import com.brasabex.androidv4.widget.view.sortlistview.MyImageLoader
import com.youth.banner.Banner
import wk.common.imageloader.ImageLoaderUtil
import vellenor.lib.utils.LogUtils
import android.widget.ImageView
import java.util.HashMap

class TrendDetailFragment : MyAbsBasePFragment<TrendsPresenter>(), TrendsContract.View {


    private var mRecyclerView: RecyclerView? = null
    private var mSmartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Handed to the adapter by reference; every callback changes it in place and then calls
     * initAdapter so the adapter sees the change.
     */
    private val datas: MutableList<TrendsItem> = ArrayList()
    /**
     * Post id of the last like tap; shareContent reuses it to tag the invite dialog.
     */
    private var postId = 0
    private var callbackManager: CallbackManager? = null
    lateinit var mRxActivity: RxAppCompatActivity
    /**
     * Feed selector, read from the arguments that newInstance sets. 1 and 3 call the general trend
     * list with a fourth argument of 0 or 1, 2 calls the follow feed, 4 recommendations, and 5 the
     * list filtered by trendAccount. Any other value makes refresh and load-more do nothing.
     */
    private var trendType = 2
    /**
     * Adapter position scrolled to once the RecyclerView has been laid out.
     */
    private var position = 0
    var userAccount = ""
    private var trendAccount: String? = null
    private var adapter: CommonAdapter<TrendsItem>? = null
    private var faceBookShareUtils: FaceBookShareUtils? = null
    private var moreDialog: BottomSettingDialog? = null
    /**
     * Post the settings dialog was opened for; the SettingListener callbacks act on it.
     */
    private var settingItem: TrendsItem? = null


    /**
     * Requests the first page for the current trendType with a starting id of 0; the result
     * arrives through setTrendsList.
     */
    private fun refresh() {
        when (trendType) {
            1 -> mPresenter.refleshTrendsList(mRxActivity, "", 0, 0, 0)
            2 -> mPresenter.refleshFollowTrendsList(mRxActivity, "", 0)
            3 -> mPresenter.refleshTrendsList(mRxActivity, "", 0, 1, 0)
            4 -> mPresenter.refreshRecommendList(mRxActivity)
            5 -> mPresenter.refleshTrendsList(mRxActivity, trendAccount, 0, 0, 0);
        }

    }


    /**
     * Types 3 and 5, and any unknown type, share the publish-trend title.
     */
    private fun loadTitle(): String {
        return when (trendType) {
            1 -> {
                getString(R.string.new_trend)
            }
            2 -> {
                getString(R.string.follow_trend)
            }
            4 -> {
                getString(R.string.recom_trend)
            }
            else -> {
                getString(R.string.edit_publish_trend)
            }
        }
    }


    /**
     * Creates the adapter over datas on the first call, attaching a vertical LinearLayoutManager
     * and a PagerSnapHelper so each swipe settles on one post. Every later call only runs
     * notifyDataSetChanged, so this is the single re-render step after any change to datas.
     */
    private fun initAdapter() {
        if (adapter == null) {
            adapter = object : CommonAdapter<TrendsItem>(mRxActivity, R.layout.item_fragment_trend, datas) {
                @SuppressLint("SetTextI18n")
                override fun convert(holder: ViewHolder, item: TrendsItem, position: Int) {
                    holder.run {
                        ImageLoaderUtil.getInstance().setImgView(
                                getView<ImageView>(R.id.iv_avatar), item.avatar, R.drawable.icon_head_placeholder
                        )
                        setText(R.id.tv_nick_name, item.nickname)
                        setText(R.id.tv_title, item.post_title)
                        setText(R.id.tv_time, item.post_time)
                        setText(R.id.tv_share, NumberUtils.getNumberFormat(item.share_count.toLong()))
                        setText(R.id.tv_message, NumberUtils.getNumberFormat(item.comment_count.toLong()))
                        val tv_content = getView<ScrollExpandTextView>(R.id.tv_content)
                        tv_content.text = Util.getSelectSpan(item.post_content, item.nicknameInfo, item.post_id)
                        // Hidden for both null and empty post_content, since TextUtils.isEmpty
                        // treats both as empty.
                        tv_content.visibility = if (TextUtils.isEmpty(item.post_content)) View.GONE else View.VISIBLE
                        //关注或自己不显示
                        setVisible(R.id.btn_follow, item.follow_state == 0 && item.account != userAccount)
                        setText(R.id.tv_like, NumberUtils.getNumberFormat(item.like_count.toLong()))
                        // Each clickable view gets the row position through
                        // Util.setOnClickListener, so the shared onClickListener can look up
                        // datas[position].
                        Util.setOnClickListener(this, position, R.id.view_share, onClickListener)
                        Util.setOnClickListener(this, position, R.id.view_message, onClickListener)
                        Util.setOnClickListener(this, position, R.id.view_like, onClickListener)
                        Util.setOnClickListener(this, position, R.id.btn_follow, onClickListener)
                        Util.setOnClickListener(this, position, R.id.iv_more, onClickListener)
                        Util.setOnClickListener(this, position, R.id.view_click, onClickListener)

                        // type 1 shows the images, anything else the video thumbnails
                        val imgThumbList: MutableList<String> = mutableListOf()
                        // Both lists are cast to the same ImageBean list type and only low_url is
                        // taken, so a type 1 post with three images gives a three-page banner.
                        for (thumbBean in if (item.type == 1) item.post_images as MutableList<TrendsItem.ImageBean> else item.post_video as MutableList<TrendsItem.ImageBean>) {
                            imgThumbList.add(thumbBean.low_url)
                        }
                        (getView<Banner>(R.id.mBanner)).let {
                            it.setImageLoader(MyImageLoader())
                            it.isAutoPlay(false)
                            it.setImages(imgThumbList)
                            it.start()
                        }
                        setImageResource(
                                R.id.iv_like,
                                if (item.is_like()) R.drawable.icon_trend_like else R.drawable.icon_trend_unlike
                        )
                    }
                }
            }
            mRecyclerView?.adapter = adapter
            mRecyclerView?.layoutManager = LinearLayoutManager(mRxActivity)
            PagerSnapHelper().attachToRecyclerView(mRecyclerView)
        } else {
            adapter?.run {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Reads the row position from the clicked view's tag; a view with no tag does nothing. The
     * position indexes datas directly, so it must still match the list at click time.
     */
    val onClickListener = View.OnClickListener {
        (it.tag as Int?)?.let { position ->
            when (it.id) {
                R.id.view_share -> {//分享
                    showShareDialog(datas[position])
                }
                R.id.view_message -> {
                    TrendInfoDialog().run {
                        setmItem(datas[position])
                        setIs_process(false)
                        show(this@TrendDetailFragment.childFragmentManager, "trend")
                    }
                }
                R.id.view_like -> {
                    // Stored so shareContent can reuse this id later. The request asks for the
                    // opposite of the current like state, and likeSuccess applies the result.
                    postId = datas[position].post_id
                    mPresenter.trendsLike(
                            mRxActivity, postId, !datas[position].is_like(), datas[position].account
                    )
                }
                R.id.btn_follow -> {//关注
                    // Always sends follow state 1; followSuccess then updates every post by that
                    // account.
                    mPresenter.follow(mRxActivity, datas[position].account, 1)
                }
                R.id.iv_more -> {
                    settingItem = datas[position]
                    showMoreDialog()
                }
                // Tapping the card body opens the author's profile page through the router.
                R.id.view_click -> {
                    WkRouterUtils.go(
                            "OTHERINFOR",
                            ExtraData("EXTRA_OTHERINFOR_ACCOUNT", datas[position].account).build()
                    )

                }
            }
        }
    }


    /**
     * Builds a fresh dialog each time. The owner of settingItem gets delete, edit and
     * comment-review options, and anyone else gets report, blacklist and unfollow; in both cases
     * the first option uses the warning color.
     */
    private fun showMoreDialog() {
        val blackColor = Util.getColor(R.color.color_0A84FF)
        val atColor = Util.getColor(R.color.trtcvoiceroom_color_ff453a)
        moreDialog = BottomSettingDialog()
        moreDialog?.run {
            cancelData = BottomSettingBean(this@TrendDetailFragment.getString(R.string.cancel), blackColor)
            if (settingItem?.account == Util.getAccount()) {
                // Inside run the dialog is the innermost receiver, so datas here is the dialog's
                // list of BottomSettingBean options, not the fragment's trend list.
                datas?.run {
                    this.add(BottomSettingBean(this@TrendDetailFragment.getString(R.string.delete_trend), atColor))
                    add(BottomSettingBean(this@TrendDetailFragment.getString(R.string.edit_trend), blackColor))
                    add(BottomSettingBean(this@TrendDetailFragment.getString(R.string.comment_examine), blackColor))
                }
            } else {
                datas?.run {
                    this.add(BottomSettingBean(this@TrendDetailFragment.getString(R.string.dialog_report), atColor))
                    add(BottomSettingBean(this@TrendDetailFragment.getString(R.string.black_list), blackColor))
                    add(BottomSettingBean(this@TrendDetailFragment.getString(R.string.cancel_follow), blackColor))
                }
            }
            mItem = settingItem
            // The dialog performs the chosen action itself and reports back through listener.
            settingLister = listener
            this.show(this@TrendDetailFragment.childFragmentManager, "trend_dialog")
        }

    }

    /**
     * Each callback posts a new timestamp on refreshEvent, which other observers and this
     * fragment's own observer from initViews receive as a reload signal. It then edits datas
     * locally so the change shows at once.
     */
    private val listener: BottomSettingDialog.SettingListener = object : BottomSettingDialog.SettingListener {
        override fun blockSuccess() {
            LiveDataManager.initManager().refreshEvent.postValue(System.currentTimeMillis())
            // Removes every post by the blocked account, not only settingItem; for example,
            // blocking an author with two posts in view removes both.
            datas.iterator().run {
                while (iterator().hasNext()) {
                    val next = next()
                    if (next.account == settingItem?.account)
                        remove()
                }
            }
            initAdapter()
        }

        override fun followSuccess() {
            // settingItem is the same object held in datas, so changing it here updates the
            // visible card.
            settingItem?.follow_state = 1
            LiveDataManager.initManager().refreshEvent.postValue(System.currentTimeMillis())
            initAdapter()
        }

        override fun deleteTrend() {
            LiveDataManager.initManager().refreshEvent.postValue(System.currentTimeMillis())
            // Removal uses TrendsItem equality and drops the first match.
            settingItem?.let { datas.remove(it) }
            initAdapter()
        }


    }


    /**
     * Report and delete go to the presenter and close the sheet. An in-app share reports straight
     * to trendShare, and a Facebook share goes through shareFacebook with ifLike 0.
     */
    private fun showShareDialog(trendsItem: TrendsItem) {
        val shareDialog = TrendShareDialog(mRxActivity, trendsItem).apply {
            show()
            setTrendReptor {
                mPresenter.repoterTrends(mRxActivity, trendsItem.account)
                this.dismiss()
            }
            this.setDeleteTrend {
                mPresenter.deledtTrend(mRxActivity, trendsItem.post_id)
                this.dismiss()
            }
            this.setPlayerShareToOk { title, extendDetail ->
                mPresenter.trendShare(mRxActivity, title, extendDetail, 0)
            }
            setPlayerShareToFaceBook { title, imageUrl, text, url, extendDetail ->
                shareFacebook(title, imageUrl, text, url, extendDetail, 0)
            }
        }
    }

    /**
     * Creates a new CallbackManager and FaceBookShareUtils for every share and starts the share at
     * once. The share is reported to the presenter under the name facebook only on completion. The
     * postId parameter hides the field of the same name, so the value passed in is the one that
     * gets reported.
     */
    private fun shareFacebook(title: String?, imageUrl: String?, text: String?, url: String?, postId: Int, ifLike: Int) {
        callbackManager = CallbackManager.Factory.create()
        faceBookShareUtils = FaceBookShareUtils(mRxActivity, callbackManager, object : SimplePlatformActionListener() {
            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                LogUtils.d("facebook分享   onSuccess")
                // postId -1 means the share did not come from a single trend
                if (postId == -1) return
                mPresenter.trendShare(mRxActivity, "facebook", postId, ifLike)

            }
        }).apply {
            share(title, imageUrl, text, url)
        }
    }

    /**
     * Replaces the whole list with a first page. A null or empty result returns early and keeps
     * the posts already on screen.
     */
    override fun setTrendsList(trends: MutableList<TrendsItem>?, hasMore: Boolean) {

        if (trends == null || trends.size == 0) {
            return
        }
        // Filtering runs before the copy, so blocked posts never enter datas.
        remoteBeBlack(trends)
        datas.clear()
        datas.addAll(trends)

        initAdapter()
    }

    /**
     * Removes isBeBlack posts in place through the list's own iterator, so the caller's list
     * changes too.
     */
    private fun remoteBeBlack(trends: MutableList<TrendsItem>?) {
        if (trends == null || trends.isEmpty()) return
        trends.iterator().apply {
            while (hasNext()) {
                val next = next()
                if (next.isBeBlack) {
                    remove()
                }
            }
        }

    }

    /**
     * Appends a further page after the same filtering; an empty page is ignored.
     */
    override fun setMoreList(trends: MutableList<TrendsItem>?, hasMore: Boolean) {
        if (trends == null || trends.size == 0) {
            return
        }
        remoteBeBlack(trends)
        datas.addAll(trends)
        initAdapter()
    }

    /**
     * A postId of 0 is ignored. Every item with that id gets the new like flag and a count moved
     * by one; for example, liking a post showing 12 gives 13. The adapter is refreshed even if
     * nothing matched.
     */
    override fun likeSuccess(postId: Int, islike: Boolean) {
        if (postId == 0) return
        datas.iterator().run {
            while (hasNext()) {
                val next = next()
                if (postId == next.post_id) {
                    next.setIs_like(islike)
                    if (islike) next.like_count++ else next.like_count--

                }
            }
        }

        initAdapter()
    }

    /**
     * The count follows the flag as stored after the update: true adds one, false takes one away.
     */
    override fun unlikeSuccess(postId: Int, dislike: Boolean) {
        if (postId == 0) return
        datas.iterator().run {
            while (hasNext()) {
                val next = next()
                if (postId == next.post_id) {
                    next.setDislike(dislike)
                    if (next.isDislike) next.dislike_count++ else next.dislike_count--

                }
            }
        }
        initAdapter()
    }

    /**
     * Adds one share to every item with the id, then re-renders.
     */
    override fun shareSuccess(postId: Int) {
        datas.iterator().run {
            while (hasNext()) {
                val next = next()
                if (postId == next.post_id) {
                    next.share_count++
                }
            }
        }
        initAdapter()
    }

    /**
     * Left empty: this screen takes no action on these presenter callbacks.
     */
    override fun deleteSuccess(postId: Int) {

    }

    override fun repoterSuccess() {

    }


    override fun hideSuccess(postId: Int) {

    }

    /**
     * Applies the new state to every post by the account, so all cards of one author change
     * together. A null account skips the update but still re-renders.
     */
    override fun followSuccess(followState: Int, account: String?) {
        account?.let {
            datas.iterator().run {
                while (hasNext()) {
                    val next = next()
                    if (TextUtils.equals(next.account, account)) {
                        next.follow_state = followState

                    }
                }
            }
        }
        initAdapter()
    }

    /**
     * Updates only when the item at position still carries post_id, so a list that changed since
     * the request is left alone. Type 0 marks the post collected, and any other type clears it.
     */
    override fun collectSuccess(post_id: Long, type: Int, position: Int) {
        if (post_id == datas[position].post_id.toLong()) {
            datas[position].isCollect = type == 0
            initAdapter()
        }
    }

    /**
     * Opens the invite share dialog for postId, the post last liked here. A Facebook share passes
     * -1 so shareFacebook skips reporting it, and an in-app share reports with ifLike 1.
     */
    override fun shareContent(shareContent: TrendsLikeResult.ShareContent) {
        TrendShareInviteDialogFragment().run {
            this.shareContent = shareContent
            setPost_id(postId)
            setPlayerShareToFaceBook { title: String, imageUrl: String, text: String, url: String? ->
                shareFacebook(
                        title,
                        imageUrl,
                        text,
                        url,
                        -1,
                        1
                )
            }
            this.setPlayerShareToOk { title, postId ->
                mPresenter.trendShare(mRxActivity, title, postId, 1)
            }
            this.show(this@TrendDetailFragment.childFragmentManager, "trendShareInviteDialogFragment")
        }

    }

    override fun showError() {

    }


    override fun setTitleImgList(result: AdvResult?) {}

    override fun showGiftBox(trendGiftBoxResult: TrendGiftBoxResult?) {

    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_trend_detail;
    }


    /**
     * The first load uses the same refresh path as pull-to-refresh.
     */
    override fun loadData() {
        refresh()
    }

    /**
     * Sets mRxActivity, which every presenter call needs. The refreshEvent observer is tied to
     * this fragment's lifecycle and reloads the feed whenever any screen posts to it.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        mRxActivity = activity as RxAppCompatActivity
        userAccount = Util.getAccount()
        // Without arguments the page keeps its defaults: the follow feed from the top.
        arguments?.let {
            trendType = it.getInt("trendType", trendType)
            trendAccount = it.getString("trendAccount")
            position = it.getInt("position", position)
        }

        mRecyclerView = view?.findViewById(R.id.mRecyclerView)
        mSmartRefreshLayout = view?.findViewById(R.id.mSwipeRefreshLayout)
        initAdapter()
        LiveDataManager.initManager().refreshEvent.observe(this) { refresh() }
        initListener()
    }

    private fun initListener() {
        // Posted so it runs after the RecyclerView is attached and laid out. Since the adapter
        // already exists, initAdapter here only notifies, and then the list jumps to position.
        mRecyclerView?.post {
            initAdapter()
            mRecyclerView?.scrollToPosition(position)
        }
        mSmartRefreshLayout?.
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The spinner is closed at once instead of waiting for the response.
                refreshLayout.finishRefresh()
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshLayout.finishLoadMore()

                // The last loaded post is the cursor; for example, posts 40, 31 and 27 give 27,
                // and an empty list sends 0. Type 4 takes no cursor.
                val lastPostId = if (datas.isNotEmpty()) {
                    datas[datas.size - 1].post_id
                } else {
                    0
                }
                when (trendType) {
                    1 -> mPresenter.loadMoreTrends(mRxActivity, "", lastPostId, 0, 0)
                    2 -> mPresenter.loadMoreFollowTrends(mRxActivity, "", lastPostId)
                    3 -> mPresenter.loadMoreTrends(mRxActivity, "", lastPostId, 1, 0)
                    4 -> mPresenter.loadMoreRecommendList(mRxActivity)
                    5 -> mPresenter.loadMoreTrends(mRxActivity, trendAccount, lastPostId, 0, 0);
                }
            }
        })

    }

    companion object {
        /**
         * Keeps the feed type, the account of a type 5 feed and the position to open at in the
         * arguments, so they survive recreation.
         */
        fun newInstance(trendType: Int, trendAccount: String?, position: Int): TrendDetailFragment {
            val fragment = TrendDetailFragment()
            val args = Bundle()
            args.putInt("trendType", trendType)
            args.putString("trendAccount", trendAccount)
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }
}
