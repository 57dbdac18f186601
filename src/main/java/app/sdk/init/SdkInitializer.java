package app.sdk.init;

import android.app.Application;
import android.content.Context;

import app.ads3.AdCallbacks;
import app.common.ForegroundTracker;
import app.common.QqShareHelper;
import app.common.WxShareHelper;

/**
 * Starts the third-party SDKs once per process, from AppApplication.
 */
public class SdkInitializer {

    /**
     * Runs in attachBaseContext, before onCreate. None of the SDKs started here needs to start
     * that early.
     */
    public static void attach(Context base) {
    }

    /**
     * Runs at the end of onCreate, after AppGlobals holds the application context.
     */
    public static void init(Application app) {
        // 穿山甲: initialised here too, so ads also work when the permissions are refused.
        AdCallbacks.initSdk(app);
        QqShareHelper.getInstance().init(app);
        WxShareHelper.getInstance().getApi().registerApp("YOUR_WECHAT_APP_ID");
        ForegroundTracker.getInstance().register(app);
    }
}
