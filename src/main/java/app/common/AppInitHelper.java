/*
 * Holds static start-up steps and link helpers. initAll first shows the update dialog, then starts
 * the X5 environment. When X5 reports back, X5InitCallback records whether X5 is ready and calls
 * initContext. initContext preloads one WebView, and TimingWebViewClient later destroys it.
 * getTopActivity and openLink work from the activity stack and a link's scheme.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;

import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.SchemeActivity;
import cn.ixsatro.kaixinzhaohuan.util.UrlSchemeUtil;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ActivityStack;
import app.util.Logger;
import app.web.WebUtils;

public class AppInitHelper {
    /**
     * Written only through setX5Ready, which X5InitCallback calls with the outcome of view
     * initialisation.
     */
    public static boolean x5Ready = false;

    public static boolean initialized;

    public static boolean setX5Ready(boolean x5Ready) {
        // Returns the value it just assigned.
        return AppInitHelper.x5Ready = x5Ready;
    }

    public static void initActivity(Activity activity) {
        AppUtils.showUpdateDialog(activity);
    }

    public static void initContext(Context context) {
        preloadWebView(context);
    }

    public static void initAll(Activity activity) {
        initActivity(activity);
        initX5(activity);
    }

    public static void initX5(Context context) {
        long start = System.currentTimeMillis();
        // The logged time covers only this call; the finished result arrives later through
        // X5InitCallback.
        QbSdk.initX5Environment(context, new X5InitCallback(context));
        Logger.log("initX5Start: " + (System.currentTimeMillis() - start));
    }

    public static void preloadWebView(Context context) {
        Map<String, Long> loadTimes = new HashMap<>();
        // The WebView is built on the application context inside a MutableContextWrapper rather
        // than on an activity.
        WebView webView = new WebView(new MutableContextWrapper(context.getApplicationContext()), null);
        GlobalInfoDto globalInfo = AppDataStore.getInstance().getGlobalInfo();
        // A URL is loaded only when global info and its H5 page block both exist; otherwise the
        // WebView is created but never loads a page.
        if (globalInfo != null && globalInfo.getH5PageUrlVo() != null) {
            webView.loadUrl(globalInfo.getH5PageUrlVo().aboutUsUrl);
        }
        webView.setWebViewClient(new TimingWebViewClient(loadTimes, webView));
    }

    public static void postClipboardRead(Activity activity, Handler handler) {
        // The clipboard read runs 300 ms later on the handler's thread, not right away.
        handler.postDelayed(new ClipboardReadTask(activity), 300);
    }

    public static Activity getTopActivity(Activity fallback) {
        List<Activity> activities = ActivityStack.getInstance().getActivities();
        // Scans from the end of the list and returns the first entry that is not a SchemeActivity.
        // It returns fallback when there is none.
        for (int i = 0, len = activities.size(); i < len; i++) {
            boolean isSchemeActivity = activities.get(len - 1 - i) instanceof SchemeActivity;
            if (!isSchemeActivity) {
                return activities.get(len - 1 - i);
            }
        }
        return fallback;
    }

    public static void noop(Context host, String url) {
        // No operation
    }

    public static void openLink(Activity activity, String url) {
        if (url.startsWith("appscheme://")) {
            UrlSchemeUtil.handleUrlScheme(activity, url);
        } else {
            WebUtils.openUrlInActivity(activity, url);
        }
    }



}
