/*
 * Returns the ANDROID_ID value from Settings.Secure; the lint suppression covers its
 * hardware-identifier warning.
 */
package vellenor.lib.utils.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public class DeviceIDUtils {
    /**
     * 设备标识：ANDROID_ID
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
