/*
 * Adapts the banner library's ImageLoader to ImageLoaderUtil, loading each image from the string
 * form of its path with a gray placeholder.
 */
package com.brasabex.androidv4.widget.view.sortlistview

import android.content.Context
import android.widget.ImageView
import com.brasabex.androidv4.R
import com.youth.banner.loader.ImageLoader
import wk.common.imageloader.ImageLoaderUtil

class MyImageLoader : ImageLoader() {

    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        ImageLoaderUtil.getInstance().setImgView(imageView, path.toString(), R.drawable.gray_placeholder)
    }
}
