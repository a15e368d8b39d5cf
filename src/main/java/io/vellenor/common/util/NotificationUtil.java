/*
 * Keeps a process-wide list of notification ids passed to setNoticeId, so that cancelMessage can
 * later cancel each one through the system NotificationManager.
 */
package io.vellenor.common.util;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;

public class NotificationUtil {

    public static ArrayList<Integer> list = new ArrayList<>();

    /**
     * 取消所有通知
     */
    public static void cancelMessage(Context context) {

        // The list is never cleared, so ids stay recorded after cancelling and repeated calls
        // cancel them again; duplicate ids are kept too.
        for (int i = 0; i < list.size(); i++) {
            cancel(context, list.get(i));
        }
    }

    /**
     * 记录id
     */
    public static void setNoticeId(int id) {
        list.add(id);
    }

    /**
     * 取消通知
     */
    public static void cancel(Context context, int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);//清除 id
    }
}
