/*
 * Logcat wrapper that does nothing until enabled is true, which init sets from the app's debug
 * flag. Each write captures the current stack, takes the first frame outside this class as the
 * caller, and prefixes the message with that caller's method and line. When no tag is given, the
 * caller's source file name without its .java suffix becomes the tag. The priority wrappers funnel
 * into write, while log(tag, message) and logFormatted log at INFO.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.core.AppGlobals;

import java.util.Locale;

public final class Logger {
    /**
     * Static and shared by all callers; it starts false, so nothing is logged before init runs.
     */
    public static boolean enabled = false;

    public Logger() {
        // Because the flag is static, constructing an instance turns logging off for every caller.
        enabled = false;
    }

    public static String formatMessage(StackTraceElement[] steArray, String msg) {
        return "[" + getCallerMethod(steArray) + ":" + getCallerLine(steArray) + "] " + msg;
    }

    public static int getCallerLine(StackTraceElement[] steArray) {
        StackTraceElement ste;
        // Frame 0 and any wrapper frames belong to Logger itself, so the first frame from another
        // class is the caller.
        for (int i = 0; i < steArray.length; i++) {
            ste = steArray[i];
            if (!ste.getClassName().equals(Logger.class.getName())) {
                return ste.getLineNumber();
            }
        }
        // Reached only when every frame belongs to Logger; frame 1 is then used.
        return steArray[1].getLineNumber();
    }

    public static String getCallerMethod(StackTraceElement[] steArray) {
        StackTraceElement ste;
        for (int i = 0; i < steArray.length; i++) {
            ste = steArray[i];
            if (!ste.getClassName().equals(Logger.class.getName())) {
                return ste.getMethodName();
            }
        }
        return steArray[1].getMethodName();
    }

    public static void log(String tag, String message) {
        if (!enabled)
            return;
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        // A null or empty tag falls back to the caller's file name.
        Log.i(TextUtils.isEmpty(tag) ? getCallerFileName(stackTrace) : tag, formatMessage(stackTrace, message));
    }

    public static void logFormatted(String tag, String msg, Object... args) {
        // Null or empty text becomes a single space, and formatting happens only when arguments
        // are given, so a bare % in a message without arguments prints as is.
        if (TextUtils.isEmpty(msg)) {
            msg = " ";
        } else if (args != null && args.length > 0) {
            // Locale.US keeps number output the same on every device locale: %.2f of 1.5 gives
            // 1.50, not 1,50.
            msg = String.format(Locale.US, msg, args);
        }
        log(tag, msg);
    }

    public static String getCallerFileName(StackTraceElement[] steArray) {
        StackTraceElement ste;
        for (int i = 0; i < steArray.length; i++) {
            ste = steArray[i];
            if (!ste.getClassName().equals(Logger.class.getName())) {
                String result = ste.getFileName();
                // Cuts at the first .java, or else .Java, so MainActivity.java becomes
                // MainActivity; a name with neither is returned whole.
                int lastIdx = result.indexOf(".java");
                if (lastIdx == -1) {
                    lastIdx = result.indexOf(".Java");
                }
                if (lastIdx == -1) {
                    return result;
                }
                return result.substring(0, lastIdx);
            }
        }
        // When no frame outside Logger exists, frame 2 is used here, whereas the line and method
        // helpers use frame 1.
        String result = steArray[2].getFileName();
        int lastIdx = result.indexOf(".java");
        if (lastIdx == -1) {
            lastIdx = result.indexOf(".Java");
        }
        if (lastIdx == -1) {
            return result;
        }
        return result.substring(0, lastIdx);
    }

    /**
     * Called once from AppApplication: logging follows the app's one debug flag.
     */
    public static void init(Context context) {
        enabled = AppGlobals.isDebug();
    }

    public static void log(String message) {
        // A null tag makes write take the tag from the caller's file name.
        write(Log.INFO, null, message);
    }

    public static void debug(String message) {
        write(Log.DEBUG, null, message);
    }

    public static void debug(String tag, String message) {
        write(Log.DEBUG, tag, message);
    }

    public static void trace(String message) {
        write(Log.VERBOSE, null, message);
    }

    public static void error(String message) {
        write(Log.ERROR, null, message);
    }

    public static void error(Throwable throwable) {
        // Logs the throwable's full stack trace text at ERROR.
        write(Log.ERROR, null, Log.getStackTraceString(throwable));
    }

    /**
     * Same as log, at the given priority.
     */
    private static void write(int priority, String tag, String message) {
        // Checked before the stack is captured, so disabled logging skips building the Throwable.
        if (!enabled)
            return;
        // Captured here, so the frames for write and the public wrapper both belong to Logger and
        // are skipped when the caller is found.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        // String.valueOf turns a null message into the text null.
        Log.println(priority, TextUtils.isEmpty(tag) ? getCallerFileName(stackTrace) : tag,
                formatMessage(stackTrace, String.valueOf(message)));
    }
}
