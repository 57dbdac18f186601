/*
 * Collects the settings of one HTTP request through chained setters and starts it in one of three
 * ways. execute and executeUrl run on the TaskExecutor, check the cache, then send through
 * HttpEngine with a callback from buildCallback. enqueue sends baseUrl directly with a
 * RequestCallback. The cache is keyed by buildUrl: tryCache may answer from it before sending, and
 * saveCache, reached through ResponseForwarder and logResult, stores only results with code 10000.
 * The static methods let the runnable classes read fields and call instance methods.
 */
package net.rentarex;

import android.text.TextUtils;

import app.cookie.CookieManager;
import app.core.AppGlobals;
import app.core2.util.ApkDownloader;
import app.util.Logger;
import app.core2.task.TaskExecutor;
import app.net.ResponseCallback;
import com.custom.http.ResponseBean;
import com.ormlite.mydb.model.TCacheDto;

import app.cache.db.CacheHelper;
import net.rentarex.cache.CacheHandler;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.util.rapid.GsonUtils;

import okhttp3.Callback;
import okhttp3.Cookie;

/**
 * 请求数据
 */
public class RequestBuilder {

    /**
     * execute sends baseUrl and path separately, executeUrl joins them, and enqueue uses baseUrl
     * alone.
     */
    public String baseUrl;
    public String path;
    public String requestTag;

    /**
     * Starts with Accept-Language when AppGlobals has a language; addHeaders can overwrite it.
     */
    public Map<String, String> headers = new HashMap<>();
    /**
     * Only logResult reads it, and it prints it as JSON when no params text is given.
     */
    public Map<String, String> params = new HashMap<>();

    public ResponseCallback callback;
    public Type responseType;

    //缓存时间
    public long cacheTime;

    //是否是使用缓存
    public boolean useCache;

    //是否显示错误提示弹框(手动)
    public boolean showErrorToast;

    /**
     * Only passed to ApiConfig.createCallback; the plain HttpCallback does not receive it.
     */
    public boolean autoRetry = true;

    //是否记录Cookies
    public boolean logCookies;

    /**
     * Only enqueue passes it to HttpEngine.
     */
    public CacheHandler cacheHandler;

    /**
     * When set, buildUrl appends "_" and the global base URL to the cache key.
     */
    public boolean appendSuffix;

    public RequestBuilder() {
        String lang = AppGlobals.getLanguage();
        if (!TextUtils.isEmpty(lang)) {
            headers.put("Accept-Language", lang);
        }
    }

    public RequestBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public RequestBuilder setRequestTag(String requestTag) {
        this.requestTag = requestTag;
        return this;
    }

    public RequestBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public RequestBuilder setUseCache(boolean useCache) {
        this.useCache = useCache;
        return this;
    }

    /**
     * Builds the cache key for tryCache and saveCache: baseUrl plus path, where a null path adds
     * nothing. When appendSuffix is set and the URL does not already contain
     * AppGlobals.getBaseUrl(), "_" and that value are appended. For example, baseUrl "A/", path
     * "list" and global base "B" give "A/list_B".
     */
    public String buildUrl() {
        String url = baseUrl + (path == null ? "" : path);
        if (appendSuffix && !url.contains(AppGlobals.getBaseUrl())) {
            url += "_" + AppGlobals.getBaseUrl();
        }
        return url;
    }

    /**
     * Sends baseUrl alone, without path, and skips the cache check. The cookies read now travel as
     * RequestCallback.cookie so they can be logged before and after.
     */
    public void enqueue() {
        long current = System.currentTimeMillis();
        String cookie = loadCookies(baseUrl);
        HttpEngine.getInstance().send(baseUrl, new RequestCallback(this, current, cookie), requestTag, headers, cacheHandler);
    }

    public RequestBuilder setResponseType(Type responseType) {
        this.responseType = responseType;
        return this;
    }

    /**
     * 直接使用拼接后的完整地址(baseUrl + path)发起请求
     */
    public void executeUrl() {
        loadCookies(baseUrl);
        // This URL skips the appendSuffix step, so with appendSuffix set it differs from the cache
        // key that tryCache uses.
        String url = baseUrl + (path == null ? "" : path);
        TaskExecutor.getInstance().execute(new UrlRequestRunnable(this, url));
    }

