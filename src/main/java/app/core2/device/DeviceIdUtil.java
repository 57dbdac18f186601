/*
 * Supplies device identifiers from the Android settings provider and the build info; the user id
 * is the same value as the device id.
 */
package app.core2.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Identifiers of this device.
 */
public final class DeviceIdUtil {

    /**
     * The Android ID.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The settings provider can return null; "" is returned instead, so callers need no null
        // check.
        return androidId == null ? "" : androidId;
    }

    /**
     * The device's user id for ad requests and reports.
     */
    public static String getUserId(Context context) {
        return getDeviceId(context);
    }

    /**
     * The device model, e.g. "Pixel 4".
     */
    public static String getPhoneType(Context context) {
        // Taken from the static Build.MODEL, so the result is the same for every context.
        return Build.MODEL;
    }
}
