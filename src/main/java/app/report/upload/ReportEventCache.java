/*
 * Persists one string in the private "report_upload" preferences file; read answers "" when
 * nothing is stored, and write replaces the previous value and saves it asynchronously through
 * apply.
 */
package app.report.upload;

import android.content.Context;

/**
 * Keeps ReportUploader's sealed event cache between runs.
 */
public class ReportEventCache {
    private static final String PREFS = "report_upload";
    private static final String KEY_EVENTS = "key_c_l_e";

    public static String read(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_EVENTS, "");
    }

    public static void write(Context context, String events) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_EVENTS, events).apply();
    }
}
