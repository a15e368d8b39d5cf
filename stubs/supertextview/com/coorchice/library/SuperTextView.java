// Stand-in for SuperTextView (not served here): the members this app calls.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float corner;
    private int solid;
    private float strokeWidth;
    private int strokeColor;
    private boolean shaderEnable;
    private int shaderStartColor;
    private int shaderEndColor;
    private ShaderMode shaderMode = ShaderMode.TOP_TO_BOTTOM;
    private boolean textShaderEnable;
    private int textShaderStartColor;
    private int textShaderEndColor;
    private ShaderMode textShaderMode = ShaderMode.TOP_TO_BOTTOM;
    private boolean strokeShaderEnable;
    private int strokeShaderStartColor;
    private int strokeShaderEndColor;
    private ShaderMode strokeShaderMode = ShaderMode.TOP_TO_BOTTOM;

    public SuperTextView(Context context) {
        super(context);
    }

    /**
     * Only TextView's own XML attributes take effect here; the library also reads its corner,
     * solid, stroke and shader attributes from XML, which stay zero or off in this stub.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Shader gradient(ShaderMode mode, int startColor, int endColor) {
        boolean horizontal = mode == ShaderMode.LEFT_TO_RIGHT;
        return new LinearGradient(0, 0, horizontal ? getWidth() : 0, horizontal ? 0 : getHeight(),
                startColor, endColor, Shader.TileMode.CLAMP);
    }

    /**
     * Every corner gets the same radius here, whereas the library can round only chosen corners.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(shaderEnable ? gradient(shaderMode, shaderStartColor, shaderEndColor) : null);
        // A shader is drawn through the paint's alpha: opaque, or the gradient wouldn't show.
        mPaint.setColor(shaderEnable ? Color.BLACK : solid);
        canvas.drawRoundRect(mRect, corner, corner, mPaint);
        if (strokeWidth > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setShader(strokeShaderEnable ? gradient(strokeShaderMode, strokeShaderStartColor, strokeShaderEndColor) : null);
            mPaint.setColor(strokeColor);
            canvas.drawRoundRect(mRect, corner, corner, mPaint);
        }
        getPaint().setShader(textShaderEnable ? gradient(textShaderMode, textShaderStartColor, textShaderEndColor) : null);
        super.onDraw(canvas);
    }

    public SuperTextView setCorner(float corner) {
        this.corner = corner;
        invalidate();
        return this;
    }

    public SuperTextView setSolid(int solid) {
        this.solid = solid;
        invalidate();
        return this;
    }

    public SuperTextView setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
        return this;
    }

    public SuperTextView setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
        return this;
    }

    public SuperTextView setShaderEnable(boolean shaderEnable) {
        this.shaderEnable = shaderEnable;
        invalidate();
        return this;
    }

    public SuperTextView setShaderStartColor(int shaderStartColor) {
        this.shaderStartColor = shaderStartColor;
        invalidate();
        return this;
    }

    public SuperTextView setShaderEndColor(int shaderEndColor) {
        this.shaderEndColor = shaderEndColor;
        invalidate();
        return this;
    }

    public SuperTextView setShaderMode(ShaderMode shaderMode) {
        this.shaderMode = shaderMode;
        invalidate();
        return this;
    }

    public boolean isTextShaderEnable() {
        return textShaderEnable;
    }

    public SuperTextView setTextShaderEnable(boolean textShaderEnable) {
        this.textShaderEnable = textShaderEnable;
        invalidate();
        return this;
    }

    public SuperTextView setTextShaderStartColor(int textShaderStartColor) {
        this.textShaderStartColor = textShaderStartColor;
        invalidate();
        return this;
    }

    public SuperTextView setTextShaderEndColor(int textShaderEndColor) {
        this.textShaderEndColor = textShaderEndColor;
        invalidate();
        return this;
    }

    public SuperTextView setTextShaderMode(ShaderMode textShaderMode) {
        this.textShaderMode = textShaderMode;
        invalidate();
        return this;
    }

    public SuperTextView setStrokeShaderEnable(boolean strokeShaderEnable) {
        this.strokeShaderEnable = strokeShaderEnable;
        invalidate();
        return this;
    }

    public SuperTextView setStrokeShaderStartColor(int strokeShaderStartColor) {
        this.strokeShaderStartColor = strokeShaderStartColor;
        invalidate();
        return this;
    }

    public SuperTextView setStrokeShaderEndColor(int strokeShaderEndColor) {
        this.strokeShaderEndColor = strokeShaderEndColor;
        invalidate();
        return this;
    }

    public SuperTextView setStrokeShaderMode(ShaderMode strokeShaderMode) {
        this.strokeShaderMode = strokeShaderMode;
        invalidate();
        return this;
    }

    /**
     * Only two gradient directions exist in this stub; the library also offers the reversed
     * bottom-to-top and right-to-left modes.
     */
    public enum ShaderMode {
        TOP_TO_BOTTOM, LEFT_TO_RIGHT
    }
}
