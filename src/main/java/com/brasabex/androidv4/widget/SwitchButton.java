/*
 * An on/off switch drawn on a Canvas: a rounded track with a round thumb. A tap first runs the
 * click listener, which may read the state still unchanged through readSwitchButtonState(), then
 * flips the switch. setOn sets the state without a click.
 */
package com.brasabex.androidv4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SwitchButton extends View {

    /** A click listener without the view argument. */
    public interface OnClickListener extends View.OnClickListener {
        void onClick();

        @Override
        default void onClick(View v) {
            onClick();
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean isOn;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOn(boolean on) {
        isOn = on;
        invalidate();
    }

    public boolean readSwitchButtonState() {
        return isOn;
    }

    public void writeSwitchButtonState(boolean on) {
        setOn(on);
    }

    /** Takes no-argument lambdas; varargs so Kotlin's plain lambdas still pick View's method. */
    public void setOnClickListener(OnClickListener... listeners) {
        super.setOnClickListener(v -> {
            for (OnClickListener listener : listeners) {
                listener.onClick();
            }
        });
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        setOn(!isOn);
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float r = h / 2;
        rect.set(0, 0, getWidth(), h);
        paint.setColor(isOn ? 0xFFF26721 : 0xFFCCCCCC);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(isOn ? getWidth() - r : r, r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
