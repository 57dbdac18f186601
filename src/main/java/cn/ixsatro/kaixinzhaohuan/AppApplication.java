/*
 * Application entry point that prepares multidex and SDK hooks before any other code runs. It then
 * fills the shared AppGlobals state and logging, and registers activity tracking before the common
 * parameters and SDKs are initialized.
 */
package cn.ixsatro.kaixinzhaohuan;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import cn.third.web.WebViewActivity;

import app.main.module.BuildFlags;
import app.sdk.init.CommonParams;
import app.sdk.init.SdkInitializer;

import app.core.ActivityStack;
import app.core.AppGlobals;
import base.kit.init.KitInitializer;

import app.util.Logger;
import lib.common.util.WebPageConfig;

public class AppApplication extends Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run before anything touches classes outside the primary dex.
        MultiDex.install(this);
//分包
        SdkInitializer.attach(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before initConfig so that logging and kit setup already see the debug flag.
        AppGlobals.setDebug(BuildFlags.DEBUG);

        initConfig();

        CommonParams.init(this);

        SdkInitializer.init(this);
    }

    private void initConfig() {
        AppGlobals.setAppContext(this);
        AppGlobals.setContext(this);
        // The channel code is a fixed literal, and the build type is fixed to "release".
        AppGlobals.setChannelCode("2020/11/13 16:12:41");
        AppGlobals.setBuildType("release");
        Logger.init(this);
        KitInitializer.init(this);
        WebPageConfig.webActivityClassName = WebViewActivity.class.getName();

        ActivityStack.getInstance().registerCallbacks(this);
    }
}
