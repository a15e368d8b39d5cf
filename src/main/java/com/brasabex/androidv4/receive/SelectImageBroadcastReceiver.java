/*
 * A broadcast receiver whose onReceive takes no action on any intent.
 */
package com.brasabex.androidv4.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SelectImageBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
