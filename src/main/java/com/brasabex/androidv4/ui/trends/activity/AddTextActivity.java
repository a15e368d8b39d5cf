/*
 * Shows the picture from the "camera_path" extra full screen and opens AddTextDialog over it. When
 * text comes back, drawText renders it on a mutable copy using the field's colour and horizontal
 * alignment, centres it vertically and writes a JPEG to the cache directory. That path returns as
 * "mPath" with RESULT_OK, and every outcome finishes the activity.
 */
package com.brasabex.androidv4.ui.trends.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;
import android.widget.ImageView;

import com.brasabex.androidv4.widget.dialog.AddTextDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import vellenor.lib.baseUI.AbsBaseActivity;

/**
 * Writes text onto the picture at "camera_path": the text dialog opens over the picture, and the
 * result is a new JPEG whose path goes back as "mPath". Empty text returns nothing.
 */
public class AddTextActivity extends AbsBaseActivity {
    private ImageView imageView;
    private Bitmap bitmap;

    @Override
    protected boolean isCustomBar() {
        return false;
    }

    @Override
    protected void initViewBind() {
        imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        setContentView(imageView);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // decodeFile gives null for a missing or unreadable file, and the dialog callback then
        // finishes without a result.
        bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("camera_path"));
        imageView.setImageBitmap(bitmap);
        AddTextDialog dialog = new AddTextDialog(this, Color.WHITE);
        dialog.setAddTextLisener((txtContent, et_add) -> {
            // setResult is not called here, so the caller receives RESULT_CANCELED.
            if (txtContent.isEmpty() || bitmap == null) {
                finish();
                return;
            }
            String path = drawText(txtContent, et_add.getCurrentTextColor(), et_add.getGravity());
            if (path != null) {
                setResult(RESULT_OK, new Intent().putExtra("mPath", path));
            }
            finish();
        });
        dialog.show();
    }

    private String drawText(String text, int color, int gravity) {
        // A Canvas only draws into a mutable bitmap, so a mutable ARGB_8888 copy is made and the
        // decoded original stays untouched.
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // Sizes scale with the picture: a 1080 px wide image gets 72 px text, 54 px side margins
        // and a 972 px wrap width.
        paint.setTextSize(out.getWidth() / 15f);
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        // Left or start maps to normal, right or end to opposite, and anything else, centre
        // included, to centred.
        Layout.Alignment alignment = horizontal == Gravity.LEFT || horizontal == Gravity.START ? Layout.Alignment.ALIGN_NORMAL
                : horizontal == Gravity.RIGHT || horizontal == Gravity.END ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
        int margin = out.getWidth() / 20;
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, out.getWidth() - 2 * margin)
                .setAlignment(alignment).build();
        // Shifts right by one margin and down so the wrapped block sits in the vertical middle.
        canvas.translate(margin, (out.getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        // The timestamped name keeps successive edits from overwriting each other.
        File file = new File(getCacheDir(), "addtext_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure null comes back, and the activity finishes with no result.
            return null;
        }
    }
}
