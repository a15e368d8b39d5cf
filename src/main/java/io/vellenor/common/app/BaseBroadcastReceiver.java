/*
 * Base receiver that gates broadcasts on a signed-in user. When checkUser fails, onReceive logs
 * the action and sets it to an empty string, so code reading the action after super.onReceive sees
 * "".
 */
package io.vellenor.common.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.vellenor.common.log.Logger;
import io.vellenor.common.util.Util;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = BaseBroadcastReceiver.class.getName();

    protected boolean checkUser(Context context, Intent intent) {
        // Expects the application context to be a BaseApplication; a null or empty user id fails
        // the check.
        String userId = ((BaseApplication)context.getApplicationContext()).getUserId_2();
        return !Util.isNullOrEmpty(userId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!checkUser(context, intent)) {
            String message = intent.getAction();

            // 将Intent的Action置为空字符串，放弃处理此指令
            intent.setAction("");
            Logger.i(TAG, "Check user is false, BroadcastReceiver's action: " + message);
        }
    }
}
