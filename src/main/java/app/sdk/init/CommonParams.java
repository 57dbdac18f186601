/*
 * Shared device state for requests and reports: init writes the device id as the device token into
 * AppPrefs and records OAID as unsupported; the initialized flag is not touched here.
 */
package app.sdk.init;

import android.content.Context;

import app.common.AppPrefs;
import app.core2.device.DeviceIdUtil;

/**
 * Device parameters shared by requests and reports.
 */
public class CommonParams {
    /**
     * Set once the one-key login has been preloaded (UserInfoCallback).
     */
    public static boolean initialized;

    /**
     * Stores the device token; no OAID provider is present, so OAID is marked unsupported.
     */
    public static void init(Context context) {
        AppPrefs.setDeviceToken(context, DeviceIdUtil.getDeviceId(context));
        AppPrefs.setOaidSupported(context, false);
    }
}
