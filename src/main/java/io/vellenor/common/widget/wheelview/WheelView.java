/*
 * Draws a vertical picker from an ArrayWheelAdapter. Drags go straight into moveBy and flings into
 * the Scroller; computeScroll replays the Scroller into moveBy and snaps to the nearest row once
 * the finger is up. currentItem and offset together form the position, and onDraw paints rows
 * around currentItem shifted by offset.
 */
package io.vellenor.common.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.vellenor.common.widget.wheelview.adapter.ArrayWheelAdapter;

/**
 * 滚轮选择器：中间两条线之间为当前项，拖动或快速滑动切换，停下时对齐到最近的一项
 */
public class WheelView extends View {
    /**
     * Five rows fit in the measured height; onDraw also paints one row past each edge.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final int itemHeight;
    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    private boolean cyclic;
    /**
     * True from the first touch until computeScroll settles; it gates computeScroll and the start
     * and finish callbacks.
     */
    private boolean scrolling;
    /**
     * True between a down and its up or cancel, so snapping waits while the finger is down.
     */
    private boolean touching;
    /**
     * 内容相对当前项的偏移（像素），向下为正
     */
    private float offset;
    private int lastScrollerY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        // Row height is 2.4 text heights, truncated: 18sp at a scaled density of 3 is 54 px,
        // giving 129 px.
        itemHeight = (int) (textPaint.getTextSize() * 2.4f);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops any fling or snap in progress so the finger takes over from the current
                // position.
                scroller.forceFinished(true);
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener l : scrollingListeners) l.onScrollingStarted(WheelView.this);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is old minus new, positive when the finger moves up; negating it makes
                // the content follow the finger.
                moveBy(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollerY = 0;
                // Each fling starts at 0 with huge bounds, so friction ends it; moveBy stops it
                // early at a non-cyclic end.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                return true;
            }
        });
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        offset = 0;
        // With an empty adapter, min(i, -1) is -1, which is raised to 0; requestLayout follows
        // because width depends on item text.
        currentItem = Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1));
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItemsCount()) return;
        currentItem = index;
        offset = 0;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * @param colorRes 颜色资源 id
     */
    public void setLineColor(int colorRes) {
        linePaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    /**
     * 偏移满一项时换当前项；不循环时在首尾项停住
     */
    private void moveBy(float delta) {
        int n = adapter == null ? 0 : adapter.getItemsCount();
        if (n == 0) return;
        offset += delta;
        // Whole rows crossed, truncated toward zero. With rows of 100, item 3 and offset 250,
        // count is 2, pos is 1 and offset is 50.
        int count = (int) (offset / itemHeight);
        int pos = currentItem - count;
        if (cyclic) {
            // Wraps both ways: with 5 items, pos -1 becomes 4.
            pos = (pos % n + n) % n;
        } else if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= n) {
            count = currentItem - n + 1;
            pos = n - 1;
        }
        offset -= count * itemHeight;
        // Pulling past either end is cancelled: at item 1, a pull of 250 ends at item 0 with
        // offset 0.
        if (!cyclic && (pos == 0 && offset > 0 || pos == n - 1 && offset < 0)) {
            offset = 0;
            scroller.forceFinished(true);
        }
        currentItem = pos;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Stops a scrolling parent from taking over the vertical drag.
        if (action == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        gestureDetector.onTouchEvent(event);
        invalidate();
        return true;
    }

    @Override
    public void computeScroll() {
        if (!scrolling) return;
        if (scroller.computeScrollOffset()) {
            moveBy(scroller.getCurrY() - lastScrollerY);
            lastScrollerY = scroller.getCurrY();
        } else if (touching) {
            return;
        } else if (Math.abs(offset) >= 1) {
            offset = Math.round(offset);
            // Rounding first makes the integer scroll land exactly on the target. With rows of
            // 100, an offset of 62 scrolls +38 into the next row, and an offset of 30 scrolls back
            // -30.
            float target = Math.abs(offset) > itemHeight / 2f ? Math.signum(offset) * itemHeight : 0;
            lastScrollerY = 0;
            scroller.startScroll(0, 0, 0, Math.round(target - offset), 300);
        } else {
            // Less than one pixel off counts as settled: offset is zeroed, scrolling is cleared
            // and the listeners are told once.
            offset = 0;
            scrolling = false;
            for (OnWheelScrollListener l : scrollingListeners) l.onScrollingFinished(this);
        }
        postInvalidateOnAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; adapter != null && i < adapter.getItemsCount(); i++) {
            textWidth = Math.max(textWidth, textPaint.measureText(adapter.getItemText(i).toString()));
        }
        // Width is the widest item text plus one row height on each side, and height is five rows,
        // both bounded by the parent's spec.
        setMeasuredDimension(resolveSize((int) textWidth + 2 * itemHeight, widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int n = adapter == null ? 0 : adapter.getItemsCount();
        if (n == 0) return;
        textPaint.setColor(adapter.getTextColor());
        // Base alpha comes from the adapter colour and is read before the loop, since setAlpha
        // below changes it.
        int alpha = textPaint.getAlpha();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % n + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            // Fades with distance from the centre, floored at 0.15. With the centre at 250 and
            // rows of 100, row 2 at offset 0 gives 1 - 200/250 = 0.2.
            textPaint.setAlpha((int) (alpha * Math.max(0.15f, 1 - Math.abs(y - centerY) / centerY)));
            CharSequence text = adapter.getItemText(index);
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, y + baseline, textPaint);
        }
    }
}
