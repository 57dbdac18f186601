/*
 * Gives the HTTP method, a newline, then OkHttp's header listing, one "name: value" line per
 * header; the body is not included.
 */
package frame.http;

import okhttp3.Request;

/**
 * Formats a request's method and headers for the error log.
 */
public class RequestFormatter {
    public static String format(Request request) {
        return request.method() + "\n" + request.headers();
    }
}
