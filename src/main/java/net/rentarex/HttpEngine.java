/*
 * Owns the app's single OkHttpClient and sends every API request through it. Each URL first goes
 * through resolve, which can redirect the app's own hosts to a server named by a system property.
 * getClient builds the client lazily and rebuilds it whenever the CookieManager singleton changes,
 * so the cookie jar and AuthInterceptor always share one store. send builds a POST with a JSON
 * body or a GET, and enqueue adds the headers and the tag before the asynchronous call.
 * getBaseHost gives the host that cookies from the base URL are kept under.
 */
package net.rentarex;

import android.text.TextUtils;

import app.cookie.CookieManager;
import app.core2.util.DeviceInfoUtil;
import app.interceptor.ApiConfig;
import app.interceptor.AuthInterceptor;
import app.interceptor.LogSink;
import app.interceptor.LoggingInterceptor;
import app.interceptor.ResponseTimeInterceptor;
import app.interceptor.Transformer;

import java.util.Map;

import net.rentarex.cache.CacheHandler;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络请求引擎: the one OkHttp client with the app's interceptors and cookie jar, and the base url
 * whose host gets the token.
 */
public class HttpEngine {
    /**
     * The media type of every POST body this class sends.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static final HttpEngine instance = new HttpEngine();

    /**
     * Null until the first getClient call; it is only read and replaced inside the synchronized
     * getClient.
     */
    public OkHttpClient client;
    /**
     * Not checked when set; getBaseHost returns null while it is null or does not parse as a URL.
     */
    public String baseUrl;
    /**
     * Extra headers and the callback factory; when null, RequestBuilder parses with HttpCallback.
     */
    public ApiConfig apiConfig;
    public Transformer transformer;

    public static HttpEngine getInstance() {
        return instance;
    }

    /**
     * With the system property app.server set (e.g. http://127.0.0.1:8080), a url on one of the
     * app's own .example hosts is sent to that server instead, path and query kept.
     */
    public static String resolve(String url) {
        String server = System.getProperty("app.server");
        // HttpUrl.parse returns null for text that is not an http or https URL, so a malformed
        // property disables the redirect.
        HttpUrl target = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        // A URL is left as it is unless a target is set, the URL itself parses, and its host ends
        // in ".example".
        if (target == null || httpUrl == null || !httpUrl.host().endsWith(".example")) {
            return url;
        }
        // Only scheme, host and port are replaced. Example: with the property set to a local
        // server on port 8080, a URL on an .example host with path /a and query b=1 goes to that
        // server's scheme, host and port with the same /a?b=1. The port is the target's explicit
        // port or its scheme's default.
        return httpUrl.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /**
     * Built again if the CookieManager singleton was replaced, so the jar and the token AuthInterceptor
     * reads always come from the same store.
     */
    public synchronized OkHttpClient getClient() {
        // The jar is compared by identity, so when a new CookieManager singleton is in place the
        // next call builds a new client around it.
        if (client == null || client.cookieJar() != CookieManager.getInstance()) {
            // Application interceptors run in the order they are added, so the logging
            // interceptors see each request after AuthInterceptor and ResponseTimeInterceptor have
            // handled it.
            client = new OkHttpClient.Builder()
                    .cookieJar(CookieManager.getInstance())
                    .addInterceptor(new AuthInterceptor())
                    .addInterceptor(new ResponseTimeInterceptor())
                    .addInterceptor(new LoggingInterceptor())
                    .addInterceptor(new HttpLoggingInterceptor(new LogSink()).setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .build();
        }
        return client;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The host requests for the base url go to, as CookieManager keys it (its domain), so the
     * token saved from that host's responses is found again.
     */
    public String getBaseHost() {
        // The base URL is resolved first, so under a redirect the host is the server the requests
        // actually reach.
        HttpUrl url = baseUrl == null ? null : HttpUrl.parse(resolve(baseUrl));
        if (url == null) {
            return null;
        }
        String domain = DeviceInfoUtil.getDomain(url.host());
        // When getDomain gives nothing, the full host is used instead.
        return TextUtils.isEmpty(domain) ? url.host() : domain;
    }

    public ApiConfig getApiConfig() {
        return apiConfig;
    }

    public Transformer getTransformer() {
        return transformer;
    }

    /**
     * Posts body (the JSON parameters; "{}" when there are none) to url.
     */
    public void send(String url, String body, Callback callback, String tag, Map<String, String> headers) {
        // A null body is sent as "{}", so the server always gets a JSON object.
        RequestBody requestBody = RequestBody.create(JSON, body == null ? "{}" : body);
        enqueue(new Request.Builder().url(resolve(url)).post(requestBody), callback, tag, headers);
    }

    /**
     * Gets the whole url. No CacheHandler is set anywhere in the app, so it is not consulted.
     */
    public void send(String url, Callback callback, String tag, Map<String, String> headers, CacheHandler cacheHandler) {
        enqueue(new Request.Builder().url(resolve(url)).get(), callback, tag, headers);
    }

    public final void enqueue(Request.Builder builder, Callback callback, String tag, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // header() replaces any earlier value with the same name; the map cannot add a
                // second value for a name.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        // The tag is attached to the Request for later lookup; enqueue returns at once, and the
        // callback runs on an OkHttp thread.
        getClient().newCall(builder.tag(tag).build()).enqueue(callback);
    }
}
