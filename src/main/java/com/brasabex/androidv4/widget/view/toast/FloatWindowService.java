/*
 * Start-only service that shows one animated toast in its own window so it can appear outside the
 * app's screens. Each start reads the message, timing, colors and position from the intent extras,
 * inflates the toast view and wraps it in a tagged full-width frame. It adds that frame to the
 * window manager and then stops itself.
 */
package com.brasabex.androidv4.widget.view.toast;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.brasabex.androidv4.R;

/**
 * Toast展示可以弹出到应用之外的区域
 */
public class FloatWindowService extends Service {
    public FloatWindowService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long delay = intent.getLongExtra("delay", 0);
        long time = intent.getLongExtra("time", 0);
        // A missing color extra reads as 0, which below means the layout's own color is kept.
        int backgroundColor = intent.getIntExtra("backgroundColor", 0);
        int textColor = intent.getIntExtra("textColor", 0);
        Toast.Position position = (Toast.Position) intent.getSerializableExtra("position");
        String content = intent.getStringExtra("message");
        final WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // A toast-type window that never takes focus and, being not touch-modal, lets touches
        // outside it reach the windows behind.
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Only BOTTOM anchors to the bottom; TOP or a missing position extra (null) anchors to the
        // top.
        layoutParams.gravity = position == Toast.Position.BOTTOM ? Gravity.BOTTOM
                : Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The root of anim_toast_message must be a Toast, or this cast fails.
        Toast anim = (Toast) LayoutInflater.from(this).inflate(
                R.layout.anim_toast_message, null);
        anim.setText(content);
        anim.setPosition(position);
        anim.setTime(time);
        anim.show(delay);
        if (backgroundColor != 0)
            anim.setBackground(backgroundColor);
        if (textColor != 0) {
            anim.setTextColor(textColor);
        }

        FrameLayout parent = new FrameLayout(this);
        parent.setTag("service_parent");
        parent.addView(anim);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.setLayoutParams(params);
        windowManager.addView(parent, layoutParams);
        // The service ends right after adding the window, and START_NOT_STICKY keeps it from being
        // recreated if its process is killed.
        stopSelf();
        return START_NOT_STICKY;
    }
}
