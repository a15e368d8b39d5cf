/*
 * A Tangram custom view that shows an image carousel inside a CardView with rounded corners. Its
 * data comes from the cell's "listStr" JSON, parsed into AdvResult.Adv items. cellInited builds
 * and configures the Banner once, and postBindView re-reads "defaultWidth" and "listStr" on every
 * bind. Both paths run processImageList, which sizes the card and banner from the first image's
 * aspect ratio, stores the list and starts playback. mDataList lets both click handlers map a tap
 * to an item's jumpUrl.
 */
package com.brasabex.androidv4.widget.tangram

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.alibaba.fastjson.JSON
import com.brasabex.androidv4.App
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.AdvResult
import com.brasabex.androidv4.util.Util
import com.brasabex.androidv4.widget.view.sortlistview.Banner
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle
import com.youth.banner.loader.ImageLoader

import kotlin.math.roundToInt

import net.lucode.hackware.magicindicator.buildins.UIUtil

import vellenor.lib.utils.LogUtils

import wk.common.imageloader.GlideApp

class BannerCell(context: Context) : CardView(context), ITangramViewLifeCycle {

    /**
     * Width used only while the view has not been laid out yet (width is 0). It is 0 when the
     * parameter is missing.
     */
    private var mDefaultWidth: Int = 0
    /**
     * Assigned in cellInited, which must run before processImageList touches it.
     */
    private lateinit var mBanner: Banner
    /**
     * Replaced only when a non-empty list parses, so an empty or invalid "listStr" keeps the
     * previous items.
     */
    private var mDataList: List<AdvResult.Adv>? = null

    override fun cellInited(cell: BaseCell<*>?) {
        cardElevation = 0f
        radius = UIUtil.dip2px(context, 20.0).toFloat()
        mDefaultWidth = cell?.optIntParam("defaultWidth") ?: 0
        mBanner = Banner(context)
        mBanner.setIndicatorVisible(true)
        mBanner.setmIndicatorSelectedResId(R.drawable.yellow_radius)
        mBanner.setmIndicatorUnselectedResId(R.drawable.yellow_radius_unsel)
        mBanner.setImageLoader(object : ImageLoader() {

            override fun displayImage(context: Context?, path: Any?, imageView: ImageView) {
                try {
                    GlideApp.with(App.getAppContext())
                        .load(path as String)
                        .error(R.drawable.gray_placeholder)
                        .into(imageView)
                } catch (e: java.lang.Exception) {
                }
            }
        })
        mBanner.setOnBannerListener { index ->
            if (mDataList.isNullOrEmpty()) return@setOnBannerListener
            mDataList?.let {
                // The bounds check guards against a position beyond the stored list.
                if (it.size > index) {
                    val dto = it[index]
                    Util.jumpBrowser(context, dto.jumpUrl)
                }
            }
        }
        // A tap on the banner view itself, outside the per-page listener, always opens the first
        // item's jumpUrl.
        mBanner.setOnClickListener {
            if (mDataList.isNullOrEmpty()) return@setOnClickListener
            mDataList?.let {
                val dto = it[0]
                Util.jumpBrowser(context, dto.jumpUrl)
            }
        }
        processImageList(cell?.optStringParam("listStr"))
        addView(mBanner)
    }

    private fun processImageList(listStr: String?) {
        // A null or empty string returns early and leaves the current images, size and list in
        // place.
        if (listStr.isNullOrEmpty()) return
        try {
            val list = JSON.parseArray(listStr, AdvResult.Adv::class.java)
            if (!list.isNullOrEmpty()) {
                val imageUrlList: MutableList<String> = mutableListOf()
                var fw = 0.0
                for (image in list) {
                    // Only the first item with a positive width and height sets fw. If no item has
                    // both, fw stays 0 and is raised to 1.0 below.
                    if (fw == 0.0 && image.width > 0 && image.height > 0) {
                        fw = image.width.toDouble() / image.height
                    }
                    imageUrlList.add(image.img_url)
                }
                // aspect ratio of the first sized image, kept between 1 and 3
                val aspectRatio = (3.0).coerceAtMost(fw).coerceAtLeast(1.0)
                val realWidth = if (width == 0) mDefaultWidth else width
                // Example: width 0, mDefaultWidth 900 and a first image of 750x300 give a ratio of
                // 2.5 and a height of 360. A 1200x200 image gives 6, which is capped at 3, for a
                // height of 300.
                val realHeight = (realWidth / aspectRatio).roundToInt()
                layoutParams = FrameLayout.LayoutParams(realWidth, realHeight)
                LogUtils.e(
                    "processImageList $width $realWidth $realHeight $aspectRatio"
                )
                mDataList = list
                // The card and the banner get the same size, so the banner fills the rounded card.
                mBanner.layoutParams = FrameLayout.LayoutParams(realWidth, realHeight)
                mBanner.setImages(imageUrlList)
                mBanner.start()
            }

        } catch (e: Exception) {
        }
    }

    override fun postBindView(cell: BaseCell<*>?) {
        mDefaultWidth = cell?.optIntParam("defaultWidth") ?: 0
        processImageList(cell?.optStringParam("listStr"))
    }

    override fun postUnBindView(cell: BaseCell<*>?) {
    }
}
