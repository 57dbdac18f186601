/*
 * Chrome client for the web activity. It answers page file-picker requests by storing the page's
 * callback on the activity and launching a system chooser limited to images. Request code 1 is
 * used for the single-Uri callback and 2 for the Uri-array callback, so a result can be matched to
 * the callback that was stored. It also shows the title bar's close button once the view has back
 * history, and copies each page title into the title bar.
 */
package app.web;

import android.content.Intent;
import android.net.Uri;
import com.tencent.smtt.sdk.ValueCallback;

import cn.third.web.WebViewActivity;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import app.util.Logger;

public class FileChooserChromeClient extends WebChromeClient {

    public final WebViewActivity activity;

    public FileChooserChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    public void startFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        Logger.log("3.0 ");
        WebViewActivity.setUploadMessage(activity, uploadMsg);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1);
    }

    @Override
    public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        Logger.log("4.1 ");
        startFileChooser(uploadFile, acceptType);
    }


    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        // This client only ever shows the close button and never hides it, so here it is turned on
        // as soon as any progress event finds back history.
        if (webView.canGoBack()) {
            activity.titleBar.setCloseVisibility(true);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {

        // Only one Uri-array callback is kept on the activity at a time. A previous one is first
        // completed with null, so its page stops waiting before the new callback replaces it.
        if (WebViewActivity.getFilePathCallback(activity) != null) {
            WebViewActivity.getFilePathCallback(activity).onReceiveValue(null);
            WebViewActivity.setFilePathCallback(activity, null);
        }
        WebViewActivity.setFilePathCallback(activity, filePathCallback);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), 2);
        // Returning true tells the web view that this client has taken the request and that
        // filePathCallback will be completed from the activity's side.
        return true;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        activity.titleBar.setTitleText(title);
        Logger.log("UserAgent: " + webView.getSettings().getUserAgentString());
    }

}
