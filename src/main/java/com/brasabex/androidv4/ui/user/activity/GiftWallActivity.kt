/*
 * Shows a user's gift wall: a header with avatar, nickname, optional reward frame and a
 * highlighted gift count, above a four-column grid of gifts loaded in pages. Launch goes through
 * startAction, which packs the extras that initViewsAndEvents reads back before binding views.
 * Pull-to-refresh and the first load both request from offset 0, while load-more requests from the
 * adapter's current size. The presenter answers through setGiftWallList, which either replaces or
 * appends data and toggles between the grid and the empty text.
 */
package com.brasabex.androidv4.ui.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.io.vellenor.anim.bean.Gift
import com.brasabex.androidv4.R
import com.brasabex.androidv4.common.base.MyAbsBasePActivity
import com.brasabex.androidv4.ui.user.presenter.UserInfoContract
import com.brasabex.androidv4.ui.user.presenter.UserInfoPresenter
import com.brasabex.androidv4.util.CircleImageView
import com.brasabex.androidv4.widget.adapter.GiftWallListAdapter
import com.brasabex.androidv4.widget.refresh.MyVerticalSwipeRefreshLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import wk.common.imageloader.GlideApp

/**
 * 礼物墙
 */
class GiftWallActivity : MyAbsBasePActivity<UserInfoPresenter>(), UserInfoContract.View {

    /**
     * Page size sent with every request; load-more offsets advance by however many items the
     * adapter already holds, not by this constant.
     */
    private val GIFT_WALL_PAGE_COUNT = 40

    private var mAccount: String? = null
    private var mNickname: String? = null
    private var mHeadUrl: String? = null
    /**
     * Chooses the header frame: 1 and 2 map to the two reward box drawables, any other value shows
     * no frame.
     */
    private var mPkAward = 0
    /**
     * Turned into the third request argument everywhere: false sends 1, true sends 0.
     */
    private var mIsAnchor = false

    private var mGiftAdapter: GiftWallListAdapter? = null

    override fun initViewBind() {
        setContentView(R.layout.layout_gift_wall_activity)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        setTransport(true)
        val intent = intent
        if (intent != null) {
            mAccount = intent.getStringExtra("ACCOUNT")
            mNickname = intent.getStringExtra("LOGIN_NICK_NAME")
            mHeadUrl = intent.getStringExtra("HEAD_LOW_URL")
            mPkAward = intent.getIntExtra(PK_AWARD, 0)
            mIsAnchor = intent.getBooleanExtra(IS_ANCHOR, false)
        }
        // Views must be bound before the first request, because the response callback touches the
        // refresh and list views.
        bindView()

        //获取礼物墙信息
        mPresenter.getGiftWall(this@GiftWallActivity, mAccount, if (!mIsAnchor) 1 else 0, 0, GIFT_WALL_PAGE_COUNT)
    }

    private lateinit var refresh_layout: MyVerticalSwipeRefreshLayout
    private lateinit var rv_load_more_layout: SmartRefreshLayout
    private lateinit var iv_back: ImageView
    private lateinit var tv_title: TextView
    private lateinit var civ_head: CircleImageView
    private lateinit var iv_border: ImageView
    private lateinit var tv_nickname: TextView
    private lateinit var tv_gift_description: TextView
    private lateinit var tv_gift_wall_empty: TextView
    private lateinit var rv_gift_wall: RecyclerView

    /**
     * Binds the views and fills the header from the extras, showing a count of 0 until the first
     * response. It also wires refresh to reload from offset 0 and load-more to continue from the
     * current data size.
     */
    private fun bindView() {
        refresh_layout = findViewById(R.id.refresh_layout)
        iv_back = findViewById(R.id.iv_back)
        tv_title = findViewById(R.id.tv_title)
        civ_head = findViewById(R.id.civ_head)
        iv_border = findViewById(R.id.iv_border)
        tv_nickname = findViewById(R.id.tv_nickname)
        tv_gift_description = findViewById(R.id.tv_gift_description)
        tv_gift_wall_empty = findViewById(R.id.tv_gift_wall_empty)
        rv_load_more_layout = findViewById(R.id.rv_load_more_layout)
        rv_gift_wall = findViewById(R.id.rv_gift_wall)

        tv_title.text = getString(R.string.gift_wall)
        GlideApp.with(this).load(mHeadUrl).error(R.drawable.gray_placeholder).into(civ_head)
        tv_nickname.text = mNickname
        // A resource id of 0 clears the frame image instead of pointing at a drawable.
        iv_border.setImageResource(
            if (mPkAward == 1) {
                R.drawable.pk_reward_box1
            } else if (mPkAward == 2) {
                R.drawable.pk_reward_box2
            } else {
                0
            }
        )
        setGiftDescription(0)
        iv_back.setOnClickListener { onBackPressed() }
        refresh_layout.setOnRefreshListener {
            //获取礼物墙信息
            mPresenter.getGiftWall(
                this@GiftWallActivity,
                mAccount,
                if (!mIsAnchor) 1 else 0,
                0,
                GIFT_WALL_PAGE_COUNT
            )
        }
        // The outer layout owns pull-to-refresh, so this inner layout is limited to loading more
        // at the bottom and the two gestures never overlap.
        rv_load_more_layout.setEnableRefresh(false)
        // Offset equals items already shown, e.g. after one full page of 40 the next request
        // starts at 40; it falls back to 0 while no adapter exists yet.
        rv_load_more_layout.setOnLoadMoreListener {
            //获取礼物墙信息
            mPresenter.getGiftWall(
                this@GiftWallActivity, mAccount, if (!mIsAnchor) 1 else 0,
                if (mGiftAdapter != null) mGiftAdapter!!.dataSize else 0, GIFT_WALL_PAGE_COUNT
            )
        }
    }

