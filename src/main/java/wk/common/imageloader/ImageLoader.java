/*
 * Carries the settings of one image load, read through getters by an image-loading strategy.
 * Builder setters return the builder so calls chain; build copies every value into final fields,
 * so changing the builder later does not alter loaders already built. Unset values stay 0 or null,
 * except the disk cache strategy, which starts as AUTOMATIC.
 */
package wk.common.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 一次图片加载的参数, 由 Builder 构建
 */
public class ImageLoader {
    private final String url;
    private final int placeHolder;
    private final int errorPlaceHolder;
    private final int scaleType;
    private final BitmapTransformation bitmapTransformation;
    private final DiskCacheStrategy diskCacheStrategy;
    /**
     * A kept loader holds its ImageView, and through it the view's context, from garbage
     * collection.
     */
    private final ImageView imgView;
    /** Picture size type (ImageLoaderUtil.PIC_SMALL) and load strategy (ImageLoaderUtil.LOAD_STRATEGY_*). */
    private final int type;
    private final int strategy;

    /**
     * Private so instances come only from Builder.build.
     */
    private ImageLoader(Builder builder) {
        url = builder.url;
        placeHolder = builder.placeHolder;
        errorPlaceHolder = builder.errorPlaceHolder;
        scaleType = builder.scaleType;
        bitmapTransformation = builder.bitmapTransformation;
        diskCacheStrategy = builder.diskCacheStrategy;
        imgView = builder.imgView;
        type = builder.type;
        strategy = builder.strategy;
    }

    public String getUrl() {
        return url;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public int getErrorPlaceHolder() {
        return errorPlaceHolder;
    }

    public int getScaleType() {
        return scaleType;
    }

    public BitmapTransformation getBitmapTransformation() {
        return bitmapTransformation;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public ImageView getImgView() {
        return imgView;
    }

    public static class Builder {
        private String url;
        /**
         * Left at 0 when never set.
         */
        private int placeHolder;
        private int errorPlaceHolder;
        private int scaleType;
        private BitmapTransformation bitmapTransformation;
        /**
         * diskCacheStrategy(null) replaces this default with null.
         */
        private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
        private ImageView imgView;
        private int type;
        private int strategy;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder placeHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public Builder errorPlaceHolder(int errorPlaceHolder) {
            this.errorPlaceHolder = errorPlaceHolder;
            return this;
        }

        public Builder scaleType(int scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder bitmapTransformation(BitmapTransformation bitmapTransformation) {
            this.bitmapTransformation = bitmapTransformation;
            return this;
        }

        public Builder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        public Builder imgView(ImageView imgView) {
            this.imgView = imgView;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder strategy(int strategy) {
            this.strategy = strategy;
            return this;
        }

        public ImageLoader build() {
            // Each call makes a new loader from the current values, so one builder can yield
            // several, e.g. changing only url between builds.
            return new ImageLoader(this);
        }
    }
}
