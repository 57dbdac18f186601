/*
 * Methods that page JavaScript calls through dsbridge. Pages can fetch account and user info,
 * close the activity, open a URL in a new web activity, and run two echo tests. Answers go back
 * through the CompletionHandler, wrapped by StatusResponses or DataResponse, except testSyn, which
 * returns its string directly. pageUrl is written by the page-timing client as each page starts,
 * and it decides whether getUserInfo hands out account data; detach drops the activity reference.
 */
package app.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import cn.third.web.WebViewActivity;

import app.common.AppDataStore;
import app.common.AppPrefs;
import app.offline.DataResponse;
import app.offline.StatusResponses;

import wendu.dsbridge.CompletionHandler;

import app.core2.util.AppExit;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {

        /**
         * Context for the account lookups, finishing and navigation; detach sets it to null.
         */
        public Activity activity;
        /**
         * The page the web view shows, set on the main thread as each page starts; only the app's
         * own pages get the account.
         */
        public volatile String pageUrl;

        public JsBridge(Activity activity) {
            this.activity = activity;
        }

        public void detach() {
            activity = null;
        }

        @JavascriptInterface
        public void getUserInfo(Object msg, CompletionHandler<Object> callback) {
            // The check uses the page that last started loading, not the caller's origin. A page
            // on any host other than the app's own gets a failure answer and no fields.
            if (!WebUtils.isAppPage(pageUrl)) {
                StatusResponses.sendFailure(callback);
                return;
            }
            JSONObject userInfo = new JSONObject();
            // A JSON error is only logged, so the page still receives the fields put before the
            // failing one. For example, it gets ssid and appName without user if the stored user
            // JSON does not parse.
            try {
                userInfo.put("ssid", AppPrefs.getAccountCode(activity));
                userInfo.put("appName", AppExit.getAppName(activity));
                userInfo.put("user",new JSONObject(AppDataStore.getInstance().getUserJson()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DataResponse.sendData(callback, userInfo);
        }

        @JavascriptInterface
        public void pop(Object msg, CompletionHandler<Object> callback) {
            activity.finish();
            StatusResponses.sendSuccess(callback);
        }

        @JavascriptInterface
        public void push(Object msg, CompletionHandler<Object> callback) {

            // msg is cast straight to JSONObject, so the page must pass an object. A missing url
            // key lands in the catch and the page gets a failure answer.
            JSONObject params = parseParams(msg);
            try {
                String url = params.getString("url");
                WebViewActivity.start(activity,url);
                StatusResponses.sendSuccess(callback);
            } catch (JSONException e) {
                e.printStackTrace();
                StatusResponses.sendFailure(callback);
            }
        }

        @JavascriptInterface
        public void testAsyn(Object msg, CompletionHandler<String> callback) {
            // Echo used to test the asynchronous path: for msg "hi" the page receives "hi [ asyn
            // call]".
            callback.complete(msg + " [ asyn call]");
        }

        @JavascriptInterface
        public String testSyn(Object msg) {
            return msg + "［syn call］";
        }


        public final JSONObject parseParams(Object msg) {
            return (JSONObject) msg;
        }
}
