/*
 * Times each call and, unless logging is bypassed for a 2xx response, writes a detailed log entry.
 * The entry holds the decoded URL, method, tag, request parameters, timings, size and body.
 * Request and response text pass through the engine's Transformer before being logged. For non-2xx
 * responses it also derives an error message and may show it as a toast. It then notifies
 * ReportManager listeners, appends the entry to ApkDownloader's log and reports it as an error.
 */
package app.interceptor;

import android.content.Context;
import android.text.TextUtils;

import app.core.AppGlobals;

import net.rentarex.HttpEngine;
import app.net.HttpUtils;

import app.core2.ReportManager;
import app.core.helper.ClipboardUtils;
import app.core2.util.ApkDownloader;
import app.util.Logger;
import app.core2.util.ToastUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import lib.util.rapid.GsonUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONTokener;

public class LoggingInterceptor implements Interceptor {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * A null response counts as failure. The range is 200 to 299, so a 3xx response is logged as
     * an error.
     */
    public final boolean isSuccess(Response response) {
        if (response == null) return false;
        return response.code() >= 200 && response.code() < 300;
    }

    public final Response proceedWithLog(Chain chain, Request request) throws IOException {
        Context context = AppGlobals.getAppContext();
        // Wall-clock time around proceed, so it includes every interceptor after this one as well
        // as the network.
        long beginTime = System.currentTimeMillis();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            e.printStackTrace();
            // The original exception is kept as the cause of the rethrown one.
            throw new IOException(e);
        }
        long endTime = System.currentTimeMillis();
        long dealTime = endTime - beginTime;
        // When AppGlobals.isEnabled() is true, successful responses skip all body reading and
        // logging. Failures are always logged.
        if (AppGlobals.isEnabled() && isSuccess(response)) {
            return response;
        }
        return logResponse(context, chain, request, response, dealTime);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return proceedWithLog(chain, request);
    }

    /**
     * Returns the same response object it received after logging. Whether the body is still
     * readable depends on HttpUtils.getResponseBody.
     */
    public final Response logResponse(Context context, Chain chain, Request request, Response response, long dealTime) throws IOException {
        ResponseBody responseBody = response.body();
        String responseBodyString = HttpUtils.getResponseBody(response);
        MediaType type = responseBody.contentType();
        String contentType = type == null ? "" : type.toString();
        logDetails(context, request, response, responseBodyString, contentType, dealTime);
        return response;
    }

    public final void logDetails(Context context, Request request, Response response,
                            String responseBody, String contentType, long dealTime) throws IOException {
        String bodyParameter = HttpUtils.getRequestBody(request);

        // Any non-empty value of these request headers turns the behaviour on.
        boolean isNeedHttpLog = !TextUtils.isEmpty(request.header("httpAll"));
        boolean isNeedToast  = !TextUtils.isEmpty(request.header("isNeedToast"));

        String formattedUrl = formatUrl(request.url());
        StringBuilder logStringBuilder = new StringBuilder(formattedUrl);
        logStringBuilder.append(" ,method=").append(request.method());
        //根据tag 用来标识网络请求
        if (request.tag() != null && !request.tag().toString().contains("url=")) {
            logStringBuilder.append(" ,tag=").append(request.tag());
        }
        if (HttpEngine.getInstance().getTransformer() != null) {
            // Parameters are transformed before the error report below, so listeners get the
            // transformed text.
            bodyParameter = HttpEngine.getInstance().getTransformer().transformOut(bodyParameter);
        }
        if (!TextUtils.isEmpty(bodyParameter)) {
            logStringBuilder.append("\n\u53c2\u6570: ").append(bodyParameter);
        }
        double size = 0.0;
        if (!TextUtils.isEmpty(responseBody)) {
            // Example: a 2048-byte body gives 2.000kb. The length uses the platform default
            // charset.
            size = responseBody.getBytes().length / 1024.0;
        }
        // costTime is OkHttp's received-minus-sent timestamps; dealTime is the interval this
        // interceptor measured itself.
        String responseCost = String.format("\n%s: costTime=%s,dealTime=%s,code=%s,size=%.3fkb,", "\u8017\u65f6",
                response == null ? "" : response.receivedResponseAtMillis() - response.sentRequestAtMillis(),
                dealTime, (response != null ? response.code() : ""), size);
        logStringBuilder.append(responseCost);
        if (HttpEngine.getInstance().getTransformer() != null) {
            responseBody = HttpEngine.getInstance().getTransformer().transformOut(responseBody);
        }
        if (!TextUtils.isEmpty(responseBody)) {
            responseBody = formatBody(responseBody);
        }
        logStringBuilder.append(responseBody);
        // A request marked with "httpAll" goes to the trace output instead of the normal log.
        if (isNeedHttpLog) {
            Logger.trace(logStringBuilder.toString());
        } else {
            Logger.log(logStringBuilder.toString());
        }
        // Successful responses stop here; only failures go on to the toast and the reports.
        if (isSuccess(response)) {
            return;
        }
        String errorMsg = HttpUtils.getErrorMessage(responseBody, response.code());
        //弹出错误提示toast
        if (isNeedToast && !TextUtils.isEmpty(errorMsg)) {
            ToastUtil.show(errorMsg);
        }
        // Requests carrying "isFcWebRequest" skip the listener notification but are still written
        // to the log and reported.
        if (TextUtils.isEmpty(request.header("isFcWebRequest"))) {
            ReportManager.getInstance().notifyListeners(response.code(), errorMsg, formattedUrl, bodyParameter, responseBody);
        }
        ApkDownloader.writeLog(logStringBuilder.toString());
        ReportManager.getInstance().reportError(logStringBuilder.toString());
        logStringBuilder.delete(0, logStringBuilder.length());
    }

    /**
     * Only text that GsonUtils accepts as JSON is reparsed. toString then gives compact JSON, and
     * a parse error returns the text unchanged.
     */
    public final String formatBody(String responseBody) {
        if (GsonUtils.isJson(responseBody)) {
            try {
                JSONTokener jsonTokener = new JSONTokener(responseBody);
                Object json = jsonTokener.nextValue();
                responseBody = json.toString();
            } catch (JSONException ignore) {
                ignore.printStackTrace();
            }
        }
        return responseBody;
    }

    public final String formatUrl(HttpUrl url) {
        return ClipboardUtils.decodeUrl(url.toString());
    }

}
