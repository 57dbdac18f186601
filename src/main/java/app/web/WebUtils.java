/*
 * Static helpers for the web layer. They map app-launch URL schemes to installed apps, decide
 * whether a URL is one of the app's own pages, open a URL in a new web activity and tear down a
 * dsbridge web view. handleExternalScheme is consulted by the page-timing client before any other
 * link handling, and isAppPage is used by the JS bridge to decide who gets account data.
 */
package app.web;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import cn.third.web.WebViewActivity;

import app.core2.util.DeviceInfoUtil;
import app.core2.util.ToastUtil;
import lib.core.util.UIUtils;

import net.rentarex.HttpEngine;

import wendu.dsbridge.DWebView;

public class WebUtils {

    /**
     * Returns true whenever the scheme matches, even if the target app is missing and only a toast
     * is shown, so the caller never tries to load such a URL itself.
     */
    public static boolean handleExternalScheme(Context context, String url) {
        if (url.startsWith("weixin://")) {
            openWeChat(context);
            return true;
        } else if (url.startsWith("mqqapi://")
                || url.startsWith("mqq://")
                || url.startsWith("mqqmdpass://")
                || url.startsWith("mqqwpa://")
                || url.startsWith("mqqopensdkapi://")
                || url.startsWith("mqqflyticket://")
                || url.startsWith("wtloginmqq://")
                || url.startsWith("imto://")
                || url.startsWith("mqqvoipivr://")
                || url.startsWith("mqqverifycode://")
                || url.startsWith("qqlitemqqdevlock://")
                || url.startsWith("qapp://")) {
            openQQ(context);
            return true;
        }
        return false;
    }

    /**
     * The URL is not passed on: the package is launched if installed, otherwise a toast is shown.
     */
    public static void openWeChat(Context context) {
        if (UIUtils.isAppInstalled(context, "com.tencent.mm")) {
            UIUtils.launchApp(context, "com.tencent.mm");
        } else {
            ToastUtil.show("您未安装微信");
        }
    }

    /**
     * Whether url is one of the app's own h5 pages: on its h5 host, or on the server that host is
     * sent to (HttpEngine.resolve).
     */
    public static boolean isAppPage(String url) {
        String host = DeviceInfoUtil.getHost(url);
        // Both hosts are worked out on every call. The second goes through HttpEngine.resolve, so
        // pages served from the host it resolves to also count as the app's own.
        return host.equals(DeviceInfoUtil.getHost("https://api.service.example"))
                || host.equals(DeviceInfoUtil.getHost(HttpEngine.resolve("https://api.service.example")));
    }

    public static void openUrlInActivity(Context context, String url) {
        WebViewActivity.start(context, url);
    }

    public static void openQQ(Context context) {
        if (UIUtils.isAppInstalled(context, "com.tencent.mobileqq")) {
            UIUtils.launchApp(context, "com.tencent.mobileqq");
        } else {
            ToastUtil.show("您未安装QQ");
        }
    }


    public static void destroyWebView(DWebView webView) {

        if (webView == null) {
            return;
        }
        // The bridge objects are removed first, so page script can no longer reach native methods
        // during teardown. The view is then taken out of its parent before it is stopped, cleared
        // and destroyed.
        webView.removeJavascriptObject(null);
        webView.removeJavascriptInterface("_dsbridge");
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViewsInLayout();
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        try {
            webView.destroy();
        } catch (Throwable ex) {
            // failures while destroying are ignored
        }
    }
}
