/*
 * Starts an image load into the given ImageView through a new ImageLoaderUtil. Each method fills a
 * fresh ImageLoader.Builder with the URL, the placeholder and the view, builds it and hands it to
 * loadImage. It then returns that builder so callers can see the load parameters.
 */
package app.io.vellenor.anim.utils;

import android.content.Context;
import android.widget.ImageView;

import wk.common.imageloader.ImageLoader;
import wk.common.imageloader.ImageLoaderUtil;

public class AnimImageLader {


    /**
     * @return 注意：Builder 用于所有加载显示图片动画的参数，所以在外面也可获取
     */

    public static ImageLoader.Builder setImgView(Context context, ImageView imgView, String imgUrl, int placeHolder) {

        ImageLoaderUtil loaderUtil = new ImageLoaderUtil();
        ImageLoader.Builder animImgLoad = new ImageLoader.Builder();
        loaderUtil.loadImage(context, animImgLoad.url(imgUrl)
                .placeHolder(placeHolder)
                .imgView(imgView)
                .type(2)
                .build());
        // Returns the same builder instance the chain above started from.
        return animImgLoad;
    }

    /**
     * 圆形
     */
    public static ImageLoader.Builder setRoundImgView(Context context, ImageView imgView, String imgUrl, int placeHolder) {

        ImageLoaderUtil loaderUtil = new ImageLoaderUtil();
        ImageLoader.Builder animImgLoad = new ImageLoader.Builder();
        // Same chain as setImgView, plus a GlideCircleTransform set as the bitmap transformation
        // before build.
        loaderUtil.loadImage(context, animImgLoad.url(imgUrl)
                .placeHolder(placeHolder)
                .imgView(imgView)
                .type(2)
                .bitmapTransformation(new GlideCircleTransform())
                .build());
        return animImgLoad;
    }
}
