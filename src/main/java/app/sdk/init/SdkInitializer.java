/*
 * Startup hook in two stages: attach runs during attachBaseContext and does nothing, while init
 * starts AdCallbacks, the share helpers, ForegroundTracker, GDTAdSdk and UMConfigure in a fixed
 * order.
 */
package app.sdk.init;

import android.app.Application;
import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.umeng.commonsdk.UMConfigure;

import app.ads3.AdCallbacks;
import app.common.ForegroundTracker;
import app.common.QqShareHelper;
import app.common.WxShareHelper;
import app.core.AppGlobals;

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
        // Registers with the WeChat API held by WxShareHelper; WXEntryActivity later uses the same
        // API object to handle WeChat replies.
        WxShareHelper.getInstance().getApi().registerApp("YOUR_WECHAT_APP_ID");
        ForegroundTracker.getInstance().register(app);
        // 优量汇 and 友盟: the code shows their ads and page statistics but starts neither.
        GDTAdSdk.init(app, "YOUR_GDT_APP_ID");
        // Reads AppGlobals.channelCode at this point, so the channel must be set before init runs.
        UMConfigure.init(app, "YOUR_UMENG_APP_KEY", AppGlobals.channelCode, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
