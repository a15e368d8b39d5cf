/*
 * Glide bitmap transformation that cuts the middle square of each bitmap into a circle and, when
 * the ring colour is not transparent, draws a ring of the given width (dp) along its edge.
 */
package wk.common.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

public class GlideCircleTransform extends BitmapTransformation {
    /**
     * Class name, folded into hashCode and the disk cache key.
     */
    private final String ID = getClass().getName();
    private final float ringWidth;
    private final int ringColor;

    public GlideCircleTransform(Context context, int ringWidth, int ringColor) {
        // Stored in pixels: 2 dp at density 3 gives 6.
        this.ringWidth = DisplayUtil.dip2px(context, ringWidth);
        this.ringColor = ringColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // A square whose side is the shorter source edge, regardless of outWidth and outHeight.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Centres the source: a 300x200 bitmap gives size 200 and an x shift of -50, so its middle
        // 200x200 is drawn.
        matrix.setTranslate((size - toTransform.getWidth()) / 2f, (size - toTransform.getHeight()) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        Canvas canvas = new Canvas(result);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (ringColor != 0 && ringWidth > 0) {
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setStyle(Paint.Style.STROKE);
            ring.setStrokeWidth(ringWidth);
            ring.setColor(ringColor);
            // The stroke is centred on its path, so radius r minus half the width keeps it inside
            // the square: 200 px and a 6 px ring give radius 97.
            canvas.drawCircle(r, r, r - ringWidth / 2, ring);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Glide's memory cache needs equal transforms to hash alike, so both ring fields take
        // part, as in equals.
        return Util.hashCode(ID.hashCode(), Util.hashCode(ringWidth, ringColor));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform && ((GlideCircleTransform) o).ringWidth == ringWidth
                && ((GlideCircleTransform) o).ringColor == ringColor;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk key must change whenever the output does, so both ring values are folded into
        // it.
        messageDigest.update((ID + ringWidth + "_" + ringColor).getBytes(CHARSET));
    }
}