    /**
     * Both spinners are stopped first, so a failed or empty answer still ends the loading state.
     */
    override fun setGiftWallList(list: MutableList<Gift>?, totalNum: Int, refresh: Boolean) {
        refresh_layout.setRefreshing(false)
        rv_load_more_layout.finishLoadMore()
        // A refresh replaces everything and updates the count; an empty refresh hides the grid and
        // shows the empty text.
        if (refresh) {
            setGiftDescription(totalNum)
            if (list == null || list.isEmpty()) {
                rv_load_more_layout.visibility = View.GONE
                tv_gift_wall_empty.visibility = View.VISIBLE
            } else {
                if (mGiftAdapter == null) {
                    initGiftWallRecyclerView(list)
                } else {
                    mGiftAdapter!!.setDataAndNotify(list)
                }
                rv_load_more_layout.visibility = View.VISIBLE
                tv_gift_wall_empty.visibility = View.GONE
            }
        } else if (list != null && !list.isEmpty()) {
            if (mGiftAdapter == null) {
                initGiftWallRecyclerView(list)
            } else {
                mGiftAdapter!!.addDataAndNotify(list)
            }
        }
    }

    /**
     * The adapter is created lazily on the first non-empty page and reused afterwards for replace
     * and append.
     */
    private fun initGiftWallRecyclerView(list: MutableList<Gift>) {
        rv_gift_wall.layoutManager = GridLayoutManager(this, 4)
        mGiftAdapter = GiftWallListAdapter(this, list)
        rv_gift_wall.adapter = mGiftAdapter
    }

    /**
     * Formats the count into the description string and colors that number, e.g. a total of 12
     * turns "12" orange.
     */
    private fun setGiftDescription(giftTotalNum: Int) {
        val colorNum = giftTotalNum.toString()
        val description = getString(
            R.string.gift_wall_num_description,
            colorNum
        )
        val descriptionStr = SpannableString(description)
        // indexOf finds the first occurrence of the digits, so identical digits earlier in the
        // formatted text would be colored instead; nothing is colored if the number is absent.
        val colorNumIndex = descriptionStr.indexOf(colorNum)
        if (colorNumIndex > -1) {
            descriptionStr.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_F26721)),
                colorNumIndex,
                colorNumIndex + colorNum.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tv_gift_description.text = descriptionStr
    }

    companion object {
        const val IS_ANCHOR = "IS_ANCHOR"
        const val PK_AWARD = "PK_AWARD" //是否是PK中获得的礼物墙，用于显示宝箱框

        @JvmStatic
        fun startAction(
            context: Context?,
            account: String?,
            nickname: String?,
            headUrl: String?,
            isAnchor: Boolean?,
            isPkAward: Int? = 0
        ) {
            // The launch is silently skipped when context, account, nickname or isAnchor is
            // missing, so headUrl may be null but an empty account never reaches the activity.
            if (context == null || account.isNullOrEmpty() || nickname.isNullOrEmpty() || isAnchor == null) return
            val intent = Intent(context, GiftWallActivity::class.java)
            intent.putExtra("ACCOUNT", account)
            intent.putExtra("LOGIN_NICK_NAME", nickname)
            intent.putExtra("HEAD_LOW_URL", headUrl)
            intent.putExtra("PK_AWARD", isPkAward)
            intent.putExtra("IS_ANCHOR", isAnchor)
            context.startActivity(intent)
        }
    }

}
