/*
 * Glide transformation that crops a picture to a centred circle.
 */
package app.io.vellenor.anim.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideCircleTransform extends BitmapTransformation {
    /**
     * The class name serves for equality, hash and disk cache key, so Glide treats every instance
     * as the same transformation.
     */
    private static final String ID = GlideCircleTransform.class.getName();

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The shorter side sets the square: a 300 by 200 picture gives a 200 by 200 square taken
        // from x 50.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap squared = Bitmap.createBitmap(toTransform, (toTransform.getWidth() - size) / 2, (toTransform.getHeight() - size) / 2, size, size);
        // The result is size by size, taken from Glide's pool, whatever outWidth and outHeight ask
        // for.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        // The circle of radius size/2 centred at (r, r) touches all four sides; pixels outside it
        // are not drawn.
        new Canvas(result).drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
