/*
 * Groups static push-channel helpers that take an Android Context and a channel, alias or account;
 * the two-argument subscribeYunBa passes a null result callback to the three-argument form.
 */
package com.brasabex.androidv4.util;

import android.content.Context;

/*
 * 云巴推送
 */
public class YunBaUtil {
    private static final String TAG = "YunBaUtil";

    public static void subscribeYunBa(Context context, String channel) {
        // A null Action.One stands for a caller that needs no Boolean outcome.
        subscribeYunBa(context, channel, null);
    }

    public static void subscribeYunBa(Context context, String channel, final Action.One<Boolean> result) {

    }

    // 解绑频道
    public static void unSubscribe(Context context, String channel) {

    }

    public static void unSubscribeAll(final Context context) {

    }

    public static void setAlias(Context context, String alias) {

    }

    public static void publish(Context context, String channel, String json) {
    }

    public static void publishToAlias(Context context, String account, String json) {
    }
}
