/*
 * Exit handling and installed-package queries. exit marks the process as exiting, finishes every
 * activity ActivityStack tracks, then finishes the caller's own. The other methods read the
 * package manager and fall back to 0 or null when the package lookup fails.
 */
package app.core2.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.core.ActivityStack;
import app.util.Logger;

/**
 * Leaving the app, and facts about the installed app.
 */
public final class AppExit {
    /**
     * Set by exit and read through isExiting; nothing in this class clears it.
     */
    private static boolean exiting;

    public static boolean isExiting() {
        return exiting;
    }

    /**
     * Finishes every activity the stack holds, then the given one.
     */
    public static void exit(Activity activity) {
        // Set before any finish call, so code that runs while the activities close already sees
        // isExiting as true.
        exiting = true;
        ActivityStack.getInstance().finishAll();
        if (activity != null) {
            activity.finish();
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // loadLabel gives a CharSequence; String.valueOf turns it into the String that
        // ApkDownloader uses as the download title.
        return String.valueOf(info.loadLabel(context.getPackageManager()));
    }

    public static Object getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Null when the manifest has no meta-data or lacks the key. The value keeps its bundle
            // type, so a numeric manifest value comes back as an Integer, not a String.
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void openInBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs a new task, hence the flag;
            // an Activity starts it in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only a missing handler is caught and logged; the call then returns normally.
            Logger.error(e);
        }
    }
}
