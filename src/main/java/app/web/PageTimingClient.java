/*
 * Web view client that times page loads, serves local copies of resources and routes link clicks.
 * onPageStarted stamps the current time in the shared pageStartTimes map under the activity's
 * pageUrl and passes the new url to the JS bridge, and onPageFinished logs the elapsed time for
 * that same key. Both resource-request callbacks ask OfflineResourceLoader first and fall back to
 * normal loading only when it returns null.
 */
package app.web;

import android.graphics.Bitmap;

import cn.third.web.WebViewActivity;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.web.offline.OfflineResourceLoader;

import app.core2.util.ApkDownloader;
import app.util.Logger;
import lib.core.util.UIUtils;

import java.util.Map;

public class PageTimingClient extends WebViewClient {
    public final WebViewActivity activity;
    /**
     * Raw map shared with whoever builds this client, holding start times as Long values. The
     * (long) cast in onPageFinished depends on every value put here being a Long.
     */
    public final Map pageStartTimes;

    public PageTimingClient(WebViewActivity activity, Map pageStartTimes) {
        this.activity = activity;
        this.pageStartTimes = pageStartTimes;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);

        if (pageStartTimes.containsKey(activity.pageUrl)) {
            // Elapsed milliseconds are now minus the stored start. For example, a start stamp of
            // 1000 and a finish at 1850 logs 850.
            Logger.log(activity.pageUrl + " ,onPageFinished Times: " + (System.currentTimeMillis() - (long) pageStartTimes.get(activity.pageUrl)));
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        pageStartTimes.put(activity.pageUrl, System.currentTimeMillis());
        // The bridge reads this to decide whether the current page may receive account data, so it
        // is refreshed on every page start.
        activity.jsBridge.pageUrl = url;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        WebResourceResponse response = OfflineResourceLoader.getInstance().interceptUrl(WebViewActivity.getContext(activity).getApplicationContext(), view, url);

        if (response != null) {
            return response;
        }

        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Order matters here. External-app schemes are tried first, then the .apk test, and the
        // http/https test last, so an http URL ending in .apk is downloaded rather than loaded.
        if (WebUtils.handleExternalScheme(WebViewActivity.getContext(activity), url)) {

            return true;
        }
        if (url.endsWith(".apk")) {
            ApkDownloader.download(WebViewActivity.getContext(activity), url);
            return true;
        }
        if (url.startsWith("https://") || url.startsWith("http://")) {

            view.loadUrl(url);
        } else {

            UIUtils.openUri(WebViewActivity.getContext(activity), url);
        }
        // Every branch returns true, so the web view never navigates on its own; http and https
        // pages are loaded explicitly through view.loadUrl.
        return true;
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Same offline lookup as the string overload, using the request's full URL as a string.
        WebResourceResponse response = OfflineResourceLoader.getInstance().intercept(WebViewActivity.getContext(activity).getApplicationContext(), view, request);
        if (response != null) {
            return response;
        }

        return super.shouldInterceptRequest(view, request);
    }


}
