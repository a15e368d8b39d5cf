/*
 * Contract for loading an ImageLoader's image, optionally resized to a new width and height or
 * delivered into a Glide Target.
 */
package wk.common.imageloader;

import android.content.Context;

import com.bumptech.glide.request.target.Target;

/**
 * 图片加载策略
 */
public interface BaseImageLoaderStrategy {
    void loadImage(Context ctx, ImageLoader img);

    void loadImage(Context ctx, ImageLoader img, int newWidth, int newHeigh);

    void loadImage(Context ctx, ImageLoader img, Target imageView);

    void loadImage(Context ctx, ImageLoader img, int newWidth, int newHeigh, Target imageView);
}
