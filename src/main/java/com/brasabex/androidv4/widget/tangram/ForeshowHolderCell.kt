/*
 * A Tangram BaseCell that binds a live-preview card from the cell's extras. bindView parses the
 * extras into a LivePreResult.PreListBean, fills the nickname, notice time, area, anchor-notice
 * icon and head image, and always hides the title and the lock. Tapping the card routes to
 * "OTHERINFOR" with the bean's account under "EXTRA_OTHERINFOR_ACCOUNT".
 */
package com.brasabex.androidv4.widget.tangram

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.coorchice.library.SuperTextView
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.ExtraData
import com.brasabex.androidv4.bean.LivePreResult
import com.brasabex.androidv4.util.WkRouterUtils
import com.brasabex.androidv4.widget.RatioLayout
import com.tmall.wireless.tangram.structure.BaseCell

import wk.common.imageloader.GlideApp

class ForeshowHolderCell : BaseCell<RatioLayout>() {
    override fun bindView(rootView: RatioLayout) {
        super.bindView(rootView)
        val tvName = rootView.findViewById<TextView>(R.id.tv_name)
        // The layout must contain these ids with these view types, or the casts throw.
        val tvTitle = rootView.findViewById<View>(R.id.tv_title) as TextView
        val tvNum = rootView.findViewById<View>(R.id.tv_num) as TextView
        val stvLocation = rootView.findViewById<View>(R.id.stv_location_label) as SuperTextView
        val ivType = rootView.findViewById<View>(R.id.iv_anim) as ImageView
        val lock_view = rootView.findViewById<View>(R.id.iv_lock) as ImageView
        val img_view = rootView.findViewById<View>(R.id.iv_image) as ImageView
        val llNum = rootView.findViewById<View>(R.id.ll_num) as LinearLayout

        // The extras are turned into a string and parsed again on every bind. Fields missing from
        // the JSON keep the bean's defaults.
        val preBean: LivePreResult.PreListBean =
            JSONObject.parseObject(extras.toString(), LivePreResult.PreListBean::class.java)

        tvName.text = preBean.nickname
        tvNum.text = preBean.notice_time

        // Text is written only when the area is non-empty, so a reused view may keep old text. The
        // visibility line below hides it in that case.
        if (!TextUtils.isEmpty(preBean.area)) {
            stvLocation.text = preBean.area
        }

        tvTitle.visibility = View.GONE

        lock_view.visibility = View.GONE

        // The whole notice-time row is hidden when the notice time is empty.
        llNum.visibility = if (!TextUtils.isEmpty(preBean.notice_time)) View.VISIBLE else View.GONE
        stvLocation.visibility = if (!TextUtils.isEmpty(preBean.area)) View.VISIBLE else View.GONE

        ivType.setImageResource(R.drawable.icon_anchor_notice)

        GlideApp
            .with(img_view.context)
            .load(preBean.pichead_url)
            .error(R.drawable.gray_placeholder)
            .placeholder(R.drawable.gray_placeholder)
            .into(img_view)

        // The listener is replaced on every bind and captures this bind's preBean, so a reused
        // view routes to the account it currently shows.
        rootView.setOnClickListener {
            WkRouterUtils
                .go(
                    "OTHERINFOR",
                    ExtraData("EXTRA_OTHERINFOR_ACCOUNT", preBean.account)
                        .build()
                )
        }
    }
}
