// Stand-in for MobSDK (not served here): keeps the application context; no Mob service.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static Context context;

    public static void init(Context ctx, String appKey, String appSecret) {
        context = ctx.getApplicationContext();
    }

    public static void submitPolicyGrantResult(boolean granted) {
    }

    public static Context getContext() {
        return context;
    }
}
