/*
 * A Tangram view that loads the cell's "img_url" with Glide into a CircleImageView and opens the
 * cell's "jumpUrl" with Util.jumpBrowser when tapped. mRoundRadius is set once, to 16dp converted
 * to pixels, when the cell is initialised.
 */
package com.brasabex.androidv4.widget.tangram

import android.content.Context

import com.brasabex.androidv4.R
import com.brasabex.androidv4.util.CircleImageView
import com.brasabex.androidv4.util.DisplayUtil
import com.brasabex.androidv4.util.Util
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle

import wk.common.imageloader.GlideApp

class CircleImageCell(context: Context) : CircleImageView(context), ITangramViewLifeCycle {

    override fun cellInited(cell: BaseCell<*>?) {
        mRoundRadius = DisplayUtil.dip2px(context, 16f)
    }

    override fun postBindView(cell: BaseCell<*>?) {
        // With a null cell nothing is loaded, and the previous image and click listener stay on
        // the view.
        if (cell != null) {
            val imageUrl = cell.optStringParam("img_url")
            GlideApp.with(context)
                .load(imageUrl)
                .error(R.drawable.gray_placeholder)
                .into(this)
            setOnClickListener {
                // "jumpUrl" is read from the captured cell at tap time, not at bind time.
                Util.jumpBrowser(context, cell.optStringParam("jumpUrl"))
            }
        }
    }

    override fun postUnBindView(cell: BaseCell<*>?) {
    }
}
