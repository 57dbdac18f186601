/*
 * Receives X5 results: after view setup it records success and preloads the WebView. The
 * core-finished callback only logs.
 */
package app.common;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import app.util.Logger;

public final class X5InitCallback implements QbSdk.PreInitCallback {

    public final Context context;

    public X5InitCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onViewInitFinished(boolean isX5Success) {
        Logger.log("onViewInitFinished：" + isX5Success);
        // Any result, including failure, is stored, and the preload runs in either case.
        AppInitHelper.setX5Ready(isX5Success);
        AppInitHelper.initContext(context);
    }

    @Override
    public void onCoreInitFinished() {
        Logger.log("onCoreInitFinished");
    }
}
