/*
 * Floating likes: each startDiverges(obj) asks the provider for the picture of obj and sends it
 * from the bottom centre along a random curve to the end point, fading out on the way.
 */
package com.brasabex.androidv4.widget.view.anim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Each call to startDiverges adds one bitmap to the flight list, and onDraw moves every bitmap one
 * frame along its curve. The view keeps redrawing until the list is empty.
 */
public class DivergeView extends View {

    /**
     * The provider returns the bitmap for the object passed to startDiverges. If it returns null,
     * nothing is launched.
     */
    public interface DivergeViewProvider {
        Bitmap getBitmap(Object obj);
    }

    /**
     * Each item lives 3000 ms of uptime. The elapsed time divided by this value gives t, which
     * runs from 0 to 1.
     */
    private static final long DURATION = 3000;
    /**
     * Items are added by startDiverges and dropped by onDraw once their t reaches 1.
     */
    private final List<Item> items = new ArrayList<>();
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private DivergeViewProvider provider;
    /**
     * This point is in view coordinates. startDiverges does nothing while it is null, so it must
     * be set first.
     */
    private PointF endPoint;

    /**
     * An Item holds its launch uptime and the two control points of its cubic Bézier curve.
     */
    private static class Item {
        Bitmap bitmap;
        long start;
        PointF c1;
        PointF c2;
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        this.provider = provider;
    }

    public void startDiverges(Object obj) {
        if (provider == null || endPoint == null) return;
        Bitmap bitmap = provider.getBitmap(obj);
        if (bitmap == null) return;
        Item item = new Item();
        item.bitmap = bitmap;
        item.start = SystemClock.uptimeMillis();
        int w = getWidth();
        int h = getHeight();
        // The view size is read at launch time. c1 can fall anywhere across the width, between 50%
        // and 80% of the height. c2 falls in the top 40%. With h = 1000, c1.y lies in [500, 800)
        // and c2.y in [0, 400). Before layout, w and h are 0, so both points collapse to the
        // origin.
        item.c1 = new PointF(random.nextFloat() * w, h * (0.5f + random.nextFloat() * 0.3f));
        item.c2 = new PointF(random.nextFloat() * w, h * random.nextFloat() * 0.4f);
        items.add(item);
        // This invalidate starts the frame loop, and the end of onDraw keeps it going.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        float sx = getWidth() / 2f;
        float sy = getHeight();
        for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
            Item item = it.next();
            // Example: 1500 ms after launch, t = 1500 / 3000 = 0.5.
            float t = (float) (now - item.start) / DURATION;
            if (t >= 1f) {
                it.remove();
                continue;
            }
            float u = 1 - t;
            // This is the cubic Bézier from the bottom centre (sx, sy) through c1 and c2 to
            // endPoint. At t = 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125.
            float x = u * u * u * sx + 3 * u * u * t * item.c1.x + 3 * u * t * t * item.c2.x + t * t * t * endPoint.x;
            float y = u * u * u * sy + 3 * u * u * t * item.c1.y + 3 * u * t * t * item.c2.y + t * t * t * endPoint.y;
            // Alpha falls linearly with 1 − t, so at t = 0.5 it is 127.
            paint.setAlpha((int) (255 * u));
            // Each bitmap is placed so that its bottom centre sits on the curve point.
            canvas.drawBitmap(item.bitmap, x - item.bitmap.getWidth() / 2f, y - item.bitmap.getHeight(), paint);
        }
        // The next frame is requested only while items remain, so the loop stops after the last
        // item expires.
        if (!items.isEmpty()) postInvalidateOnAnimation();
    }
}
