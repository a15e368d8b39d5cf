/*
 * Turns an ImageLoader description into a Glide request and starts it. Each public loadImage
 * overload forwards to the loadNormal overload with the same extra arguments. Every path builds
 * from GlideApp.with(ctx), then sets the URL, placeholder and error image, applies fitCenter for
 * scale type 1, then the ImageLoader's bitmap transformation if any, then its disk cache strategy,
 * and finally calls into(). Sized paths add centerCrop and a fixed pixel size, and Target paths
 * decode to Bitmap for the caller's Target instead of the ImageLoader's view.
 */
package wk.common.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载实现
 */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy {

    @Override
    public void loadImage(Context ctx, ImageLoader img) {
        loadNormal(ctx, img);
    }

    @Override
    public void loadImage(Context ctx, ImageLoader img, int newWidth, int newHeigh) {
        loadNormal(ctx, img, newWidth, newHeigh);
    }

    @Override
    public void loadImage(Context ctx, ImageLoader img, Target imageView) {
        loadNormal(ctx,img,imageView);
    }

    @Override
    public void loadImage(Context ctx,ImageLoader img, int newWidth, int newHeigh,Target imageView) {
        loadNormal(ctx, img, newWidth, newHeigh,imageView);
    }

    /**
     * 普通请求
     */
    private void loadNormal(Context ctx, ImageLoader img){
        // With no override, Glide takes the decode size from the measured size of the target view.
        RequestBuilder normalRequestBuilder = GlideApp.with(ctx)
                .load(img.getUrl())
                .dontAnimate()
                .error(img.getErrorPlaceHolder())
                .placeholder(img.getPlaceHolder());
        // Scale type 1 is the only value that changes scaling here. In Glide a later Bitmap
        // transformation replaces an earlier one, so an ImageLoader transformation set next wins
        // over fitCenter.
        if (img.getScaleType()==1){
            normalRequestBuilder=(RequestBuilder) normalRequestBuilder.fitCenter();
        }
        if (img.getBitmapTransformation() != null) {
            normalRequestBuilder = (RequestBuilder) normalRequestBuilder.transform(img.getBitmapTransformation());
        }
        normalRequestBuilder.dontAnimate();
        normalRequestBuilder.diskCacheStrategy(img.getDiskCacheStrategy());
        // into() starts the load, so every option has to be set before this call.
        normalRequestBuilder.into(img.getImgView());
    }

    /**
     * 设置动态大小
     */
    private void loadNormal(Context ctx, ImageLoader img, int newWidth, int newHeigh) {
        // Starts with centerCrop at a fixed pixel size, e.g. 200 x 100 gives a 200 x 100 result
        // cut from the middle, unless the steps below replace centerCrop.
        RequestBuilder requestBuilder = GlideApp.with(ctx)
                .load(img.getUrl())
                .centerCrop()
                .dontAnimate()
                .override(newWidth,newHeigh)
                .placeholder(img.getPlaceHolder())
                .error(img.getErrorPlaceHolder());

        if (img.getScaleType()==1){
            requestBuilder=(RequestBuilder) requestBuilder.fitCenter();
        }
        if (img.getBitmapTransformation() != null) {
            requestBuilder = (RequestBuilder) requestBuilder.transform(img.getBitmapTransformation());
        }
        requestBuilder.diskCacheStrategy(img.getDiskCacheStrategy());
        requestBuilder.override(newWidth,newHeigh);
        requestBuilder.into(img.getImgView());
    }

    /**
     * asBitmap() comes before load() so the request decodes to a Bitmap, matching the
     * Target<Bitmap> that receives it.
     */
    private void loadNormal(Context ctx,ImageLoader img, Target<Bitmap> imageView) {
        RequestBuilder requestBuilder = GlideApp.with(ctx)
                .asBitmap()
                .load(img.getUrl())
                .dontAnimate()
                .placeholder(img.getPlaceHolder())
                .error(img.getErrorPlaceHolder());
        if (img.getScaleType()==1){
            requestBuilder=(RequestBuilder) requestBuilder.fitCenter();
        }
        if (img.getBitmapTransformation() != null) {
            requestBuilder = (RequestBuilder) requestBuilder.transform(img.getBitmapTransformation());
        }
        requestBuilder.diskCacheStrategy(img.getDiskCacheStrategy());
        requestBuilder.into(imageView);

    }

    private void loadNormal(Context ctx, ImageLoader img, int newWidth, int newHeigh,Target<Bitmap> imageView) {
        RequestBuilder requestBuilder = GlideApp.with(ctx)
                .asBitmap()
                .load(img.getUrl())
                .centerCrop()
                .override(newWidth,newHeigh)
                .dontAnimate()
                .placeholder(img.getPlaceHolder())
                .error(img.getErrorPlaceHolder());

        if (img.getScaleType()==1){
            requestBuilder=(RequestBuilder) requestBuilder.fitCenter();
        }
        if (img.getBitmapTransformation() != null) {
            requestBuilder = (RequestBuilder) requestBuilder.transform(img.getBitmapTransformation());
        }
        requestBuilder.diskCacheStrategy(img.getDiskCacheStrategy());
        requestBuilder.override(newWidth,newHeigh);
        requestBuilder.into(imageView);
    }
}
