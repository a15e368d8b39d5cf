/*
 * The message notification channel (Android O and later) that NotificationFollowUtil posts to.
 */
package com.brasabex.androidv4.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class AVChatNotificationChannelCompat26 {
    public static final String NIM_CHANNEL_NAME = "Messages";
    /**
     * A single instance created eagerly; the class keeps no other state.
     */
    private static final AVChatNotificationChannelCompat26 INSTANCE = new AVChatNotificationChannelCompat26();

    public static AVChatNotificationChannelCompat26 getInstance() {
        return INSTANCE;
    }

    public String getNIMChannelId(Context context) {
        // The channel id is the package name plus ".message", so each package gets its own
        // channel.
        return context.getPackageName() + ".message";
    }

    public void createNIMMessageNotificationChannel(Context context) {
        // Notification channels exist only from API 26, so older versions return without doing
        // anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationChannel channel = new NotificationChannel(getNIMChannelId(context), NIM_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}
