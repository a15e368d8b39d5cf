/*
 * An image span that draws its text centred over the picture (a level badge with its number).
 */
package app.io.vellenor.anim.view.htmltext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class TextImageSpan extends ImageSpan {
    /**
     * 0 keeps the size of the line's paint.
     */
    private float textSize;
    /**
     * Default 0 is transparent, so the text shows only once a colour is set.
     */
    private int textColor;
    private boolean fakeBoldText;

    public TextImageSpan(Drawable drawable) {
        super(drawable);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setFakeBoldText(boolean fakeBoldText) {
        this.fakeBoldText = fakeBoldText;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        // Centres the picture in the line: top 0, bottom 60 and a 40-px picture give 10.
        float transY = top + (bottom - top - d.getBounds().height()) / 2f;
        canvas.translate(x, transY);
        d.draw(canvas);
        // A copy, so size, colour and alignment changes do not leak into the paint for the rest of
        // the line.
        Paint textPaint = new Paint(paint);
        if (textSize > 0) {
            textPaint.setTextSize(textSize);
        }
        textPaint.setColor(textColor);
        textPaint.setFakeBoldText(fakeBoldText);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The baseline sits at half height minus the mean of ascent and descent: height 40, ascent
        // -30 and descent 8 give 31.
        canvas.drawText(text, start, end, d.getBounds().width() / 2f, d.getBounds().height() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
        canvas.restore();
    }
}
