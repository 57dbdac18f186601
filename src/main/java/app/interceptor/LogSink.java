/*
 * Forwards each non-empty OkHttp logging line to the app logger under the "okhttp3_logging" tag.
 */
package app.interceptor;

import android.text.TextUtils;

import app.util.Logger;

import okhttp3.logging.HttpLoggingInterceptor;

public class LogSink implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        if (TextUtils.isEmpty(message)) return;
        Logger.log("okhttp3_logging", message);
    }
}
