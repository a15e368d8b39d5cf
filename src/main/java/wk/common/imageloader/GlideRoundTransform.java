/*
 * Glide bitmap transformation that redraws each decoded bitmap with rounded corners of a fixed
 * radius, given in dp and converted to pixels once at construction. The output always has the
 * source's size. hashCode and updateDiskCacheKey both depend on the class name and radius, so
 * cache entries for different radii stay apart.
 */
package wk.common.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

/**
 *    resizeImage = new GlideRoundTransform(getActivity()) 圆角角度
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final String ID = getClass().getName();
    private final float radius;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        super();
        // The dp value becomes pixels here; the single-argument constructor passes 4 dp.
        this.radius = DisplayUtil.dip2px(context, dp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result keeps the source bitmap's size.
        return roundCrop(pool, toTransform, radius);
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source, float radius) {
        if (source == null) return null;

        // ARGB_8888 keeps an alpha channel for the cut-off corners; the pool gives a reused bitmap
        // of this size when it has one, and a new one is made otherwise.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF roundRect = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(roundRect, radius, radius, paint);
        return result;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(ID.hashCode(), Util.hashCode(radius));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Radius 8.0 makes the key text the class name followed by 80.0, encoded with the Key
        // CHARSET.
        messageDigest.update((ID + radius * 10).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }
}
