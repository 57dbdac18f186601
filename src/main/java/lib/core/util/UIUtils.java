/*
 * Works with other apps through PackageManager and Intents: checks whether a package is installed,
 * starts its launcher activity, or opens a URI in any app that handles it. Both starts go through
 * start, which adds the task flag for non-Activity contexts and drops the request quietly when no
 * activity answers.
 */
package lib.core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Other apps: is one installed, start it, hand a URI to whoever handles it.
 */
public final class UIUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for the least package info; only whether the lookup throws matters
            // here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // The intent is null for a package that is not installed or has no launcher activity;
        // nothing happens then.
        if (intent != null) {
            start(context, intent);
        }
    }

    /**
     * A scheme the web view does not handle (weixin:, mqq..., tel:...).
     */
    public static void openUri(Context context, String uri) {
        // Uri.parse does not check the text, so a malformed URI also ends up in start and is
        // dropped there when no activity matches it.
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK or it throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // When no app handles the intent, the exception is swallowed and the caller gets no
            // signal.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // nothing handles it
        }
    }
}
