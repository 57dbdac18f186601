/*
 * Every call ends in a single main-thread Toast.makeText, reached either directly or by reposting
 * the same call.
 */
package app.core2.util;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.core.AppGlobals;

/**
 * Short toasts with the application context. Callable from any thread: off the main thread the
 * toast is posted to the main handler. An empty text shows nothing.
 */
public final class ToastUtil {

    /**
     * Uses the global application context.
     */
    public static void show(String message) {
        show(AppGlobals.getAppContext(), message);
    }

    public static void show(final Context context, final CharSequence message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // A thread without a looper has a null myLooper, which also differs from the main looper,
        // so it takes the post path.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppGlobals.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // On the main thread, the re-entered call passes the looper check and shows
                    // the toast.
                    show(context, message);
                }
            });
            return;
        }
        // The application context keeps the toast from holding on to an activity.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
