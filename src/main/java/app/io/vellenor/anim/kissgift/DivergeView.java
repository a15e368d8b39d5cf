/*
 * Like hearts: each addHeart sends the next picture from the bottom centre up a random curve,
 * fading out over three seconds.
 */
package app.io.vellenor.anim.kissgift;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class DivergeView extends View {
    private static final long DURING = 3000;
    private final List<Heart> hearts = new ArrayList<>();
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * initData keeps the caller's list itself, not a copy, so the caller's later changes to it
     * show here.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private int next;

    private static class Heart {
        Bitmap bitmap;
        long start;
        float c1x, c1y, c2x, c2y, endX;
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initData(ArrayList<Bitmap> list) {
        bitmaps = list;
    }

    public void addHeart() {
        if (bitmaps.isEmpty()) {
            return;
        }
        Heart heart = new Heart();
        // Pictures are used in turn: with three bitmaps, hearts take 0, 1, 2, 0 and so on.
        heart.bitmap = bitmaps.get(next++ % bitmaps.size());
        heart.start = SystemClock.uptimeMillis();
        heart.c1x = random.nextFloat();
        // The first control lies 0.3 to 0.7 down the view and the second 0 to 0.3, so each curve
        // climbs and stays between top and bottom.
        heart.c1y = 0.3f + random.nextFloat() * 0.4f;
        heart.c2x = random.nextFloat();
        heart.c2y = random.nextFloat() * 0.3f;
        heart.endX = random.nextFloat();
        hearts.add(heart);
        invalidate();
    }

    public void DestroyView() {
        hearts.clear();
        // A new list rather than clear(), so the list given to initData is left as it was.
        bitmaps = new ArrayList<>();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        int w = getWidth();
        int h = getHeight();
        for (Iterator<Heart> it = hearts.iterator(); it.hasNext(); ) {
            Heart heart = it.next();
            float t = (float) (now - heart.start) / DURING;
            if (t >= 1f) {
                it.remove();
                continue;
            }
            float u = 1 - t;
            // Cubic Bézier in view fractions from (0.5, 1), the bottom centre, to (endX, 0), the
            // top; at t 0, x is 0.5 and y is 1.
            float x = u * u * u * 0.5f + 3 * u * u * t * heart.c1x + 3 * u * t * t * heart.c2x + t * t * t * heart.endX;
            float y = u * u * u + 3 * u * u * t * heart.c1y + 3 * u * t * t * heart.c2y;
            // Opacity falls linearly with time: at t 0.5 alpha is 127.
            paint.setAlpha((int) (255 * u));
            // Scaling by size minus the bitmap's size keeps the picture inside the view at both
            // edges.
            canvas.drawBitmap(heart.bitmap, x * (w - heart.bitmap.getWidth()), y * (h - heart.bitmap.getHeight()), paint);
        }
        // Expired hearts are removed above, so redraws stop by themselves three seconds after the
        // last addHeart.
        if (!hearts.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
