/*
 * Shows each gift as a row with its image and name, loading the image through Glide and showing a
 * gray placeholder if the load fails. Images whose URL ends in ".gif" are loaded as animated GIFs,
 * and all others as still images. setDataAndNotify replaces the adapter's list and
 * addDataAndNotify appends to it, and both redraw the whole list.
 */
package com.brasabex.androidv4.widget.adapter

import android.content.Context
import android.widget.ImageView
import app.io.vellenor.anim.bean.Gift
import com.brasabex.androidv4.R
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import wk.common.imageloader.GlideApp

/**
 * @describe 礼物墙列表
 */
class GiftWallListAdapter(var context: Context, data: List<Gift>) :
        CommonAdapter<Gift>(context, R.layout.layout_gift_wall_item, data) {

    override fun convert(holder: ViewHolder, gift: Gift?, index: Int) {
        // A null gift returns at once, so the row keeps whatever it last showed.
        gift ?: return
        GlideApp.with(context)


        // A null or empty URL fails this test and goes to the still-image branch.
        if (gift.gift_image?.isEmpty() == false && gift.gift_image.endsWith(".gif")) {
            GlideApp.with(context)
                    .asGif()
                    .load(gift.gift_image)
                    .error(R.drawable.gray_placeholder)
                    .into(holder.getView<ImageView>(R.id.iv_image))
        } else {
            GlideApp.with(context)
                    .load(gift.gift_image)
                    .error(R.drawable.gray_placeholder)
                    .into(holder.getView<ImageView>(R.id.iv_image))
        }
        holder.setText(R.id.tv_gift_name, gift.name)

    }

    /**
     * Returns 0 when the backing list is null.
     */
    val dataSize: Int
        get() = mDatas?.size ?: 0

    fun setDataAndNotify(data: List<Gift>) {
        mDatas.clear()
        addDataAndNotify(data)
    }

    fun addDataAndNotify(data: List<Gift>) {
        mDatas.addAll(data)
        notifyDataSetChanged()
    }

}