    public RequestBuilder setCallback(ResponseCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 设置是否显示错误提示Toast弹框
     */
    public RequestBuilder setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
        return this;
    }

    /**
     * Each value is turned into text by concatenation, so null becomes "null"; existing keys,
     * including Accept-Language, are replaced.
     */
    public RequestBuilder addHeaders(Map<String, Object> headers) {
        if (headers != null) {
            for (String key : headers.keySet()) {
                Object value = headers.get(key);
                this.headers.put(key, value + "");
            }
        }
        return this;
    }

    /**
     * 创建RequestBuilder
     */
    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    /**
     * RequestRunnable checks the cache on the executor thread and sends only when tryCache returns
     * false.
     */
    public void execute() {
        loadCookies(baseUrl);
        TaskExecutor.getInstance().execute(new RequestRunnable(this));
    }

    /**
     * Returns true only when the cache answered and the request must be skipped. With cacheTime >
     * 0, an entry younger than cacheTime, measured against System.currentTimeMillis, is posted and
     * stops the request. For example, with cacheTime 60000, an entry written 30000 earlier gives
     * true, and one written 90000 earlier gives false with nothing posted. With only useCache set,
     * any non-empty entry is posted and false is returned, so the network result follows it.
     */
    public final boolean tryCache() {
        if (useCache || cacheTime > 0) {
            TCacheDto dto = CacheHelper.read(buildUrl());
            if (dto != null && !TextUtils.isEmpty(dto.json)) {
                if (cacheTime > 0) {
                    if (System.currentTimeMillis() - dto.updateTime < cacheTime) {
                        postCached(callback, dto);
                        return true;
                    }
                } else {
                    //先返回缓存数据, 仍继续发起请求
                    postCached(callback, dto);
                }
            }
        }

        return false;
    }

    /**
     * Returns "" unless logCookies is set, and also when the manager returns null. Otherwise it
     * returns each cookie's text followed by ";", so two cookies give "c1;c2;".
     */
    public final String loadCookies(String baseUrl) {
        StringBuilder cookieBuilder = new StringBuilder();
        if (this.logCookies) {
            List<Cookie> cookies = CookieManager.getInstance().getCookies(baseUrl);
            if (cookies != null) {
                for (Cookie cookie : cookies) {
                    cookieBuilder.append(cookie.toString()).append(";");
                }
                return cookieBuilder.toString();
            }
        }
        return "";
    }


    /**
     * Writes only results with code 10000, and only when caching is on. The stored text is
     * resultData under the buildUrl key.
     */
    public final void saveCache(ResponseBean response) {
        if (response.getErrorCode() != 10000) {
            return;
        }

        if (useCache || cacheTime > 0) {
            CacheHelper.write(buildUrl(), response.getResultData());
        }
    }

    /**
     * CacheResponseRunnable converts and delivers the entry later on the main thread.
     */
    public final void postCached(ResponseCallback callback, TCacheDto dto) {
        AppGlobals.getMainHandler().post(new CacheResponseRunnable(this, callback, dto));
    }

    /**
     * If HttpEngine has an ApiConfig, that config builds the callback and receives autoRetry;
     * otherwise a plain HttpCallback is used. Both get a ResponseForwarder, so each delivery tries
     * saveCache.
     */
    public final Callback buildCallback() {
        if (HttpEngine.getInstance().getApiConfig() != null) {
            return HttpEngine.getInstance().getApiConfig().createCallback(requestTag, callback, responseType, new ResponseForwarder(this), showErrorToast, autoRetry);
        }
        return new HttpCallback(requestTag, callback, responseType, new ResponseForwarder(this), showErrorToast);
    }

    /**
     * Static bridges used by the runnable and callback classes in this package.
     */
    public static boolean tryCache(RequestBuilder owner) {
        return owner.tryCache();
    }

    public static Callback callbackOf(RequestBuilder owner) {
        return owner.buildCallback();
    }

