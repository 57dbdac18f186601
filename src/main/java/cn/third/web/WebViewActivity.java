/*
 * Shows one web page in a DWebView inside an activity. start() puts the url in the "url" extra,
 * handleIntent copies it into pageUrl, initView wires the title bar, the web view's clients and a
 * JsBridge, and initData loads the page. handleIntent must run before initView, because the bridge
 * copies pageUrl there. initView must run before initData, because it finds webView. File chooser
 * callbacks are parked in fields through the static setters and answered once in onActivityResult.
 */
package cn.third.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

import com.tencent.smtt.sdk.ValueCallback;

import app.ui.callback.ClickCallback;
import app.web.FileChooserChromeClient;
import app.web.JsBridge;
import app.web.NavigationListener;
import app.web.PageTimingClient;
import app.web.WebUtils;

import java.util.HashMap;

import wendu.dsbridge.DWebView;

/**
 * 网页: shows the url it is started with in the X5 web view, with the title bar (back, close) and
 * the JS bridge (JsBridge in the default namespace).
 */
public class WebViewActivity extends BaseActivity {

    /**
     * The right button of the title bar; whoever shows a page with one sets it.
     */
    public static ClickCallback rightButtonListener;

    /**
     * Views and the bridge are set in initView. onDestroy and onBackPressed use them without null
     * checks, so they rely on initView having run.
     */
    public TitleNavigationbar titleBar;
    public DWebView webView;
    public String pageUrl;
    public JsBridge jsBridge;
    /**
     * Pending chooser callbacks. The single-Uri one is answered for request 1 and the array one
     * for request 2. Each is nulled after its one delivery.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Opens the page for url from any context.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        // startActivity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, so
        // the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * These static accessors take the activity as an argument and read or write its fields
     * directly.
     */
    public static void setUploadMessage(WebViewActivity activity, ValueCallback<Uri> uploadMessage) {
        activity.uploadMessage = uploadMessage;
    }

    public static ValueCallback<Uri[]> getFilePathCallback(WebViewActivity activity) {
        return activity.filePathCallback;
    }

    public static void setFilePathCallback(WebViewActivity activity, ValueCallback<Uri[]> filePathCallback) {
        activity.filePathCallback = filePathCallback;
    }

    public static Context getContext(WebViewActivity activity) {
        return activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void handleIntent(Intent intent) {
        pageUrl = intent.getStringExtra("url");
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titlebar);
        titleBar.setDelegate(new NavigationListener(this));
        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new PageTimingClient(this, new HashMap()));
        webView.setWebChromeClient(new FileChooserChromeClient(this));
        jsBridge = new JsBridge(this);
        // The bridge gets its own copy of the url, which holds what handleIntent read just before.
        jsBridge.pageUrl = pageUrl;
        webView.addJavascriptObject(jsBridge, null);
    }

    @Override
    public void initData() {
        webView.loadUrl(pageUrl);
    }

    /**
     * The picked image goes to the page's file chooser: request 1 from openFileChooser, 2 from
     * onShowFileChooser.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null when the pick was cancelled or nothing came back. The pending callback is then
        // still answered, with null.
        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
        if (requestCode == 1 && uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        } else if (requestCode == 2 && filePathCallback != null) {
            // A single picked Uri is wrapped in a one-element array; no pick stays null.
            filePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
            filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the activity only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The bridge is detached and the web view torn down before the activity's own destroy
        // runs.
        jsBridge.detach();
        WebUtils.destroyWebView(webView);
        super.onDestroy();
    }
}
