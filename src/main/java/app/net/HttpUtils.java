/*
 * Turns OkHttp request and response bodies into strings for logging, and builds a user-facing
 * error text from an error body; every failure yields an empty string or the fallback text instead
 * of an exception.
 */
package app.net;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

/**
 * Reads request and response bodies for logging without consuming them.
 */
public class HttpUtils {

    public static String getRequestBody(Request request) {
        if (request.body() == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            // writeTo serialises the body into a separate in-memory buffer, so the request itself
            // can still be sent afterwards; the text is decoded as UTF-8 whatever the content
            // type.
            request.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Reads a copy of the body, so the caller can still read the response itself.
     */
    public static String getResponseBody(Response response) {
        try {
            // peekBody with Long.MAX_VALUE buffers the whole body in memory.
            return response.body() == null ? "" : response.peekBody(Long.MAX_VALUE).string();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The server's "msg" (or "ErrorDesc") of a JSON error body, else the server error text with the
     * HTTP code.
     */
    public static String getErrorMessage(String body, int code) {
        try {
            JSONObject json = new JSONObject(body);
            String msg = json.optString("msg", json.optString("ErrorDesc"));
            if (!TextUtils.isEmpty(msg)) {
                return msg;
            }
        } catch (Exception ignore) {
            // not JSON
        }
        // Reached for non-JSON bodies and for JSON with neither key, e.g. {"code":1} with code 500
        // gives the server error text followed by (500).
        return ErrorMessages.serverErrorMessage + "(" + code + ")";
    }
}
