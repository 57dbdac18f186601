/*
 * Groups three kinds of helpers. download enqueues an APK request with the system DownloadManager.
 * The file helpers test, name and empty paths. writeLog and logError pass messages to Logger, and
 * download reports its own failures through logError.
 */
package app.core2.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import app.util.Logger;

import java.io.File;

/**
 * Downloads (an update's APK through the system download manager, shown in the notification
 * bar), files on disk and the log lines that go with them.
 */
public final class ApkDownloader {

    public static void download(Context context, String url) {
        // For a null or empty URL, nothing is enqueued and nothing is logged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            String name = uri.getLastPathSegment();
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(AppExit.getAppName(context));
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file goes into the app's own external files directory, under its Download
            // folder.
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                    TextUtils.isEmpty(name) ? "update.apk" : name);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
        } catch (RuntimeException e) {
            logError("download failed: " + url + ", " + e);
        }
    }

    public static boolean isFileExists(String path) {
        // A null or empty path gives false without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * "https://cdn.example/a/b.png?x=1" gives "png"; no extension gives "".
     */
    public static String getExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static void clearDir(String path) {
        if (!TextUtils.isEmpty(path)) {
            clearDir(new File(path));
        }
    }

    /**
     * Empties a directory (the directory itself stays); a plain file is deleted.
     */
    public static void clearDir(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // listFiles gives null when the directory cannot be read; then nothing is removed.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Each child is emptied first. A directory child is cleared recursively and
                    // then, being empty, removed by delete. A plain child is already gone, so its
                    // second delete just returns false.
                    clearDir(child);
                    // Delete results are not checked; a child that cannot be removed stays, and
                    // the loop moves on.
                    child.delete();
                }
            }
        } else {
            // Reached for plain files, both at the top level and as children during recursion.
            file.delete();
        }
    }

    public static void writeLog(String message) {
        Logger.log(message);
    }

    public static void logError(String message) {
        Logger.error(message);
    }
}
