/*
 * Times a preloaded page from onPageStarted to onPageFinished. Three seconds after the finish, it
 * schedules WebViewDestroyTask to destroy the WebView.
 */
package app.common;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

import app.core.AppGlobals;
import app.util.Logger;

public final class TimingWebViewClient extends WebViewClient {
    public final Map loadTimes;
    public final WebView webView;

    public TimingWebViewClient(Map loadTimes, WebView webView) {
        this.loadTimes = loadTimes;
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Only URLs recorded in onPageStarted have a start time; a finish for any other URL is not
        // logged.
        if (loadTimes.containsKey(url)) {
            Logger.debug(url + " ,preInitWebView onPageFinished Times: " + (System.currentTimeMillis() - (Long) loadTimes.get(url)));
        }
        super.onPageFinished(this.webView, url);
        // Posted to the main handler after 3000 ms; the task destroys this client's WebView, not
        // the view passed in.
        AppGlobals.getMainHandler().postDelayed(new WebViewDestroyTask(this), 3000);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        loadTimes.put(url, System.currentTimeMillis());
        super.onPageStarted(view, url, favicon);
    }
}
