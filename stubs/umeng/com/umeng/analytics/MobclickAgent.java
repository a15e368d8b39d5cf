// Stand-in for the Umeng SDK (not served here): analytics that send nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {
    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }
}
