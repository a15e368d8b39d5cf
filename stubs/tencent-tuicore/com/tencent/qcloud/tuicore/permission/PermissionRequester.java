// Stand-in for Tencent TUICore (not served here): login state, toasts and permission checks without the IM server.
package com.tencent.qcloud.tuicore.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.tencent.qcloud.tuicore.TUILogin;

/** Checks TUICore's named permissions; other names are Android permissions. */
public final class PermissionRequester {
    private static final String OVERLAY = "PermissionOverlayWindows";
    private static final String BACKGROUND_START = "PermissionStartActivityFromBackground";

    private final String[] permissions;

    private PermissionRequester(String[] permissions) {
        this.permissions = permissions;
    }

    public static PermissionRequester newInstance(String... permissions) {
        return new PermissionRequester(permissions);
    }

    public boolean has() {
        Context context = TUILogin.getAppContext();
        for (String permission : permissions) {
            if (OVERLAY.equals(permission)) {
                if (!Settings.canDrawOverlays(context)) return false;
            } else if (!BACKGROUND_START.equals(permission)
                    && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Only the overlay permission is requested here, through its settings screen. */
    public void request() {
        Context context = TUILogin.getAppContext();
        for (String permission : permissions) {
            if (OVERLAY.equals(permission) && !Settings.canDrawOverlays(context)) {
                context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
