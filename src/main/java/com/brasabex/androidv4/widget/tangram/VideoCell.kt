/*
 * Tangram cell that shows a video cover with a centered play button and opens PlayVideoActivity on
 * tap. cellInited builds the two child views once. postBindView relies on it having run first,
 * since it loads into circleCover, a lateinit field that throws if still unset. Each bind loads
 * cover_url and replaces the click listener with one that passes that cell's url and cover_url.
 */
package com.brasabex.androidv4.widget.tangram

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import com.brasabex.androidv4.R
import com.brasabex.androidv4.ui.infor.activity.PlayVideoActivity
import com.brasabex.androidv4.util.CircleImageView
import com.brasabex.androidv4.util.DisplayUtil
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle

import wk.common.imageloader.ImageLoaderUtil

class VideoCell(context: Context) : FrameLayout(context), ITangramViewLifeCycle {
    private lateinit var circleCover: CircleImageView
    private lateinit var centerIcon: ImageView
    override fun cellInited(cell: BaseCell<*>?) {
        //1.加入视频图片
        circleCover = CircleImageView(context)
        circleCover.setRoundRadius(DisplayUtil.dip2px(context, 8f))
        // -1 for both sides means MATCH_PARENT, and the 16dp bottom and start margins leave a gap
        // below and beside each cover.
        val lp = MarginLayoutParams(-1, -1)
        lp.bottomMargin = DisplayUtil.dip2px(context, 16f)
        lp.marginStart = lp.bottomMargin
        addView(circleCover, lp)
        //2.加入播放按钮
        centerIcon = ImageView(context)
        centerIcon.setImageResource(R.drawable.icon_video_play)
        val iconWidth = DisplayUtil.dip2px(context, 48f)
        val iconHeight = DisplayUtil.dip2px(context, 48f)
        // The 48dp icon is centered in the whole frame, margins included, not in the cover itself.
        addView(centerIcon, LayoutParams(iconWidth, iconHeight, Gravity.CENTER))
    }

    override fun postBindView(cell: BaseCell<*>?) {
        if (cell != null) {
            val itemUrl = cell.optStringParam("cover_url")
            ImageLoaderUtil.getInstance().setImgView(circleCover, itemUrl, R.drawable.gray_placeholder)
            // Setting the listener on every bind replaces the old one, so a tap always plays the
            // video of the cell now bound.
            setOnClickListener {
                if (context != null) {
                    context.startActivity(Intent(context, PlayVideoActivity::class.java)
                            .putExtra("video_url", cell.optStringParam("url"))
                            .putExtra("cover_url", itemUrl))
                }
            }
        }
    }

    override fun postUnBindView(cell: BaseCell<*>?) {
    }
}
