/*
 * Paths of the app's private folders, built from the files and cache directories of the context.
 */
package app.core2.util;

import android.content.Context;

import app.core.AppGlobals;

import java.io.File;

/**
 * The app's own folders, under its private files directory; each is created when asked for.
 */
public final class StorageUtils {

    public static String getDir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            // A failed mkdirs is not checked; the path is returned either way.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The image cache folder (Glide's disk cache).
     */
    public static String getCacheName() {
        // Lives under the cache directory, which the system may clear, and is not created here.
        return new File(AppGlobals.getAppContext().getCacheDir(), "image_cache").getAbsolutePath();
    }
}
