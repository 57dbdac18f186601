/*
 * Supplies default headers, which AuthInterceptor adds when a request lacks them. Also builds
 * OkHttp callbacks from a request tag, response callback, target type, listener and two display
 * flags.
 */
package app.interceptor;

import app.net.ResponseCallback;

import net.rentarex.HttpCallback;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Callback;

public interface ApiConfig {
    Map<String, String> getHeaders();

    Callback createCallback(String requestTag, ResponseCallback responseCallback,
                            Type type, HttpCallback.ResponseListener listener,
                            boolean showNetError, boolean authSucShowLoading);
}
