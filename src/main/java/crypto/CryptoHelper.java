/*
 * Stores and reads plain strings through SpHelper's forms without a Context, so they land in the
 * app's one preferences file. A key that was never stored reads back as an empty string.
 */
package crypto;

import core.util.SpHelper;

/**
 * Keeps key → value pairs in the app's preferences (e.g. a downloaded image's local path under
 * md5(url + watermark)); read(key) reads the value back. No cipher is applied.
 */
public final class CryptoHelper {

    public static void store(String key, String value) {
        SpHelper.put(key, value);
    }

    public static String read(String key) {
        return SpHelper.getString(key);
    }
}
