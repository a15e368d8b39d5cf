/*
 * A flat rounded progress bar: a grey track, the part done in the progress colour, and an
 * optional description drawn in the middle (the percentage when the description is empty).
 */
package com.brasabex.androidv4.widget.view.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class CustomProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * When this is zero or negative, no fill is drawn and the text shows 0%.
     */
    private int maxProgress = 100;
    private int curProgress;
    private int progressColor = Color.BLUE;
    private String progressDesc = "";

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setCurProgress(int curProgress) {
        // The value is clamped to [0, maxProgress] at call time; for example, 150 with a max of
        // 100 becomes 100. A later setMaxProgress does not re-clamp it.
        this.curProgress = Math.max(0, Math.min(curProgress, maxProgress));
        invalidate();
    }

    /**
     * This takes a colour resource id, not a colour int, and resolves it through ContextCompat.
     */
    public void setProgressColor(int colorRes) {
        this.progressColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setProgressDesc(String progressDesc) {
        this.progressDesc = progressDesc;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The minimum height is 16 dp. resolveSize keeps it under AT_MOST, capped by the spec
        // size, and uses the given size under EXACTLY. getDefaultSize gives the width the spec
        // size in both of those modes.
        int minHeight = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(minHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives round ends to both the track and the fill.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(0xFFE0E0E0);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (maxProgress > 0 && curProgress > 0) {
            // The rect is reused, and only its right edge moves. For example, a width of 300 at
            // 40/100 gives 120.
            rect.right = getWidth() * (float) curProgress / maxProgress;
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        // Integer division truncates the percentage, so 2 of 3 shows 66%.
        String text = TextUtils.isEmpty(progressDesc) ? (maxProgress > 0 ? curProgress * 100 / maxProgress : 0) + "%" : progressDesc;
        // Subtracting half of ascent + descent (ascent is negative) centres the glyphs on the mid
        // line.
        canvas.drawText(text, getWidth() / 2f, radius - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
