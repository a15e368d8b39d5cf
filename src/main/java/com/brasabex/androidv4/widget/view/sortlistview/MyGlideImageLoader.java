/*
 * Image loader the carousel calls for each slide: it casts the path to a String, so every entry
 * must be a URL string, applies center crop, then sets the URI and passes the path to
 * ImageLoaderUtil with the goods placeholder.
 */
package com.brasabex.androidv4.widget.view.sortlistview;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.brasabex.androidv4.R;
import com.youth.banner.loader.ImageLoader;

import wk.common.imageloader.ImageLoaderUtil;

public class MyGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Uri uri = Uri.parse((String) path);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageURI(uri);
        ImageLoaderUtil.getInstance().setImgView(imageView, (String) path, R.drawable.goods_info_place_holder_res);
    }
}