    public static String getBaseUrl(RequestBuilder owner) {
        return owner.baseUrl;
    }

    public static String getPath(RequestBuilder owner) {
        return owner.path;
    }

    public static String getRequestTag(RequestBuilder owner) {
        return owner.requestTag;
    }

    public static Map getHeaders(RequestBuilder owner) {
        return owner.headers;
    }

    public static ResponseCallback getCallback(RequestBuilder owner) {
        return owner.callback;
    }

    public static Type getResponseType(RequestBuilder owner) {
        return owner.responseType;
    }

    public static void saveCache(RequestBuilder owner, ResponseBean response) {
        owner.saveCache(response);
    }

    public static void logResponse(RequestBuilder owner, String baseUrl, String params, String requestTag, ResponseBean response, long startTime, String cookie) {
        owner.logResult(baseUrl, params, requestTag, response, startTime, cookie);
    }

    /**
     * Synchronized on the builder, so calls on one builder run one at a time. Logs the URL and
     * tag, then cookies and headers when logCookies is set, then params, then the code, the
     * milliseconds elapsed since time, and the resultJson byte count divided by 1024 to three
     * decimals, so 1536 bytes gives "1.500kb".
     */
    public final void logResult(String url, String paramsText, String requestTag, ResponseBean responseBean, long time, String cookie) {
        synchronized (this) {
            StringBuilder stringBuilder = new StringBuilder();

            StringBuilder result = new StringBuilder(url);
            if (!TextUtils.isEmpty(requestTag)) {
                result.append(" ,");
                result.append("requestTagKey: ");
                result.append(requestTag);
            }

            //开启cookies的话记录cookie
            if (this.logCookies) {
                if (!TextUtils.isEmpty(cookie)) {
                    Logger.log("cookie bef: " + cookie);
                }

                // Cookies are read again here, so the "aft" line shows the cookies after the
                // response next to the "bef" ones passed in.
                String afterCookie = loadCookies(url);
                if (!TextUtils.isEmpty(afterCookie)) {
                    Logger.log("cookie aft: " + afterCookie);
                }

                if (!TextUtils.isEmpty(responseBean.getRequestHeader())) {
                    Logger.log("Header req: " + responseBean.getRequestHeader());
                }

                if (!TextUtils.isEmpty(responseBean.getResponseHeader())) {
                    Logger.log("Header res: " + responseBean.getResponseHeader());
                }
            }

            //记录请求参数
            if (!TextUtils.isEmpty(paramsText)) {
                result.append("\n请求参数: ");
                result.append(paramsText);
            } else {
                // The builder's params map is logged as JSON only when paramsText is empty.
                if (params != null && !params.isEmpty()) {
                    result.append("\n请求参数: ");
                    result.append(GsonUtils.toJson(params, Map.class));
                }
            }

            stringBuilder.append(result);
            Logger.log(result.toString());

            //记录返回数据
            StringBuilder log = new StringBuilder();
            log.append("\n响应结果: ");
            log.append("code=");
            log.append(responseBean.getServerErrorCode());
            log.append(",time=");
            log.append(System.currentTimeMillis() - time);
            log.append(",size=");

            int resultSize = TextUtils.isEmpty(responseBean.getResultJson()) ? 0 : responseBean.getResultJson().getBytes().length;
            log.append(String.format("%.3f", (double) resultSize / 1024));
            log.append("kb");

            log.append(",data=");
            log.append(responseBean.getResultJson());

            Logger.log(log.toString());
            stringBuilder.append(log);

            // When AppGlobals.isEnabled() is false, the full text also goes to
            // ApkDownloader.logError.
            if (!AppGlobals.isEnabled()) {
                ApkDownloader.logError(stringBuilder.toString());
            }

            // Logging also tries the cache; saveCache itself ignores anything but code 10000.
            saveCache(responseBean);

            // The log of a 401 result is also written through ApkDownloader.writeLog.
            if (responseBean.getErrorCode() == 401) {    //未登录
                ApkDownloader.writeLog(stringBuilder.toString());
            }
        }
    }
}
