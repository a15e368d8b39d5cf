/*
 * One picture of a gift animation. It moves from an offset start to its target point (fractions of
 * the view) over its duration, decelerating, with its scale following the added scale controls.
 */
package app.io.vellenor.anim.kissgift;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class BSRPathPoint extends BSRPathBase {
    private Bitmap bitmap;
    /**
     * Chooses the unit of the start offset: the view's size once positionInScreen was called, else
     * the bitmap's own size.
     */
    private boolean inScreen;
    private float startX, startY, pointX, pointY;
    /**
     * The anchor inside the bitmap, as fractions of its size, that is placed on the moving point;
     * 0.5 and 0.5 centre it.
     */
    private float xPercent, yPercent;
    private float screenScale = 1f;
    private final List<Float> scales = new ArrayList<>();
    private final Paint paint = new Paint();
    private final Matrix matrix = new Matrix();

    public void setRes(Context context, int resId) {
        bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public void positionInScreen() {
        inScreen = true;
    }

    public void setPositionXPercent(float x) {
        startX = x;
    }

    public void setPositionYPercent(float y) {
        startY = y;
    }

    public void setPositionPoint(float x, float y) {
        pointX = x;
        pointY = y;
    }

    public void addScaleControl(float scale) {
        scales.add(scale);
    }

    public void setXPercent(float x) {
        xPercent = x;
    }

    public void setYPercent(float y) {
        yPercent = y;
    }

    public void adjustScaleInScreen(float scale) {
        screenScale = scale;
    }

    public void setAntiAlias(boolean antiAlias) {
        paint.setAntiAlias(antiAlias);
        paint.setFilterBitmap(antiAlias);
    }

    long getDuring() {
        return during;
    }

    void draw(Canvas canvas, long elapsed, int width, int height, int alpha) {
        if (bitmap == null || during <= 0) {
            return;
        }
        float t = Math.min(1f, (float) elapsed / during);
        // Decelerating curve: at t 0.5, move is 0.75, so three quarters of the way is covered in
        // half the time.
        float move = 1 - (1 - t) * (1 - t);
        float unitX = inScreen ? width : bitmap.getWidth();
        float unitY = inScreen ? height : bitmap.getHeight();
        // Example: width 1000, pointX 0.5, startX 0.2, in screen: x is 700 at the start and 500
        // once t reaches 1.
        float x = pointX * width + startX * unitX * (1 - move);
        float y = pointY * height + startY * unitY * (1 - move);
        // At scale control 1 the bitmap spans width times screenScale: a 200-px bitmap in a
        // 1000-px view with screenScale 0.3 gets 1.5.
        float scale = width * screenScale / bitmap.getWidth() * scaleAt(t);
        // Shift by the anchor first, then scale, then move, so the anchor lands on (x, y) whatever
        // the scale.
        matrix.setTranslate(-xPercent * bitmap.getWidth(), -yPercent * bitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate(x, y);
        paint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    private float scaleAt(float t) {
        if (scales.isEmpty()) {
            return 1f;
        }
        if (scales.size() == 1) {
            return scales.get(0);
        }
        // Controls are spread evenly over t: with 0.5, 1, 0.8, t 0.25 gives 0.75; the min keeps i
        // + 1 in range at t 1, which returns 0.8.
        float pos = t * (scales.size() - 1);
        int i = Math.min((int) pos, scales.size() - 2);
        return scales.get(i) + (scales.get(i + 1) - scales.get(i)) * (pos - i);
    }
}
