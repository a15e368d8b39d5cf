// Stand-in for Matisse (fork; not served here): the members this app calls, with a small MediaStore image picker.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shows the image; saveBitmapToFile writes what the view shows (the centred square unless isSaveRectangle) as a JPEG. doubleClick toggles fit and fill. */
public class CropImageView extends ImageView {
    private OnBitmapSaveCompleteListener listener;

    public enum Style {
        RECTANGLE, CIRCLE
    }

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setFocusStyle(Style focusStyle) {
    }

    public void setCircleHint(boolean circleHint) {
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        this.listener = listener;
    }

    public void doubleClick(float x, float y) {
        setScaleType(getScaleType() == ScaleType.CENTER_CROP ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP);
    }

    public void saveBitmapToFile(File folder, int expectWidth, int expectHeight, boolean isSaveRectangle) {
        int side = Math.min(getWidth(), getHeight());
        Bitmap shown = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(shown));
        Bitmap crop = isSaveRectangle ? shown
                : Bitmap.createBitmap(shown, (getWidth() - side) / 2, (getHeight() - side) / 2, side, side);
        Bitmap out = expectWidth > 0 && expectHeight > 0 ? Bitmap.createScaledBitmap(crop, expectWidth, expectHeight, true) : crop;
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            folder.mkdirs();
            boolean ok;
            try (FileOutputStream stream = new FileOutputStream(file)) {
                ok = out.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            } catch (IOException e) {
                ok = false;
            }
            boolean saved = ok;
            main.post(() -> {
                if (listener == null) {
                    return;
                }
                if (saved) {
                    listener.onBitmapSaveSuccess(file);
                } else {
                    listener.onBitmapSaveError(file);
                }
            });
        }).start();
    }
}
