/*
 * Starts the carrier SDK's one-key login and sorts its JSON answer. A result of 0 passes the raw
 * answer to the callback's onFailure; anything else becomes a ResponseBean on onResponse. The SDK
 * is initialised on demand before a request if preloadLogin has not run.
 */
package app.login;

import android.app.Activity;

import cn.com.chinatelecom.account.api.CtAuth;

import com.custom.http.ResponseBean;

import org.json.JSONObject;

import app.core.AppGlobals;
import app.net.ResponseCallback;

import f.c.a.e.c_2;

/**
 * One-key phone login through the carrier SDK. The SDK's answer, JSON with "token", goes to the
 * callback's data slot (onFailure); a refused login goes to onResponse.
 */
public class OneKeyLoginHelper {

    /**
     * Passed to the SDK's init together with the application context.
     */
    public static final String APP_ID = "YOUR_ONE_KEY_APP_ID";
    public static final String APP_SECRET = "YOUR_ONE_KEY_APP_SECRET";

    /**
     * 预初始化一键登录，未绑定手机号时调用
     */
    public static void preloadLogin() {
        CtAuth.getInstance().init(AppGlobals.getAppContext(), APP_ID, APP_SECRET);
    }

    /**
     * The config styles the SDK's auth page.
     */
    public static void loginWithConfig(Activity activity, c_2 config, final ResponseCallback callback) {
        // While the SDK's mContext is still null, init runs here first, so the request always
        // follows an init.
        if (CtAuth.mContext == null) {
            preloadLogin();
        }
        CtAuth.getInstance().requestLogin(result -> {
            JSONObject json;
            try {
                json = new JSONObject(result);
            } catch (Exception e) {
                // Unparseable output becomes an empty object, so optInt falls back to -1. The
                // answer then goes to onResponse with code -1 and an empty message.
                json = new JSONObject();
            }
            if (json.optInt("result", -1) == 0) {
                // The raw answer string, not the parsed object, is handed on; the "token" field
                // stays inside it.
                callback.onFailure(result);
            } else {
                ResponseBean bean = new ResponseBean();
                bean.setErrorCode(json.optInt("result", -1));
                bean.setErrorDesc(json.optString("msg"));
                callback.onResponse(bean);
            }
        });
    }
}
