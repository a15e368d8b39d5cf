/*
 * A six-box code field: an EditText that draws one box per character instead of its own
 * background and caret. The listener hears whether every box is filled after each change, and
 * the full text once it is.
 */
package com.brasabex.androidv4.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class FillBlankView extends AppCompatEditText {

    public interface OnTextMatchedListener {
        void matched(boolean isMatched, String text);

        void textFillChange(boolean isFill);
    }

    /**
     * Shared with InviteEditView, whose boxes and completion check use the same count.
     */
    protected static final int BLANK_COUNT = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnTextMatchedListener listener;

    public FillBlankView(Context context) {
        this(context, null);
    }

    public FillBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The background, caret and text colour are cleared so only the boxes drawn in onDraw
        // show; the characters are drawn there in white.
        setBackground(null);
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps input at one character per box.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(BLANK_COUNT)});
        boxPaint.setStyle(Paint.Style.STROKE);
        // Box outlines are 1 dp thick.
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setOnTextMatchedListener(OnTextMatchedListener listener) {
        this.listener = listener;
    }

    public String getAllText() {
        return getText() == null ? "" : getText().toString();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The listener may be null while the text changes before one is set.
        if (listener == null) return;
        boolean isFill = text.length() == BLANK_COUNT;
        // Called on every change, typing or deleting, with whether all boxes are now filled.
        listener.textFillChange(isFill);
        // Called on every change that leaves the field full, always with true.
        if (isFill) listener.matched(true, text.toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getResources().getDisplayMetrics().density * 6;
        // Boxes are square: the smaller of the height less 2 px and an equal share of the width
        // after the gaps. Width 330 px at density 2 gives gaps of 12 px and (330 − 60) / 6 = 45 px
        // boxes, if the height is at least 47 px.
        float size = Math.min(getHeight() - 2, (getWidth() - gap * (BLANK_COUNT - 1)) / BLANK_COUNT);
        float top = (getHeight() - size) / 2;
        String text = getAllText();
        Paint textPaint = getPaint();
        // The TextView's own paint is borrowed; its transparent colour is put back at the end so
        // the field's own text stays hidden.
        int textColor = textPaint.getColor();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < BLANK_COUNT; i++) {
            float left = i * (size + gap);
            rect.set(left, top, left + size, top + size);
            // The box for the next character is highlighted; once all six are filled there is no
            // box at that index, so none is.
            boxPaint.setColor(i == text.length() ? 0xFFF26721 : 0xFF929292);
            canvas.drawRect(rect, boxPaint);
            if (i < text.length()) {
                // Each character is centred in its box; subtracting half of descent plus ascent
                // moves the baseline so the glyphs sit in the vertical middle.
                canvas.drawText(text.substring(i, i + 1), rect.centerX(),
                        rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            }
        }
        textPaint.setColor(textColor);
    }
}
