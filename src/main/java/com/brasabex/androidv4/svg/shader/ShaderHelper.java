package com.brasabex.androidv4.svg.shader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Paints the image, scaled to fill the view (centre crop), inside the shape a subclass draws. */
public abstract class ShaderHelper {
    protected final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int viewWidth;
    protected int viewHeight;
    private Bitmap bitmap;

    public abstract void init(Context context);

    /** Draws the shape with the image paint. */
    protected abstract void draw(Canvas canvas, Paint imagePaint);

    /** The view size changed: rebuild the shape for it. */
    protected abstract void calculate(int viewWidth, int viewHeight);

    public void onSizeChanged(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        calculate(width, height);
        updateShader();
    }

    public void onImageDrawableReset(Drawable drawable) {
        bitmap = toBitmap(drawable);
        imagePaint.setShader(bitmap == null ? null : new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        updateShader();
    }

    public boolean onDraw(Canvas canvas) {
        if (imagePaint.getShader() == null || viewWidth == 0 || viewHeight == 0) {
            return false;
        }
        draw(canvas, imagePaint);
        return true;
    }

    private void updateShader() {
        if (bitmap == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float scale = Math.max((float) viewWidth / bitmap.getWidth(), (float) viewHeight / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - bitmap.getWidth() * scale) / 2f, (viewHeight - bitmap.getHeight() * scale) / 2f);
        imagePaint.getShader().setLocalMatrix(matrix);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
