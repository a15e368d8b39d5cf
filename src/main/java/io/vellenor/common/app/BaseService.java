/*
 * Service base that routes its two-argument registerReceiver calls through BaseApplication, so
 * they follow its permission and exported-flag rules.
 */
package io.vellenor.common.app;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

@SuppressWarnings("unused")
public abstract class BaseService extends Service {
	@Override
	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		return ((BaseApplication) this.getApplication()).registerReceiver(receiver, filter);
	}
}
