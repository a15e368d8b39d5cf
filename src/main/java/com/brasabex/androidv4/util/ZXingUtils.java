/*
 * Makes QR code bitmaps with ZXing.
 */
package com.brasabex.androidv4.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

public class ZXingUtils {
    public static Bitmap createQRImage(String text, int width, int height) {
        try {
            // The UTF-8 hint lets text outside ASCII be encoded; the matrix comes back at the
            // requested width and height.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "utf-8"));
            // Pixels are stored row by row: (x, y) sits at y * width + x, so (2, 1) in a 10-wide
            // image is index 12.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules are black and all others white, giving an opaque image.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // If encoding fails, for example because the text is too long for a QR code, the
            // result is null, so callers must check it.
            return null;
        }
    }
}
