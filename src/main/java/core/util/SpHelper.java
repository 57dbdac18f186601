/*
 * Wraps one private SharedPreferences file with typed reads that fall back to fixed defaults, and
 * writes that are committed with apply(). Every method reaches the file through prefs, so a null
 * Context anywhere means the application context from AppGlobals; the forms without a Context pass
 * null to get that. Objects are kept as JSON strings and parsed by GsonUtils on the way out.
 */
package core.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppGlobals;
import lib.util.rapid.GsonUtils;

/**
 * The app's key/value store: one SharedPreferences file. The forms without a Context use
 * AppGlobals' application context; get(key, type) reads a value stored as JSON.
 */
public final class SpHelper {

    private static SharedPreferences prefs(Context context) {
        // A null context is accepted here and swapped for the application context, so callers
        // without an Activity still reach the same file.
        Context ctx = context != null ? context : AppGlobals.getAppContext();
        // The file is named from the package name, so every Context of the app resolves to the
        // same file and writes from one screen are read by any other.
        return ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, the same as a stored empty value.
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after this call in the same process already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false here; getFlag reads the same key with true as the default.
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Like getBoolean, but true while nothing is stored under the key.
     */
    public static boolean getFlag(Context context, String key) {
        return prefs(context).getBoolean(key, true);
    }

    public static long getLong(Context context, String key) {
        // A missing key reads as 0.
        return prefs(context).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getString(String key) {
        return getString(null, key);
    }

    public static void put(String key, String value) {
        putString(null, key, value);
    }

    /**
     * The JSON stored under key, parsed as type; null when nothing (or no valid JSON) is stored.
     */
    public static <T> T get(String key, Class<T> type) {
        // A missing key gives an empty string from getString, which GsonUtils turns into null
        // before any parsing.
        return GsonUtils.fromJson(getString(key), type, key);
    }
}
