/*
 * Uses response timing to update the server clock. Each call's elapsed time in nanoseconds goes to
 * syncServerTime with the response headers. The HTTP Date header is adopted only from a response
 * faster than the current fastest accepted one, which limits skew from network delay.
 */
package app.interceptor;

import android.text.TextUtils;

import common.core.time.ServerTimeManager;
import app.util.Logger;

import java.io.IOException;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpDate;

public class ResponseTimeInterceptor implements Interceptor {
    /**
     * Starts at the maximum, so the first response with a parsable Date is always accepted.
     */
    public long minResponseTime = Long.MAX_VALUE;

    // Takes the server time from the fastest response seen so far
    public final synchronized void syncServerTime(long responseTime, Headers headers) {
        if (headers == null) return;
        // A tie does not replace the time already taken.
        if (responseTime >= minResponseTime) {
            return;
        }
        String serverDate = headers.get("Date");
        Logger.debug("responseTime: " + responseTime);
        if (!TextUtils.isEmpty(serverDate)) {
            Date date = HttpDate.parse(serverDate);
            if (date != null) {
                ServerTimeManager.getInstance().setServerTime(date.getTime());
                // Lowered only after a Date parses, so responses with a missing or bad Date do not
                // raise the bar for later ones.
                minResponseTime = responseTime;
            }
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long requestTime = System.nanoTime();
        Response response = chain.proceed(request);
        long responseTime = System.nanoTime() - requestTime;
        syncServerTime(responseTime, response.headers());
        return response;
    }
}
