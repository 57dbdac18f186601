/*
 * Rewrites outgoing requests in two passes. For the base host or its subdomains, the token from
 * CookieManager goes into the form body, the GET query or the JSON body. Then any ApiConfig header
 * the request does not already carry is added. A request passes through unchanged when there is no
 * base host, no token, no config or no headers.
 */
package app.interceptor;

import android.text.TextUtils;

import net.rentarex.HttpEngine;
import app.cookie.CookieManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthInterceptor implements Interceptor {

    /**
     * A header the request already has is never overridden, and entries with an empty key or value
     * are skipped. A new request is built even when nothing was added.
     */
    public final Request applyHeaders(Request request) {
        ApiConfig config = HttpEngine.getInstance().getApiConfig();
        if (config == null) return request;
        Map<String, String> headers = config.getHeaders();
        if (headers == null || headers.isEmpty()) return request;
        Request.Builder newRequestBuilder = request.newBuilder();
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)
                    || !TextUtils.isEmpty(request.header(key))) {
                continue;
            }
            newRequestBuilder.addHeader(key, value);
        }
        return newRequestBuilder.build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The token goes in first, so the header pass sees the rebuilt request.
        request = addAuthToken(request);
        request = applyHeaders(request);
        return chain.proceed(request);
    }

    public final Request addAuthToken(Request request) throws IOException {
        if (!isBaseHost(request.url())) return request;
        String token = CookieManager.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return request;
        }
        // A form body wins regardless of method. A GET gets a query parameter. Everything else,
        // including a bodiless DELETE, goes to the JSON path.
        if (request.body() instanceof FormBody) {
            request = addTokenToForm(request, token);
        } else if (TextUtils.equals("GET", request.method())) {
            request = addTokenToQuery(request, token);
        } else {
            request = addTokenToJsonBody(request, token);
        }
        return request;
    }

    /**
     * Example: with base host "example.com", "API.example.com" matches and "myexample.com" does
     * not, because the suffix check requires a leading dot.
     */
    private static boolean isBaseHost(HttpUrl url) {
        String baseHost = HttpEngine.getInstance().getBaseHost();
        if (TextUtils.isEmpty(baseHost)) return false;
        String host = url.host();
        return host.equalsIgnoreCase(baseHost)
                || host.toLowerCase().endsWith("." + baseHost.toLowerCase());
    }

    /**
     * The body is read fully into memory. An empty or non-object body throws JSONException, and
     * then the original request is returned untouched. On success the request is rebuilt with
     * post(), so its method becomes POST.
     */
    public final Request addTokenToJsonBody(Request request, String token) throws IOException {
        // Original Body
        RequestBody body = request.body();
        Buffer buffer = new Buffer();
        if (body != null) body.writeTo(buffer);
        String bodyText = buffer.readUtf8();
        try {
            JSONObject jsonObject = new JSONObject(bodyText);
            jsonObject.put("token", token);
            // New Body
            RequestBody newBody = RequestBody.create(HttpEngine.JSON, jsonObject.toString());
            return request.newBuilder().post(newBody).build();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    public final Request addTokenToQuery(Request request, String token) {
        // The encoded variant adds the token as given, without percent-encoding it first.
        HttpUrl url = request.url().newBuilder().addEncodedQueryParameter("token", token).build();
        return request.newBuilder().url(url).build();
    }

    /**
     * Pairs are copied by index using decoded values, which the builder re-encodes, and the token
     * is appended last. A form that already has a "token" field ends up with two.
     */
    public final Request addTokenToForm(Request request, String token) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        FormBody originalBody = (FormBody) request.body();
        for (int i = 0; i < originalBody.size(); i++) {
            bodyBuilder.add(originalBody.name(i), originalBody.value(i));
        }
        bodyBuilder.add("token", token);
        return request.newBuilder().post(bodyBuilder.build()).build();
    }
}
