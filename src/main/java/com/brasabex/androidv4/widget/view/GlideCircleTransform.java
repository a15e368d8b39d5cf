/*
 * Glide transformation that centre-crops each bitmap to a square and cuts it to a circle.
 */
package com.brasabex.androidv4.widget.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideCircleTransform extends BitmapTransformation {
    /**
     * The class name as bytes forms the disk cache key, so every instance writes the same key.
     */
    private static final byte[] ID = GlideCircleTransform.class.getName().getBytes();

    public GlideCircleTransform(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Glide's circleCrop centre-crops to a square, cuts the circle and takes its bitmaps from
        // the pool.
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // All instances are equal, matching hashCode and the cache key, so Glide reuses cached
        // results across them.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return GlideCircleTransform.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
