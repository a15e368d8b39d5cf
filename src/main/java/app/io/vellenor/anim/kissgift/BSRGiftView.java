/*
 * Draws a set of path points from the moment they are added, fading them all out once the longest
 * has passed the alpha trigger (a fraction of its duration).
 */
package app.io.vellenor.anim.kissgift;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BSRGiftView extends View {
    private final List<BSRPathPoint> points = new ArrayList<>();
    private float alphaTrigger = 1f;
    private long startTime;
    private long total;

    public BSRGiftView(Context context) {
        super(context);
    }

    public void setAlphaTrigger(float alphaTrigger) {
        this.alphaTrigger = alphaTrigger;
    }

    public void addBSRPathPoints(List<BSRPathPoint> list) {
        points.addAll(list);
        for (BSRPathPoint point : list) {
            total = Math.max(total, point.getDuring());
        }
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (points.isEmpty() || total <= 0) {
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - startTime;
        float progress = Math.min(1f, (float) elapsed / total);
        int alpha = progress <= alphaTrigger ? 255 : (int) (255 * (1 - progress) / (1 - alphaTrigger));
        for (BSRPathPoint point : points) {
            point.draw(canvas, elapsed, getWidth(), getHeight(), alpha);
        }
        if (progress < 1f) {
            postInvalidateOnAnimation();
        }
    }
}
