/*
 * The A–Z (+#) letter strip beside the country list. Touching or sliding over it reports the
 * letter under the finger and shows it in the optional overlay TextView while the finger is down.
 */
package com.brasabex.androidv4.widget.view.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * There are 27 entries, drawn from top to bottom in this order. Touch positions map onto the
     * same indices.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the index of the highlighted letter, or −1 when no finger is down.
     */
    private int choose = -1;
    private TextView mTextDialog;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal cell; with a height of 540 px, each cell is 20 px.
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xFFF26721 : 0xFF929292);
            // The text baseline is shifted so each glyph sits centred in its cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Example: with a height of 540, y = 45 gives 2.25, which becomes index 2, "C". The cast
        // truncates toward zero, so y = −10 gives −0.5 and becomes 0, "A". Index 27 below the
        // bottom fails the range check.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Release or cancel clears the highlight and hides the overlay. The listener is not called
        // for this.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (mTextDialog != null) mTextDialog.setVisibility(INVISIBLE);
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (listener != null) listener.onTouchingLetterChanged(LETTERS[index]);
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[index]);
                mTextDialog.setVisibility(VISIBLE);
            }
        }
        invalidate();
        // Returning true here takes the whole gesture, so onTouchEvent is never reached.
        return true;
    }
}
